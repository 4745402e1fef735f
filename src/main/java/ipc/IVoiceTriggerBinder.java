/*
 * Client side of the binder that NorteTraService hands to settings screens (ipc.binder.CoreAliveStub):
 * getBinder asks it for the binder registered under a name, e.g. "XATX" for the wake-up Messenger.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVoiceTriggerBinder extends IInterface {
    // Descriptor and first call code of ipc.binder.CoreAliveStub, the service side.

    IBinder getBinder(String key) throws RemoteException;

    abstract class Stub {
        public static IVoiceTriggerBinder asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }
    }

    class Proxy implements IVoiceTriggerBinder {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public IBinder getBinder(String key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("ipc.binder.CoreAliveStub");
                data.writeString(key);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readStrongBinder();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}

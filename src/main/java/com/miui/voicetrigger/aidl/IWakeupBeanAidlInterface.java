/*
 * Client side of the binder that NorteTraService hands to the older screens and the tile
 * (ipc.binder.CoreAliveStub, the same call as ipc.IVoiceTriggerBinder): getWakeupBean asks it for
 * the wake-up Messenger's binder of a command, e.g. "XATX".
 */
package com.miui.voicetrigger.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWakeupBeanAidlInterface extends IInterface {

    IBinder getWakeupBean(String commandId) throws RemoteException;

    abstract class Stub {
        public static IWakeupBeanAidlInterface asInterface(IBinder binder) {
            return binder == null ? null : new Proxy(binder);
        }
    }

    class Proxy implements IWakeupBeanAidlInterface {
        private final IBinder mRemote;

        Proxy(IBinder remote) {
            mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public IBinder getWakeupBean(String commandId) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("ipc.binder.CoreAliveStub");
                data.writeString(commandId);
                mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readStrongBinder();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}

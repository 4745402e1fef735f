/*
 * Binder receiving side of an animation callback. Stub turns incoming transactions 1 and 2 into
 * onAnimStarted and onAnimStopped, which a subclass implements. It writes an empty success reply
 * for each call.
 */
package provision;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProvisionAnimCallback extends IInterface {
    void onAnimStarted();

    abstract class Stub extends Binder implements ProvisionAnimCallback {

        public Stub() {
            this.attachInterface(this, "com.android.provision.IAnimCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface token is checked for every code in the user transaction range before
            // dispatch, so a call with a mismatched descriptor is rejected before any callback
            // runs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.android.provision.IAnimCallback");
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.android.provision.IAnimCallback");
                    return true;

                case 1:
                    onAnimStarted();
                    // The no-exception header lets the caller's readException on the reply
                    // complete normally.
                    reply.writeNoException();
                    return true;

                case 2:
                    onAnimStopped();
                    reply.writeNoException();
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

    }

    void onAnimStopped();
}

/*
 * Client side of a remote provisioning-animation service. asInterface returns the local object
 * when the binder lives in this process and otherwise wraps it in Proxy. Proxy marshals each call
 * into a parcel with the descriptor token and sends it as a blocking transaction. Codes are fixed
 * per method (play 1, setState 2, isRunning 3, registerCallback 4, unregisterCallback 5) and must
 * match the service's dispatch. Callbacks are passed as binders so the service can later call
 * onAnimStarted and onAnimStopped back.
 */
package provision;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProvisionAnim extends IInterface {
    boolean isRunning() throws RemoteException;

    void play(int key) throws RemoteException;

    void registerCallback(ProvisionAnimCallback callback) throws RemoteException;

    void setState(int key) throws RemoteException;

    void unregisterCallback(ProvisionAnimCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IProvisionAnim {
        public static IProvisionAnim asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface finds an object only if one was attached in this process under
            // this descriptor; otherwise calls go through Proxy.
            IInterface iInterface = binder.queryLocalInterface("com.android.provision.IProvisionAnim");
            return iInterface instanceof IProvisionAnim
                    ? (IProvisionAnim) iInterface : new Proxy(binder);

        }

        private static class Proxy implements IProvisionAnim {

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.provision.IProvisionAnim");
                    // Flags 0 makes this a two-way call: the thread blocks until the service
                    // replies.
                    remote.transact(3, data, reply, 0);
                    // readException rethrows any exception the service reported, before the result
                    // is read.
                    reply.readException();
                    // The service answers with an int, and any nonzero value means running.
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void play(int key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.provision.IProvisionAnim");
                    // key is the only argument written after the token.
                    data.writeInt(key);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void registerCallback(ProvisionAnimCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.provision.IProvisionAnim");
                    // The callback is written as a strong binder reference, which the service
                    // receives as a binder it can call back through.
                    data.writeStrongInterface(callback);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setState(int key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.provision.IProvisionAnim");
                    data.writeInt(key);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void unregisterCallback(ProvisionAnimCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.android.provision.IProvisionAnim");
                    data.writeStrongInterface(callback);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

    }
}

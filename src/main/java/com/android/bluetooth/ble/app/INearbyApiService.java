/*
 * Binder interface of the nearby service of the Bluetooth app: its version, and a scan whose
 * results go to the given callback.
 */
package com.android.bluetooth.ble.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INearbyApiService extends IInterface {
    String DESCRIPTOR = "com.android.bluetooth.ble.app.INearbyApiService";

    int getVersionCode() throws RemoteException;

    int setNearbyScanConfig(INearbyScanCallback callback, int scanTimeSeconds, byte[] brcPayload)
            throws RemoteException;

    abstract class Stub extends Binder implements INearbyApiService {
        static final int TRANSACTION_getVersionCode = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setNearbyScanConfig = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INearbyApiService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INearbyApiService ? (INearbyApiService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getVersionCode:
                    int version = getVersionCode();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                case TRANSACTION_setNearbyScanConfig:
                    INearbyScanCallback callback = INearbyScanCallback.Stub.asInterface(data.readStrongBinder());
                    int state = setNearbyScanConfig(callback, data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(state);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INearbyApiService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getVersionCode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVersionCode, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setNearbyScanConfig(INearbyScanCallback callback, int scanTimeSeconds, byte[] brcPayload)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(scanTimeSeconds);
                    data.writeByteArray(brcPayload);
                    mRemote.transact(TRANSACTION_setNearbyScanConfig, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Binder interface (AIDL shape) that CoreAliveService hands out for its keep-alive action: the
 * assistant registers its wake-up callback, reads the keep-alive configuration and pushes
 * connection updates.
 */
package com.xiaomi.assist.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICoreAliveService extends IInterface {
    String DESCRIPTOR = "com.xiaomi.assist.service.ICoreAliveService";

    void aliveCallback(ICoreAliveCallback callback) throws RemoteException;

    Bundle getAliveConfigs() throws RemoteException;

    void updateInfo(Bundle info) throws RemoteException;

    abstract class Stub extends Binder implements ICoreAliveService {
        static final int TRANSACTION_aliveCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getAliveConfigs = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updateInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICoreAliveService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICoreAliveService) {
                return (ICoreAliveService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_aliveCallback:
                    data.enforceInterface(DESCRIPTOR);
                    aliveCallback(ICoreAliveCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAliveConfigs:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle configs = getAliveConfigs();
                    reply.writeNoException();
                    reply.writeTypedObject(configs, 0);
                    return true;
                case TRANSACTION_updateInfo:
                    data.enforceInterface(DESCRIPTOR);
                    updateInfo(data.readTypedObject(Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICoreAliveService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void aliveCallback(ICoreAliveCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    remote.transact(TRANSACTION_aliveCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getAliveConfigs() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getAliveConfigs, data, reply, 0);
                    reply.readException();
                    return reply.readTypedObject(Bundle.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateInfo(Bundle info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedObject(info, 0);
                    remote.transact(TRANSACTION_updateInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Binder interface (AIDL shape) by which the voice assistant is told of a wake-up:
 * NorteTraService.notifyCoreWakeup calls wakeup on the callback the assistant registered.
 */
package com.xiaomi.assist.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICoreAliveCallback extends IInterface {
    String DESCRIPTOR = "com.xiaomi.assist.service.ICoreAliveCallback";

    void wakeup() throws RemoteException;

    abstract class Stub extends Binder implements ICoreAliveCallback {
        static final int TRANSACTION_wakeup = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICoreAliveCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICoreAliveCallback) {
                return (ICoreAliveCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_wakeup) {
                data.enforceInterface(DESCRIPTOR);
                wakeup();
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICoreAliveCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void wakeup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_wakeup, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

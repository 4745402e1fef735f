/*
 * Binder interface (AIDL shape) by which the offline engine's transport service calls the client
 * back: execCommand answers (connected 100, error 101, resource 104, token 105), execOnewayCommand
 * delivers (instruction 102, binary 103).
 */
package com.xiaomi.ai.android.transport;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRPCCallback extends IInterface {
    String DESCRIPTOR = "com.xiaomi.ai.android.transport.IRPCCallback";

    Bundle execCommand(int command, Bundle bundle) throws RemoteException;

    void execOnewayCommand(int command, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IRPCCallback {
        static final int TRANSACTION_execCommand = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_execOnewayCommand = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRPCCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRPCCallback) {
                return (IRPCCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_execCommand) {
                data.enforceInterface(DESCRIPTOR);
                Bundle result = execCommand(data.readInt(), data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                reply.writeTypedObject(result, 0);
                return true;
            }
            if (code == TRANSACTION_execOnewayCommand) {
                data.enforceInterface(DESCRIPTOR);
                execOnewayCommand(data.readInt(), data.readTypedObject(Bundle.CREATOR));
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRPCCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle execCommand(int command, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(command);
                    data.writeTypedObject(bundle, 0);
                    remote.transact(TRANSACTION_execCommand, data, reply, 0);
                    reply.readException();
                    return reply.readTypedObject(Bundle.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void execOnewayCommand(int command, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(command);
                    data.writeTypedObject(bundle, 0);
                    remote.transact(TRANSACTION_execOnewayCommand, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}

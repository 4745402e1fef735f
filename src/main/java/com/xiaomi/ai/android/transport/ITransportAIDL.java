/*
 * Binder interface (AIDL shape) of the offline engine's transport service, which TransportClient
 * binds: a client registers its callback under its tag, then sends commands (event 1, binary 2 one
 * way; resource update 3, version 4 answered).
 */
package com.xiaomi.ai.android.transport;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITransportAIDL extends IInterface {
    String DESCRIPTOR = "com.xiaomi.ai.android.transport.ITransportAIDL";

    void registerCallback(String tag, IRPCCallback callback, Bundle bundle) throws RemoteException;

    void unregisterCallback(String tag, IRPCCallback callback) throws RemoteException;

    Bundle execCommand(String tag, int command, Bundle bundle) throws RemoteException;

    void execOnewayCommand(String tag, int command, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ITransportAIDL {
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_execCommand = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_execOnewayCommand = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITransportAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITransportAIDL) {
                return (ITransportAIDL) local;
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
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    registerCallback(data.readString(), IRPCCallback.Stub.asInterface(data.readStrongBinder()),
                            data.readTypedObject(Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallback(data.readString(), IRPCCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_execCommand:
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result = execCommand(data.readString(), data.readInt(), data.readTypedObject(Bundle.CREATOR));
                    reply.writeNoException();
                    reply.writeTypedObject(result, 0);
                    return true;
                case TRANSACTION_execOnewayCommand:
                    data.enforceInterface(DESCRIPTOR);
                    execOnewayCommand(data.readString(), data.readInt(), data.readTypedObject(Bundle.CREATOR));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITransportAIDL {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(String tag, IRPCCallback callback, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    data.writeTypedObject(bundle, 0);
                    remote.transact(TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(String tag, IRPCCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    remote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle execCommand(String tag, int command, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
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
            public void execOnewayCommand(String tag, int command, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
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

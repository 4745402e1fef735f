/*
 * Binder interface through which the nearby service of the Bluetooth app reports its scan: the
 * start, each device found and the stop (one-way calls).
 */
package com.android.bluetooth.ble.app;

import android.bluetooth.le.ScanResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INearbyScanCallback extends IInterface {
    String DESCRIPTOR = "com.android.bluetooth.ble.app.INearbyScanCallback";

    void onDeviceFound(ScanResult result) throws RemoteException;

    void onScanStart() throws RemoteException;

    void onScanStop() throws RemoteException;

    abstract class Stub extends Binder implements INearbyScanCallback {
        static final int TRANSACTION_onDeviceFound = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onScanStart = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onScanStop = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INearbyScanCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INearbyScanCallback ? (INearbyScanCallback) local : new Proxy(obj);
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
                case TRANSACTION_onDeviceFound:
                    onDeviceFound(data.readInt() != 0 ? ScanResult.CREATOR.createFromParcel(data) : null);
                    return true;
                case TRANSACTION_onScanStart:
                    onScanStart();
                    return true;
                case TRANSACTION_onScanStop:
                    onScanStop();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INearbyScanCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private void call(int code, ScanResult result, boolean withResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withResult) {
                        data.writeInt(result != null ? 1 : 0);
                        if (result != null) {
                            result.writeToParcel(data, 0);
                        }
                    }
                    mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onDeviceFound(ScanResult result) throws RemoteException {
                call(TRANSACTION_onDeviceFound, result, true);
            }

            @Override
            public void onScanStart() throws RemoteException {
                call(TRANSACTION_onScanStart, null, false);
            }

            @Override
            public void onScanStop() throws RemoteException {
                call(TRANSACTION_onScanStop, null, false);
            }
        }
    }
}

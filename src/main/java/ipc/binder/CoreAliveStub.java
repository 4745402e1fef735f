/*
 * Binder that NorteTraService returns to binds other than the keep-alive one. A client asks it
 * for a named binder (queryBinder, answered with the wake-up Messenger's binder) or reports an
 * event (onEvent).
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CoreAliveStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "ipc.binder.CoreAliveStub";
    static final int TRANSACTION_queryBinder = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 1;

    public CoreAliveStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public abstract IBinder queryBinder(String key);

    public abstract void onEvent(int eventId, long duration, boolean isCurrent, float length, double confidence, String extra);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_queryBinder:
                data.enforceInterface(DESCRIPTOR);
                IBinder binder = queryBinder(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            case TRANSACTION_onEvent:
                data.enforceInterface(DESCRIPTOR);
                onEvent(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

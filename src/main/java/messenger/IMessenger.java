/*
 * Binder receiving side of a one-method messenger interface. Stub decodes incoming transactions
 * and passes each Message to send, which a subclass implements. Transaction 1 carries a presence
 * flag followed by the parceled Message. Interface queries are answered with the descriptor
 * string, and any other code goes to Binder's default handling.
 */
package messenger;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMessenger extends IInterface {
    void send(Message message);

    abstract class Stub extends Binder implements IMessenger {

        public Stub() {
            this.attachInterface(this, "com.android.internal.app.IMessenger");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // transaction 1 is send(Message)
            if (code != 1) {
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString("com.android.internal.app.IMessenger");
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            }

            // Rejects the call unless the caller wrote this same descriptor as its interface
            // token, so it must stay identical to the one attached in the constructor.
            data.enforceInterface("com.android.internal.app.IMessenger");
            // A zero flag means the sender wrote a null Message, so send can receive null.
            Message msg = data.readInt() != 0
                    ? Message.CREATOR.createFromParcel(data) : null;
            send(msg);
            return true;

        }

        @Override
        public IBinder asBinder() {
            return this;
        }

    }
}

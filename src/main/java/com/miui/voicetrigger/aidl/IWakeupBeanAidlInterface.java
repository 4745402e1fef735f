/*
 * Client side of the binder that NorteTraService hands to the older screens and the tile
 * (ipc.binder.CoreAliveStub): getWakeupBean asks it for the wake-up Messenger's binder of a
 * command, e.g. "XATX", through the same call as ipc.IVoiceTriggerBinder.
 */
package com.miui.voicetrigger.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ipc.IVoiceTriggerBinder;

public interface IWakeupBeanAidlInterface extends IInterface {

    IBinder getWakeupBean(String commandId) throws RemoteException;

    abstract class Stub {
        public static IWakeupBeanAidlInterface asInterface(IBinder binder) {
            IVoiceTriggerBinder service = IVoiceTriggerBinder.Stub.asInterface(binder);
            return service == null ? null : new IWakeupBeanAidlInterface() {
                @Override
                public IBinder asBinder() {
                    return service.asBinder();
                }

                @Override
                public IBinder getWakeupBean(String commandId) throws RemoteException {
                    return service.getBinder(commandId);
                }
            };
        }
    }
}

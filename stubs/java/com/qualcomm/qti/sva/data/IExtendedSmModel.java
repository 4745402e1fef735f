/*
 * Stand-in for the Qualcomm SVA library's loaded sound model (a device library): its keyphrase,
 * its handle in the sound-trigger module and the state of its recognition session.
 */
package com.qualcomm.qti.sva.data;

public interface IExtendedSmModel extends ISmModel {
    enum SessionStatus {
        UNLOADED, STARTED
    }

    SessionStatus getSessionStatus();

    void setSessionStatus(SessionStatus status);

    int getSoundModelHandle();

    void setSoundModelHandle(int handle);

    String getSoundModelPrettyKeyphrase();
}

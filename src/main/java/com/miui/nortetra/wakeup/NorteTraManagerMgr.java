/*
 * Keeps a process-wide registry of NorteTraManager instances so restartAllSession can force each
 * one to restart; add, remove and iteration all lock the singleton.
 */
package com.miui.nortetra.wakeup;

import java.util.ArrayList;

public class NorteTraManagerMgr {
    private final static NorteTraManagerMgr ourInstance = new NorteTraManagerMgr();
    private ArrayList<NorteTraManager> mNorteTraManagerList = new ArrayList<>();

    public static NorteTraManagerMgr getInstance() {
        return ourInstance;
    }

    void add(final NorteTraManager norteTraManager) {
        synchronized (this) {
            mNorteTraManagerList.add(norteTraManager);
        }
    }

    void remove(final NorteTraManager norteTraManager) {
        synchronized (this) {
            mNorteTraManagerList.remove(norteTraManager);
        }
    }

    /**
     * The lock stays held while each forceEnableNorteTra waits on the hotword latch, so add and
     * remove wait until every restart request is queued.
     */
    public void restartAllSession(String from) {
        synchronized (this) {
            for (final NorteTraManager norteTraManager : mNorteTraManagerList) {
                norteTraManager.forceEnableNorteTra(from);
            }
        }
    }


}

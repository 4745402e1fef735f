/*
 * Returns the window manager service held by WindowManagerGlobal, so callers can reach the
 * IWindowManager interface.
 */
package com.qualcomm.qti.sva.wrapper;

import android.view.IWindowManager;
import android.view.WindowManagerGlobal;

/** @hide */
public class WindowManagerGlobalWrapper {

    public static IWindowManager getWindowManagerService() {
        return WindowManagerGlobal.getWindowManagerService();
    }

    public void dismissKeyguard() {

    }

}

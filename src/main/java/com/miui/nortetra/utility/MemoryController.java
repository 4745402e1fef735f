/*
 * Runs memory cleanup on a Handler, keyed by message code. Code 1 clears Glide's disk cache on a
 * worker thread and its memory cache. Code 2 clears Glide memory and requests GC, and code 3 only
 * requests GC. Code 4 finishes all tracked activities and trims window memory if the app is still
 * in the background. scheduleGc, requestGc, requestFullTrim and onTrimLevel queue these codes.
 */
package com.miui.nortetra.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManagerGlobal;

import com.bumptech.glide.Glide;

import com.miui.nortetra.NorteTraApplication;

import nortetra.core.AppEnvironment;

import logging.Logger2;

public class MemoryController {
    private static MemoryController instance = null;
    /**
     * A Handler built without a looper binds to the creating thread's looper, so the first
     * getInstance call must come from a looper thread.
     */
    Handler handler = new Handler(msg -> MemoryController.this.handleMessage(msg));

    private MemoryController() {
    }

    private void clearDiskCache() {
        Glide.get(AppEnvironment.getContext()).clearDiskCache();
    }

    private void trimMemory2() {
        // 40 is the ComponentCallbacks2.TRIM_MEMORY_BACKGROUND level.
        WindowManagerGlobal.getInstance().trimMemory(40);
    }

    private void scheduleTrim() {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(2), 200L);
    }

    public static MemoryController getInstance() {
        if (instance == null) {
            instance = new MemoryController();
        }
        return instance;
    }

    private boolean handleMessage(Message msg) {
        Logger2.debug("MemoryController", "memHandler msg:" + msg.what);
        if (msg.what == 2) {
            Glide.get(NorteTraApplication.getAppContext()).clearMemory();
            System.gc();
        } else if (msg.what == 3) {
            System.gc();
        } else if (msg.what == 1) {
            // Glide requires clearDiskCache to run off the main thread, hence the new thread.
            new Thread(this::clearDiskCache).start();
            Glide.get(NorteTraApplication.getAppContext()).clearMemory();
        } else if (msg.what == 4 && ActivityTracker.isBackground()) {
            ActivityTracker.finishAllActivities();
            trimMemory2();
        }
        // Returning false lets the Handler go on to its own handleMessage, which a plain Handler
        // leaves empty.
        return false;
    }

    public void requestGc() {
        this.handler.sendMessage(this.handler.obtainMessage(3));
    }

    public void scheduleGc() {
        this.handler.sendMessageDelayed(this.handler.obtainMessage(3), 600L);
        // Removing pending code-4 messages restarts the 25 s timer, so only the last background
        // event can finish activities.
        this.handler.removeMessages(4);
        this.handler.sendEmptyMessageDelayed(4, 25000L);
    }

    public void requestFullTrim() {
        this.handler.sendMessage(this.handler.obtainMessage(1));
        this.handler.sendMessageDelayed(this.handler.obtainMessage(2), 1200L);
    }

    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    public void onTrimLevel(int level) {
        // Levels follow ComponentCallbacks2. 20 and above schedules a Glide memory clear in 200
        // ms, and 40 and above also requests GC now; level 60, for example, does both.
        if (level >= 20) {
            ActivityTracker.setCountdown(20);
            scheduleTrim();
        }
        if (level >= 40) {
            this.handler.sendMessage(this.handler.obtainMessage(3));
        }
    }
}

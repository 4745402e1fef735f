/*
 * Abstract log-upload capability bound to an engine, with subclasses deciding how to check cached
 * logs, upload a specific log and upload a file.
 */
package com.xiaomi.ai.android.capability;

import com.xiaomi.ai.android.core.Engine;
import com.xiaomi.ai.android.core.EngineCore;

/**
 * LogUpload domain
 */

public abstract class LogUploadCapability implements Capability {
    /**
     * The constructor casts the Engine to EngineCore, so passing any other Engine type throws
     * ClassCastException.
     */
    protected EngineCore engine;

    public LogUploadCapability(Engine engine) {
        this.engine = (EngineCore) engine;
    }

    /**
     * check local cached log
     */
    abstract public boolean onCheckCachedLog();


    /**
     * upload specify log
     */
    abstract public boolean onUploadLog(int code, String type, String id);

    /**
     * upload file
     * 
     * @param path local file path
     */
    abstract public boolean uploadFile(String path);
}

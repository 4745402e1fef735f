/*
 * Contract for downloading resources by key, registering per-key DownloadCallBack listeners and
 * resolving a key's configuration path.
 */
package com.xiaomi.ai.local.interfaces;

import com.xiaomi.ai.local.interfaces.download.DownloadCallBack;

public interface DownloadService {
    void download(String key, DownloadCallBack callBack);

    String getConfigPath(String key);

    void register(String key, DownloadCallBack callBack);
}

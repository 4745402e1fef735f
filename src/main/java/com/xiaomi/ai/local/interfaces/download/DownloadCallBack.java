package com.xiaomi.ai.local.interfaces.download;

/**
 * Told of a download of the DownloadService.
 */
public interface DownloadCallBack {
}

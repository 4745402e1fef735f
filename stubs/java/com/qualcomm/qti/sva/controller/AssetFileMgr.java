/*
 * Stand-in for the Qualcomm SVA library's asset copier (a device library): copies the app's
 * asset files into a folder, leaving those that are there already.
 */
package com.qualcomm.qti.sva.controller;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class AssetFileMgr {
    public void copyAssetsIfNotExists(Context context, String folder) {
        try {
            String[] names = context.getAssets().list("");
            for (String name : names == null ? new String[0] : names) {
                File target = new File(folder, name);
                if (target.exists()) {
                    continue;
                }
                try (InputStream in = context.getAssets().open(name)) {
                    target.getParentFile().mkdirs();
                    Files.copy(in, target.toPath());
                } catch (IOException e) {
                    Log.d("AssetFileMgr", "not a file: " + name);
                }
            }
        } catch (IOException e) {
            Log.e("AssetFileMgr", "copyAssetsIfNotExists", e);
        }
    }
}

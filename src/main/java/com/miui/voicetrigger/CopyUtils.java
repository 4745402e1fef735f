/*
 * Recursively copies a model directory, keeping only entries whose names end in .uim or .udm, and
 * reports the result as a boolean instead of throwing. A failure anywhere, including an exception,
 * logs and returns false; files already copied are left in place.
 */
package com.miui.voicetrigger;

import android.util.Log;

import app.audio.FileUtils;

import java.io.File;
import java.io.FilenameFilter;

class CopyUtils {
    private static final String TAG = CopyUtils.class.getSimpleName();

    private CopyUtils() {
    }

    /**
     * Example: a source dir holding a.uim, b.udm and notes.txt copies only the first two into
     * target. A subdirectory is entered only if its own name ends in one of those suffixes,
     * because the filter also applies to directories.
     */
    static boolean copyFolder(File src, File target) {
        try {
            if (src.isFile()) {
                // The mkdirs result is not checked; a failure shows up through copyFile. A target
                // with no parent makes getParentFile null, and the resulting exception returns
                // false.
                target.getParentFile().mkdirs();
                if (!FileUtils.copyFile(src, target)) {
                    Log.e(TAG, "copyFile fail. src: " + src.getAbsolutePath() + " target: " + target.getAbsolutePath());
                    return false;
                } else if (!target.exists()) {
                    Log.e(TAG, "target does not exists after copyFile: " + target.getAbsolutePath());
                    return false;
                }
            } else if (src.isDirectory()) {
                if (!target.exists()) {
                    if (!target.mkdirs()) {
                        Log.e(TAG, "targetFolder mkdirs fail: " + target.getAbsolutePath());
                        return false;
                    } else if (!target.exists()) {
                        Log.e(TAG, "target does not exists after mkdirs: " + target.getAbsolutePath());
                        return false;
                    }
                }
                File[] files = src.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".uim") || name.endsWith(".udm");
                    }
                });
                // A null listing only logs and still returns true, as does a folder with no
                // matching files.
                if (files != null) {
                    for (File file : files) {
                        if (!copyFolder(file, new File(target, file.getName()))) {
                            Log.e(TAG, "copyFolder fail. src: " + file.getAbsolutePath());
                            return false;
                        }
                    }
                } else {
                    Log.e(TAG, "copying folder is empty: " + src.getAbsolutePath());
                }
            } else {
                Log.e(TAG, "source is not a file or directory: " + src.getAbsolutePath());
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "copyFolder throw exception : " + e);
            return false;
        }
    }
}

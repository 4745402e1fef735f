/*
 * Packs files or directory trees into one zip archive and unpacks an archive into a directory.
 * zipDir wraps a single directory in a map for zipFiles, which opens a buffered ZipOutputStream
 * and passes each map entry to the recursive zipFile. zipFile writes regular files as entries and
 * walks into directories, building each entry name from the parent path plus the file name.
 * unzipFiles streams the entries back out, creating parent folders and skipping entries whose
 * resolved path falls outside the target directory. Failures on single files are logged and
 * skipped, so an archive can lack files without the caller being told.
 */
package com.miui.nortetra.baseUtils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    private static class Globals {
        public static final int ZIP_BUFF_SIZE = 16 * 1024;
        public static final int BUFF_SIZE = 4 * 1024;
    }

    private static final String TAG = "ZipUtil";
    private static final long RECENT_FILE_TIME = 30 * 24 * 3600;

    public static boolean zipDir(String resDir, String zipFile) {
        Map<File, String> resMap = new HashMap<File, String>();
        // The empty name leaves the directory's own name out of entry names: for a directory
        // holding b.txt and c/d.txt, the entries are "b.txt" and "c/d.txt".
        resMap.put(new File(resDir), "");
        File zip = new File(zipFile);
        try {
            zipFiles(resMap, zip);
        } catch (IOException e) {
            Log.e(TAG, "Failed to zip dir. dir=" + resDir);
            // The zip file has already been created by then, so a false result can leave a partly
            // written archive on disk.
            return false;
        }
        return true;
    }

    public static void zipFiles(Map<File, String> resFileMap, File zipFile)
            throws IOException {
        // Opening a FileOutputStream truncates any existing file at zipFile.
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(
                new FileOutputStream(zipFile),
                Globals.ZIP_BUFF_SIZE));
        try {
        Set<Entry<File, String>> fileSet = resFileMap.entrySet();
        for (Entry<File, String> entry : fileSet) {
            File resFile = entry.getKey();
            String newName = entry.getValue();
            if (resFile != null) {
                try {
                    // Null keys are skipped and a FileNotFoundException is only logged; any other
                    // IOException propagates out of zipFiles.
                    zipFile(resFile, newName, zipout, "");
                } catch (FileNotFoundException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
        // Closing writes the archive's central directory; an archive that is never closed cannot
        // be read back.
        } finally {
            zipout.close();
        }
    }

    public static void zipFile(File resFile, String newName,
                               ZipOutputStream zipout, String rootpath) throws FileNotFoundException,
            IOException {
        if (rootpath == null) {
            rootpath = "";
        }
        // A separator is added only when the parent path is not blank, and a null newName falls
        // back to the file's own name: rootpath "c" with file "d.txt" gives "c/d.txt".
        rootpath = rootpath
                + (rootpath.trim().length() == 0 ? "" : File.separator)
                + (newName == null ? resFile.getName() : newName);
        // A path that does not exist adds no entry and raises no error.
        if (resFile.exists()) {
            if (resFile.isFile()) {
                byte buffer[] = new byte[Globals.BUFF_SIZE];
                BufferedInputStream in = null;
                int length;
                try {
                    in = new BufferedInputStream(
                            new FileInputStream(resFile),
                            Globals.BUFF_SIZE);
                    // The entry is added only after the file has opened, so an unreadable file
                    // adds no entry at all.
                    zipout.putNextEntry(new ZipEntry(rootpath));
                    while ((length = in.read(buffer)) != -1) {
                        zipout.write(buffer, 0, length);
                    }
                } finally {
                    if (in != null) {
                        in.close();
                    }
                    // Closing the entry in finally lets the next putNextEntry start cleanly even
                    // after a failed read.
                    zipout.flush();
                    zipout.closeEntry();
                }
            } else {
                // listFiles returns null for unreadable directories; empty directories add no
                // entry, so they do not appear in the archive.
                File temp[] = resFile.listFiles();
                if (temp != null) {
                    for (File file : temp) {
                        try {
                            zipFile(file, null,
                                    zipout, rootpath);
                        } catch (IOException e) {
                            // A failing child is logged and skipped so that its siblings still get
                            // zipped.
                            Log.e(TAG, "", e);
                        }
                    }
                }
            }
        }
    }

    public static void zipFile(File resFile,
                               ZipOutputStream zipout, String rootpath) throws FileNotFoundException,
            IOException {
        zipFile(resFile, null, zipout, rootpath);
    }


    /**
     * 将zipFile文件解压到basePath路径下
     *
     * @throws IOException
     */
    public static void unzipFiles(File zipFile, String basePath) throws IOException {
        ZipInputStream in = null;
        try {
            in = new ZipInputStream(new FileInputStream(zipFile));
            // The trailing separator keeps the prefix check from accepting a sibling folder: with
            // base "/x/base", "/x/base2/f" fails because it does not start with "/x/base/".
            String baseCanonical = new File(basePath).getCanonicalPath() + File.separator;
            ZipEntry z;
            while ((z = in.getNextEntry()) != null) {
                // Directory entries are skipped; folders are created from each file's parent path
                // instead.
                if (z.isDirectory()) {
                    continue;
                }
                File f = new File(basePath, z.getName());
                // skip entries that would be written outside basePath
                if (!f.getCanonicalPath().startsWith(baseCanonical)) {
                    continue;
                }
                if (f.exists()) {
                    // An existing file at the target path is deleted first and replaced by the
                    // entry's contents.
                    f.delete();
                }
                FileOutputStream fos = null;
                try {
                    if (!f.getParentFile().exists()) {
                        f.getParentFile().mkdirs();
                    }
                    fos = new FileOutputStream(f);
                    byte[] buffer = new byte[1024];
                    int c;
                    // ZipInputStream.read returns only the current entry's data and ends at that
                    // entry's end; the next getNextEntry call moves on to the following entry.
                    while ((c = in.read(buffer, 0, buffer.length)) > 0) {
                        fos.write(buffer, 0, c);
                    }
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}

/*
 * Extracts zip archives into a directory and packs files or directory trees into a new archive.
 * unzip reads entries in order and passes each file entry to extractEntry. extractEntry checks
 * that the resolved path stays under the target, deletes any existing file there and copies the
 * bytes. unzip stops at the first entry that fails. zipDir and zipFiles open one output stream and
 * call addToZip, which recurses through directories and builds each entry name from the parent's
 * prefix plus the file name.
 */
package app.audio;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import logging.Logger2;

public abstract class ZipUtil {
    private static boolean extractEntry(String str, ZipInputStream zipInputStream, ZipEntry zipEntry) {
        // The entry name is resolved against the target directory, then checked before anything is
        // written.
        File file = new File(str, zipEntry.getName());
        if (!isInsideDir(file, str)) {
            Logger2.e("ZipUtil", "zip entry outside target dir:" + zipEntry.getName());
            return false;
        }
        if (file.exists()) {
            // An existing file is deleted first. The delete result is only logged.
            Logger2.i("ZipUtil", "exist already. file:" + file + ", delete:" + file.delete());
        }
        try {
            File parentFile = file.getParentFile();
            // Missing parent directories are created here, because unzip skips directory entries
            // and nested files still need their folders.
            if (!(parentFile == null || parentFile.exists())) {
                Logger2.i("ZipUtil", "mk dirs:" + parentFile.mkdirs());
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    // ZipInputStream.read returns bytes of the current entry only and -1 at that
                    // entry's end, which ends the loop.
                    int read = zipInputStream.read(bArr, 0, 1024);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                return true;
            } catch (Throwable th) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException e) {
            Logger2.e("ZipUtil", "write zip entry failed:" + e);
            return false;
        }
    }

    // Rejects entry names such as "../x" that would resolve outside the target directory
    private static boolean isInsideDir(File file, String dir) {
        try {
            // A null directory becomes "", which resolves to the process's working directory.
            String base = new File(dir == null ? "" : dir).getCanonicalPath();
            // Appending the separator stops a sibling such as "/x/outer" matching the base
            // "/x/out". It also means the base directory itself fails the test.
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean unzip(File file, String str) {
        try {
            // The stream is closed explicitly on each exit path below.
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(file));
            while (true) {
                try {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        // Reaching the end of the archive counts as success, even when there were
                        // no entries.
                        zipInputStream.closeEntry();
                        zipInputStream.close();
                        return true;
                    } else if (nextEntry.isDirectory()) {
                        // Directory entries are logged and skipped, not created.
                        Logger2.e("ZipUtil", "not a zip file, is a directory. zip:" + file + ", base:" + str);
                    } else if (!extractEntry(str, zipInputStream, nextEntry)) {
                        zipInputStream.close();
                        return false;
                    }
                } catch (Throwable th) {
                    try {
                        zipInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
        } catch (IOException e) {
            // An IOException from opening or reading the archive gives false, and files already
            // extracted stay on disk.
            Logger2.e("ZipUtil", "un zip failed:" + e + ", zip:" + file + ", base:" + str);
            return false;
        }
    }

    public static boolean zipDir(String str, String str2) {
        HashMap map = new HashMap();
        // Mapping the root to "" gives its children entry names with no root folder. A directory
        // holding a.txt and sub/b.txt zips as "a.txt" and "sub/b.txt".
        map.put(new File(str), "");
        File file = new File(str2);
        try {
            zipFiles(map, file);
            return true;
        } catch (IOException e) {
            Logger2.e("ZipUtil", "Failed to zip dir. dir=" + str);
            return false;
        }
    }

    public static void addToZip(File file, String str, ZipOutputStream zipOutputStream, String str2) throws IOException {
        String str3;
        String str4;
        // A null prefix is treated as empty.
        if (str2 == null) {
            str3 = "";
        } else {
            str3 = str2;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str3);
        // A separator is added only after a non-blank prefix. A null name falls back to the file's
        // own name, so prefix "logs" with a.txt gives "logs/a.txt" on Android.
        if (str3.trim().length() == 0) {
            str4 = "";
        } else {
            str4 = File.separator;
        }
        sb.append(str4);
        if (str == null) {
            str = file.getName();
        }
        sb.append(str);
        String sb2 = sb.toString();
        if (!file.exists()) {
            Logger2.e("ZipUtil", "The directory to be compressed does not exist");
        } else if (file.isFile()) {
            byte[] bArr = new byte[4096];
            try {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 4096);
                try {
                    // One entry is written per regular file, and it is copied in 4096-byte reads.
                    zipOutputStream.putNextEntry(new ZipEntry(sb2));
                    while (true) {
                        int read = bufferedInputStream.read(bArr);
                        if (read != -1) {
                            zipOutputStream.write(bArr, 0, read);
                        } else {
                            bufferedInputStream.close();
                            return;
                        }
                    }
                } catch (Throwable th) {
                    try {
                        bufferedInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } finally {
                // The entry is flushed and closed even when copying throws, so the next
                // putNextEntry starts cleanly.
                zipOutputStream.flush();
                zipOutputStream.closeEntry();
            }
        } else {
            // A null listing adds nothing. Children get this directory's path as their prefix, so
            // an empty directory produces no entry.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    addToZip(file2, null, zipOutputStream, sb2);
                }
            }
        }
    }

    public static void zipFiles(Map<File, String> map, File file) throws IOException {
        // try-with-resources closes the zip stream, which writes the archive's central directory,
        // even if one entry fails.
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(file), 16384))) {
            for (Map.Entry<File, String> entry : map.entrySet()) {
                File key = entry.getKey();
                String value = entry.getValue();
                // Null keys are skipped.
                if (key != null) {
                    try {
                        addToZip(key, value, zipOutputStream, "");
                    } catch (FileNotFoundException e) {
                        Logger2.e("ZipUtil", "", e);
                    }
                }
            }
        }
    }
}

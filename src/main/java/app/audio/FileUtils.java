/*
 * Static helpers that copy single files, directory trees and Android asset trees to disk, read and
 * write whole files as bytes, text or buffers, and delete files and directories. Failures are
 * mostly logged through Logger2 and reported as false, null or a plain return, while createFile,
 * deleteIfExists and readFileToByteBuffer throw IOException instead. Tree copies go from
 * copyFileOrFolderWithCallback into copyFolder, which recurses back through it for each child, or
 * into copyFileAndNotify, which ends in copyStreamToFile. Asset trees are walked by copyAssetsDir
 * and copyAssetsFileOrDir, whose leaves go to copyAssetsToDst or to the hash-checked
 * copyFilesAssets respectively.
 */
package app.audio;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import logging.Logger2;

public abstract class FileUtils {

    /**
     * Called once for each regular file that was copied and confirmed to exist at its target,
     * never for directories.
     */
    public interface FileCallback {
        void onFileCopied(File file);
    }

    /**
     * Opens the source and hands it to copyStreamToFile, which replaces any existing target; a
     * missing or unreadable source surfaces as an IOException here and yields false.
     */
    public static boolean copyFile(File file, File file2) {
        try (InputStream fileInputStream = new FileInputStream(file)) {
            return copyStreamToFile(fileInputStream, file2);
        } catch (IOException e) {
            String message = "copyFile error:" + e.getMessage();
            Logger2.error("FileUtils", message);
            return false;
        }
    }

    private static boolean copyFileAndNotify(File file, File file2, FileCallback callback) {
        // The parent directories are created first because FileOutputStream cannot create them;
        // the mkdirs result is ignored, so a failure shows up as a failed copy instead.
        file2.getParentFile().mkdirs();
        if (!copyFile(file, file2)) {
            String message = "copyFile fail. src: " + file.getAbsolutePath() + " target: " + file2.getAbsolutePath();
            Logger2.error("FileUtils", message);
            return false;
        }
        // Checked again after a successful copy so that the callback only ever sees a file that is
        // really there.
        if (!file2.exists()) {
            String message = "target does not exists after copyFile: " + file2.getAbsolutePath();
            Logger2.error("FileUtils", message);
            return false;
        }
        if (callback != null) {
            callback.onFileCopied(file2);
        }
        return true;
    }

    public static boolean copyFileOrFolder(File file, File file2) {
        return copyFileOrFolderWithCallback(file, file2, null);
    }

    /**
     * Rejects a null or empty path or data with a log entry and writes nothing; being void, it
     * gives callers no way to tell success from failure.
     */
    public static void byteArrayToFile(String path, byte[] data) {
        if (path == null || path.isEmpty()) {
            Logger2.error("FileUtils", "byteArrayToFile: path is empty.");
            return;
        }
        if (data == null || data.length == 0) {
            Logger2.error("FileUtils", "byteArrayToFile: data is empty.");
            return;
        }
        File file = new File(path);
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            // createNewFile returns false without throwing when the file already exists, so an
            // existing file passes this step and is then overwritten.
            file.createNewFile();
        } catch (IOException e) {
            Logger2.errorWithCause("FileUtils", "createNewFile failed", e);
            return;
        }
        if (!file.exists()) {
            Logger2.error("FileUtils", "create file failed.path:" + path);
            return;
        }
        // A non-appending FileOutputStream truncates the file, so the result holds exactly the
        // bytes of data.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            fos.flush();
        } catch (Exception e) {
            Logger2.error("FileUtils", "write file failed.path:" + path);
        }
    }

    public static boolean copyFileByPath(String srcPath, String dstPath) {
        return copyFile(new File(srcPath), new File(dstPath));
    }

    public static void copyAssetsDir(Context context, String assetDir, String targetDir) {
        try {
            String[] assets = context.getAssets().list(assetDir);
            File file = new File(targetDir);
            // An asset path without children (or whose target dir could not be created) is copied as a file
            if (assets.length == 0 || (!file.isDirectory() && !file.mkdirs())) {
                copyAssetsToDst(context, assetDir, targetDir);
                return;
            }
            // Each child name is joined to both paths and the walk recurses, e.g. assetDir "m"
            // with child "a.bin" copies asset "m/a.bin" to targetDir/a.bin.
            for (String str : assets) {
                String separator = File.separator;
                copyAssetsDir(context, assetDir + separator + str, targetDir + separator + str);
            }
        } catch (IOException e) {
            Logger2.errorWithCause("FileUtils", "copyAssetsDir failed", e);
        }
    }

    /**
     * Always overwrites the target without any hash check; errors, including a missing asset, are
     * only logged.
     */
    public static void copyAssetsToDst(Context context, String assetFileName, String targetFilePath) {
        try {
            File file = new File(targetFilePath);
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            try (InputStream inputStream = context.getAssets().open(assetFileName);
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks and writes only the read count, so a final partial
                // chunk adds no stale bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            Logger2.errorWithCause("FileUtils", "initialization copyAssetsToDst failed", e);
        }
    }

    /**
     * Same walk as copyAssetsDir, but each leaf goes through copyFilesAssets, so unchanged files
     * are skipped; the leaf's boolean result is discarded.
     */
    public static void copyAssetsFileOrDir(Context context, String assetDirPath, String targetDirPath) {
        try {
            String[] assets = context.getAssets().list(assetDirPath);
            File file = new File(targetDirPath);
            if (assets.length == 0 || (!file.isDirectory() && !file.mkdirs())) {
                copyFilesAssets(context, assetDirPath, targetDirPath);
                return;
            }
            for (String str : assets) {
                String separator = File.separator;
                copyAssetsFileOrDir(context, assetDirPath + separator + str, targetDirPath + separator + str);
            }
        } catch (IOException e) {
            Logger2.errorWithCause("FileUtils", "copyAssetsFileOrDir failed", e);
        }
    }

    // Copies the asset unless its ".md5" companion matches the one stored next to the target
    public static boolean copyFilesAssets(Context context, String assetFileName, String targetFilePath) {
        // Returns false both when skipping and when failing, and true only after a copy. Example:
        // asset "x.bin.md5" holds "abc" and target "x.bin.md5" holds "ABC", so the
        // case-insensitive match skips the copy. Without an asset hash the file is copied on every
        // call.
        String mdAsset = readMd5FromAssets(context, assetFileName);
        String md5File = readMd5FromFile(targetFilePath);
        if (!TextUtils.isEmpty(mdAsset) && mdAsset.equalsIgnoreCase(md5File)) {
            Logger2.info("FileUtils", "copyFilesAssets skip " + targetFilePath + " Md5 " + md5File);
            return false;
        }
        try (InputStream inputStream = context.getAssets().open(assetFileName);
             OutputStream fileOutputStream = new FileOutputStream(targetFilePath)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            // The hash is recorded only after the data is written and flushed; a copy that fails
            // earlier leaves the old hash, and the next call copies again.
            saveFile(targetFilePath + ".md5", mdAsset, false);
            Logger2.info("FileUtils", "copyFilesAssets success " + targetFilePath + " Md5 " + mdAsset);
        } catch (Exception e2) {
            Logger2.errorWithCause("FileUtils", "copyFilesAssets fail ", e2);
            return false;
        }
        return true;
    }

    /**
     * Returns null on any failure, including a missing file or one over the size limit.
     */
    public static byte[] fileToByteArray(String filePath) {
        File file = new File(filePath);
        String message = "fileToByteArray, fileStr=" + filePath + ", length=" + file.length();
        Logger2.verbose("FileUtils", message);
        byte[] bytes = null;
        try (InputStream fileInputStream = new FileInputStream(file)) {
            int available = fileInputStream.available();
            // The limit is 100 * 1048576 = 104,857,600 bytes, checked against available();
            // throwing inside the try routes it to the catch below, which logs and returns null.
            if (available > 100*1048576) {
                throw new java.io.IOException("File size >= 100M");
            }
            byte[] readAllBytes = fileInputStream.readAllBytes();
            return readAllBytes;
        } catch (Exception e2) {
            String errorMessage = "fileToByteArray:  " + e2.getMessage();
            Logger2.error("FileUtils", errorMessage);
            return bytes;
        }
    }

    /**
     * Counts direct entries, files and subdirectories alike, without recursing; an empty or
     * non-directory path gives 0.
     */
    public static int getFileCount(String str) {
        if (TextUtils.isEmpty(str) || !isDirectoryPath(str)) {
            return 0;
        }
        return new File(str).listFiles().length;
    }

    public static boolean isDirectoryPath(String str) {
        return !TextUtils.isEmpty(str) && isFileExists(str) && new File(str).isDirectory();
    }

    /**
     * Returns the first non-empty line of "<filePath>.md5" as is, untrimmed; e.g. lines "" then
     * "abc" give "abc". A missing file, a file without content lines or a read error gives null.
     */
    private static String readMd5FromFile(String filePath) {
        File file = new File(filePath + ".md5");
        if (file.exists() && !file.isDirectory()) {
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        return null;
                    } else if (!TextUtils.isEmpty(readLine)) {
                        return readLine;
                    }
                }
            } catch (Exception e) {
                Logger2.errorWithCause("FileUtils", "initialization failed", e);
                return null;
            }
        }
        Logger2.error("FileUtils", "readMd5FromFile failed not exists: " + filePath);
        return null;
    }

    /**
     * Same first-non-empty-line rule for the asset "<filePath>.md5"; a missing asset makes open
     * throw, which is logged and yields null.
     */
    private static String readMd5FromAssets(Context context, String filePath) {
        try (InputStream open = context.getAssets().open(filePath + ".md5");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return null;
                } else if (!TextUtils.isEmpty(readLine)) {
                    return readLine;
                }
            }
        } catch (Exception e) {
            Logger2.errorWithCause("FileUtils", "initialization failed", e);
        }
        return null;
    }

    /**
     * A path that does not exist counts as deleted and returns true; File.delete fails on a
     * non-empty directory, returning false.
     */
    public static boolean deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                return file.delete();
            }
            return true;
        } catch (Exception e) {
            String message = "deleteFile, e=" + e;
            Logger2.error("FileUtils", message);
            return false;
        }
    }

    /**
     * Dispatches on the source type; a source that is neither file nor directory, such as a
     * missing path, returns false, and any exception thrown during the copy is logged and returns
     * false.
     */
    public static boolean copyFileOrFolderWithCallback(File file, File file2, FileCallback callback) {
        boolean copied;
        try {
            if (file.isFile()) {
                copied = copyFileAndNotify(file, file2, callback);
            } else if (file.isDirectory()) {
                copied = copyFolder(file, file2, callback);
            } else {
                String message = "source is not a file or directory: " + file.getAbsolutePath();
                Logger2.error("FileUtils", message);
                copied = false;
            }
            return copied;
        } catch (Exception e) {
            String message = "copyFolder throw exception : " + e;
            Logger2.error("FileUtils", message);
            return false;
        }
    }

    /**
     * Creates the target directory if needed and copies each child into it under the same name,
     * stopping at the first failing child and leaving the children already copied in place.
     */
    private static boolean copyFolder(File file, File file2, FileCallback callback) {
        if (!file2.exists()) {
            if (!file2.mkdirs()) {
                String message = "targetFolder mkdirs fail: " + file2.getAbsolutePath();
                Logger2.error("FileUtils", message);
                return false;
            } else if (!file2.exists()) {
                String message = "target does not exists after mkdirs: " + file2.getAbsolutePath();
                Logger2.error("FileUtils", message);
                return false;
            }
        }
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error; that case is only logged and the folder still
        // counts as copied.
        if (files == null) {
            String message = "copying folder is empty: " + file.getAbsolutePath();
            Logger2.error("FileUtils", message);
        } else {
            for (File file3 : files) {
                File file4 = new File(file2, file3.getName());
                if (!copyFileOrFolderWithCallback(file3, file4, callback)) {
                    String message = "copyFolder fail. src: " + file3.getAbsolutePath();
                    Logger2.error("FileUtils", message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false for an empty or non-directory path; z is passed through as
     * deleteSelfDirectory.
     */
    public static boolean deleteDirectoryByPath(String str, boolean z) {
        if (TextUtils.isEmpty(str) || !isDirectoryPath(str)) {
            return false;
        }
        return deleteDirectory(new File(str), z);
    }

    // Deletes the directory's contents, and the directory itself when deleteSelfDirectory is set
    public static boolean deleteDirectory(File file, boolean deleteSelfDirectory) {
        // Deletes depth-first and stops at the first entry that cannot be removed, leaving a
        // partly deleted tree and returning false.
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return false;
        }
        for (File file2 : files) {
            if (file2.isDirectory()) {
                // Subdirectories are always removed along with their contents, whatever the flag
                // says for the top directory.
                if (!deleteDirectory(file2, true)) {
                    return false;
                }
            } else if (!file2.delete()) {
                return false;
            }
        }
        // With the flag unset this returns true without touching the directory itself, e.g. an
        // empty directory stays and true is returned.
        if (!deleteSelfDirectory || file.delete()) {
            return true;
        }
        return false;
    }

    /**
     * The caller owns the source stream, which is read to its end but never closed here; an
     * existing target is deleted first, and if that fails nothing is written.
     */
    public static boolean copyStreamToFile(InputStream source, File targetFile) {
        try {
            if (targetFile.exists() && !targetFile.delete()) {
                Logger2.error("FileUtils", "copyFile inputStream-> File delete error !");
                return false;
            }
            byte[] buffer = new byte[1024];
            try (FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                while (true) {
                    int read = source.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                return true;
            }
        } catch (IOException e) {
            Logger2.errorWithCause("FileUtils", "copyFile inputStream-> File error :" + targetFile, e);
            return false;
        }
    }

    /**
     * With append false the file is overwritten, otherwise data goes to its end; the createNewFile
     * call only drives the debug log, since FileWriter creates a missing file anyway.
     */
    public static void saveFile(String filePath, String data, boolean append) {
        try {
            File file = new File(filePath);
            if (!file.exists() && file.createNewFile()) {
                Logger2.debug("FileUtils", "The file '" + filePath + "' was created successfully!");
            }
            try (Writer fileWriter = new FileWriter(file, append)) {
                fileWriter.write(data);
                fileWriter.flush();
            }
        } catch (Exception e) {
            Logger2.errorWithCause("FileUtils", "saveFile fail", e);
        }
    }

    public static boolean isFileExists(String str) {
        return !TextUtils.isEmpty(str) && new File(str).exists();
    }

    /**
     * A bare file name has no parent, so nothing is created; the mkdirs result is not checked.
     */
    public static void createParentDirs(String path) {
        File parentFile = new File(path).getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
    }

    public static void createDirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Creates missing parents and then an empty file, leaving an existing file untouched; errors
     * from createNewFile propagate.
     */
    public static void createFile(String path) throws IOException {
        File file = new File(path);
        createParentDirs(path);
        if (!file.exists()) {
            file.createNewFile();
        }
    }

    /**
     * Unlike deleteFile this throws, e.g. DirectoryNotEmptyException for a non-empty directory.
     */
    public static void deleteIfExists(String path) throws IOException {
        Files.deleteIfExists(new File(path).toPath());
    }

    /**
     * Reads the whole file into one array, without the size limit that fileToByteArray applies.
     */
    public static ByteBuffer readFileToByteBuffer(String filePath) throws IOException {
        return ByteBuffer.wrap(Files.readAllBytes(new File(filePath).toPath()));
    }

    public static boolean saveByteBufferToFile(ByteBuffer data, String filePath) {
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            // Writes the entire backing array from index 0, regardless of the buffer's position or
            // limit, so the buffer must have an accessible array; the target is overwritten and
            // its parent must exist.
            fos.write(data.array());
            return true;
        } catch (IOException e) {
            Logger2.errorWithCause("FileUtils", "saveByteBufferToFile failed: " + filePath, e);
            return false;
        }
    }
}

/*
 * Wraps File construction, existence checks and length lookups in instance methods that forward
 * directly to java.io.File.
 */
package app.file;

import java.io.File;

class FileHelper {

    public boolean exists(File file) {
        return file.exists();
    }

    public File newFile(String path) {
        return new File(path);
    }

    public long getFileLength(File file) {
        return file.length();
    }
}

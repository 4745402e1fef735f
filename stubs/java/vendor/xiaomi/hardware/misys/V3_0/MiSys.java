/*
 * Stand-in for the vendor MiSys HAL (a device service) that reads files of the vendor partition
 * for the app: here they are read from the file system as they are.
 */
package vendor.xiaomi.hardware.misys.V3_0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class MiSys {
    /** Non-zero once the HAL is reachable. */
    public static int init() {
        return 1;
    }

    /** The file's size, -1 when it does not exist. */
    public static long getFileSize(String path, String name) {
        File file = new File(path, name);
        return file.isFile() ? file.length() : -1;
    }

    /** Up to size bytes of the file, or null when it can't be read. */
    public static byte[] readFromFile(String path, String name, long size) {
        if (size < 0) {
            return null;
        }
        try {
            byte[] data = Files.readAllBytes(new File(path, name).toPath());
            return data.length > size ? java.util.Arrays.copyOf(data, (int) size) : data;
        } catch (IOException e) {
            return null;
        }
    }
}

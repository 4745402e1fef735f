/*
 * Stand-in for miui's IOUtils (outside code): reads a stream to its end as text.
 */
package miui.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
    public static String toString(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(charset);
    }
}

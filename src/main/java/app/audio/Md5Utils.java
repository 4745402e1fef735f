/*
 * Computes MD5 digests of byte arrays and files and renders them as uppercase hexadecimal strings.
 * Digests runs any InputStream through a MessageDigest. digestBytes wraps an array in a stream to
 * reuse that path, and md5 and fileMd5 pass the raw digest to toHex.
 */
package app.audio;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public abstract class Md5Utils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static abstract class Digests {
        public static byte[] digestStream(InputStream inputStream, String algorithm) throws IOException {
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(algorithm);
                byte[] buffer = new byte[4096];
                while (true) {
                    // Reads 4096-byte chunks until read returns -1 at end of stream. The stream is
                    // left open for the caller to close.
                    int read = inputStream.read(buffer);
                    if (read > 0) {
                        messageDigest.update(buffer, 0, read);
                    } else {
                        return messageDigest.digest();
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                // An unavailable algorithm becomes an unchecked exception, so callers only handle
                // IOException.
                throw new RuntimeException("NoSuchAlgorithmException", e);
            }
        }

        public static byte[] digestBytes(byte[] data, String algorithm) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            try {
                return digestStream(byteArrayInputStream, algorithm);
            } catch (IOException e) {
                throw new RuntimeException("IO exception happend in ByteArrayInputStream", e);
            }
        }
    }

    public static String md5(byte[] data) {
        if (data == null) {
            return null;
        }
        return toHex(Digests.digestBytes(data, "MD5"));
    }

    public static String toHex(byte[] buf) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            // Each byte becomes two characters, high nibble first. Byte -1 masks to 255, giving
            // indexes 15 and 15, so "FF"; the 16 MD5 bytes yield 32 characters.
            stringBuilder.append(HEX_DIGITS[(buf[i] & 255) >> 4]);
            stringBuilder.append(HEX_DIGITS[buf[i] & 15]);
        }
        return stringBuilder.toString().trim().toUpperCase(Locale.US);
    }

    public static String fileMd5(File targetFile) {
        try (
                InputStream inputStream = new FileInputStream(targetFile)
        ) {
            return toHex(Digests.digestStream(inputStream, "MD5"));
        } catch (IOException e) {
            // Any read failure, including a missing file, yields null rather than an exception.
            return null;
        }
    }
}

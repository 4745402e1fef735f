/*
 * Hashes strings with MD5 and prints digests as lowercase hex. md5 encodes the text as UTF-8,
 * digests it and hands the bytes to bytesToHex; it logs and returns null on any failure.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    public static String md5(String str) {
        // Null and empty input both yield null, the same value a failure gives, so callers cannot
        // tell these cases apart.
        if (TextUtils2.isEmpty(str)) {
            return null;
        }
        try {
            byte[] arrayOfByte = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            return bytesToHex(arrayOfByte);
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            Logger.error("DigestUtils", "NoSuchAlgorithmException");
            return null;
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            Logger.error("DigestUtils", "UnsupportedEncodingException");
            return null;
        }
    }

    public static String bytesToHex(byte[] input) {
        StringBuilder builder = new StringBuilder(input.length * 2);
        for (byte b : input) {
            // Masking to 0..255 undoes sign extension, and values below 16 get a leading zero, so
            // every byte gives two digits: -1 becomes ff and 10 becomes 0a, and a 16-byte MD5
            // digest is always 32 characters.
            int v = b & 0xFF;
            if (v < 16) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(v));
        }
        return builder.toString();
    }
}

/*
 * Compresses strings to gzip bytes and back. gzip encodes the text in a charset, UTF-8 by default,
 * and deflates it in memory; unzipToString inflates the bytes and decodes them with the given
 * charset. Both return null for null or empty input and for any IOException, which is logged, so a
 * round trip needs the same charset on both sides.
 */
package com.xiaomi.ai.utils;

import com.xiaomi.ai.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZip 实用工具类
 */
public final class GZipUtil {

    /**
     * 解压缩给定的 gzip 字节数组
     *
     * @param bytes {@link #gzip(String)} 压缩的字节数组
     * @return 解压缩的字符串，输入为空或解压缩失败时返回 null
     */
    public static String unzipToString(byte[] bytes) {
        return unzipToString(bytes, "UTF-8");
    }

    /**
     * 提供字符集
     */
    public static String unzipToString(byte[] bytes, String charset) {
        String s = null;
        if (bytes != null && bytes.length != 0) {
            try (ByteArrayOutputStream out = new ByteArrayOutputStream();
                 ByteArrayInputStream in = new ByteArrayInputStream(bytes);
                 GZIPInputStream ungzip = new GZIPInputStream(in)) {
                int offset;
                byte[] buffer = new byte[256];
                // read returns -1 only at end of stream, and each chunk of up to 256 bytes is
                // copied in full before the next read.
                while ((offset = ungzip.read(buffer)) >= 0) {
                    out.write(buffer, 0, offset);
                }
                // Decoding happens once, after all bytes are gathered, so a multi-byte character
                // split across two reads still decodes intact.
                s = out.toString(charset);
            } catch (IOException e) {
                Logger.error("GZipUtil", Logger.throwableToString(e));
            }
        }
        return s;
    }

    /**
     * Gzip 指定的字符串
     *
     * @param str 要压缩的字符串
     * @return 压缩的字节数组
     */
    public static byte[] gzip(String str) {
        return gzip(str, "UTF-8");
    }

    /**
     * 提供字符集
     */
    public static byte[] gzip(String str, String charset) {
        byte[] b = null;
        if (str != null && str.length() != 0) {
            try (ByteArrayOutputStream out = new ByteArrayOutputStream();
                 GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(str.getBytes(charset));
                // Closing here writes the gzip trailer before the bytes are taken; without it the
                // array would be truncated. An unknown charset throws
                // UnsupportedEncodingException, which is an IOException, so it also yields null.
                gzip.close();
                b = out.toByteArray();
            } catch (IOException e) {
                Logger.error("GZipUtil", Logger.throwableToString(e));
            }
        }
        return b;
    }
}

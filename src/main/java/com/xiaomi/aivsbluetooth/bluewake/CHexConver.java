/*
 * Converts between bytes and upper-case hex text without separators, the form of the device
 * UUIDs that the engine sets and removes.
 */
package com.xiaomi.aivsbluetooth.bluewake;

public class CHexConver {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String byte2HexStr(byte[] bytes, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            sb.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
        }
        return sb.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

/*
 * Parses the raw bytes of a BLE scan record: a run of length-prefixed AD structures, of which the
 * manufacturer-specific ones (type 0xFF) carry a little-endian company id before their data.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import android.util.SparseArray;

public class ScanRecordUtil {
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;
    private final SparseArray<byte[]> mManufacturerData = new SparseArray<>();

    public static ScanRecordUtil parseFromBytes(byte[] scanRecord) {
        ScanRecordUtil record = new ScanRecordUtil();
        int pos = 0;
        while (scanRecord != null && pos < scanRecord.length) {
            int length = scanRecord[pos++] & 0xFF;
            if (length == 0 || pos + length > scanRecord.length) {
                break;
            }
            int type = scanRecord[pos] & 0xFF;
            if (type == DATA_TYPE_MANUFACTURER_SPECIFIC_DATA && length >= 3) {
                int id = ((scanRecord[pos + 2] & 0xFF) << 8) | (scanRecord[pos + 1] & 0xFF);
                record.mManufacturerData.put(id, extractBytes(scanRecord, pos + 3, length - 3));
            }
            pos += length;
        }
        return record;
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return mManufacturerData.get(manufacturerId);
    }

    public static byte[] extractBytes(byte[] bytes, int start, int length) {
        byte[] out = new byte[length];
        System.arraycopy(bytes, start, out, 0, length);
        return out;
    }

    public static String bytesToHex(byte[] bytes) {
        return CHexConver.byte2HexStr(bytes, bytes.length);
    }
}

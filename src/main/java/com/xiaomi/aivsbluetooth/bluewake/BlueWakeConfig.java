/*
 * Holds engine options in a string-keyed map of boxed values, with typed put and get methods. The
 * constructor presets three keys: SCAN_FILTER on and the other two off. Each typed getter returns
 * its default when the key is missing or holds a value of another boxed type.
 */
package com.xiaomi.aivsbluetooth.bluewake;

import java.util.HashMap;
import java.util.Map;

public class BlueWakeConfig {
    public static final String SCAN_RESULT_JSON = "aivs.scan.result.json";
    public static final String SCAN_CONTINUOUS = "aivs.scan.continuous";
    public static final String SCAN_FILTER = "aivs.scan.filter";

    /**
     * One map serves all types, so a put of any type replaces an earlier value under the same key.
     */
    private Map<String, Object> mMap;

    public BlueWakeConfig() {
        mMap = new HashMap<>();
        putBoolean(SCAN_RESULT_JSON, false);
        putBoolean(SCAN_CONTINUOUS, false);
        putBoolean(SCAN_FILTER, true);
    }

    public boolean containsKey(String key) {
        return mMap.containsKey(key);
    }

    public void putBoolean(String key, boolean value) {
        mMap.put(key, value);
    }

    public void putDouble(String key, double value) {
        mMap.put(key, value);
    }

    public void putFloat(String key, float value) {
        mMap.put(key, value);
    }

    public void putInt(String key, int value) {
        mMap.put(key, value);
    }

    public void putLong(String key, long value) {
        mMap.put(key, value);
    }

    public void putString(String key, String value) {
        mMap.put(key, value);
    }

    /**
     * The one-argument getters default to false or zero, so only containsKey can tell a missing
     * key from a stored false or zero.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    float getFloat(String key) {
        return getFloat(key, 0);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * A missing key gives null, and casting null succeeds, so null is returned; a non-String value
     * throws ClassCastException and also yields null.
     */
    public String getString(String key) {
        Object object = mMap.get(key);
        try {
            return (String) object;
        } catch (ClassCastException e) {
            return null;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object object = mMap.get(key);
        if (object == null) {
            return defaultValue;
        }
        try {
            return ((Boolean) object).booleanValue();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public double getDouble(String key, double defaultValue) {
        Object object = mMap.get(key);
        if (object == null) {
            return defaultValue;
        }
        try {
            return ((Double) object).doubleValue();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        Object object = mMap.get(key);
        if (object == null) {
            return defaultValue;
        }
        try {
            return ((Float) object).floatValue();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * The cast needs the exact boxed type: a value stored with putLong is a Long, so getInt on it
     * fails the cast and returns defaultValue instead of converting it.
     */
    public int getInt(String key, int defaultValue) {
        Object object = mMap.get(key);
        if (object == null) {
            return defaultValue;
        }
        try {
            return ((Integer) object).intValue();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        Object object = mMap.get(key);
        if (object == null) {
            return defaultValue;
        }
        try {
            return ((Long) object).longValue();
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Falls back to defaultValue both when the key is absent and when the stored value is not a
     * String.
     */
    public String getString(String key, String defaultValue) {
        String str = getString(key);
        return str != null ? str : defaultValue;
    }
}

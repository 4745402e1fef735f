/*
 * Helpers that describe the running app and device, build request ids, hash strings or files, and
 * format timestamps. getVoiceAssistUserAgent looks up the app's version name and code through
 * PackageManager, adds Build fields and an optional alpha marker read by reflection, and caches
 * the result in a static field. The md5 overloads pass bytes or a file stream through the nested
 * DigestUtils and render the digest as uppercase hex. The timestamp helpers share one
 * SimpleDateFormat per thread, taken from a ThreadLocal.
 */
package com.miui.nortetra.baseUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ApiUtils {
    private static final String TAG = "ApiUtils";
    /**
     * SimpleDateFormat keeps mutable state while formatting, so each thread lazily gets its own
     * instance through getSdf instead of sharing one.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    /**
     * Get the versionCode of app in the device.
     */
    public static int getVersionCode(final Context context, String pkgName) {
        // Stays 0 when pkgName is null or empty, since the package manager is then never queried;
        // a package the system does not know yields PACKAGE_NOT_INSTALLED (-1).
        int verCode = 0;
        try {
            if (!TextUtils.isEmpty(pkgName)) {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
                verCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            verCode = PACKAGE_NOT_INSTALLED;
        }
        return verCode;
    }

    public static final int PACKAGE_NOT_INSTALLED = -1;

    public static String getVersionName(final Context context, String packageName) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionName: ", e);
            // The literal text is returned instead of null, so a failed lookup still appears in
            // the user agent as "MIAI/PACKAGE_NOT_INSTALLED".
            return "PACKAGE_NOT_INSTALLED";
        }
    }

    /**
     * Filled by the first successful getVoiceAssistUserAgent call and returned unchanged
     * afterwards, whatever context later callers pass; concurrent first calls may each build the
     * string, but every build yields the same text.
     */
    private static String mCommonUa;
    /**
     *  [Model]; MIAI/[VersionName] Build/[VersionCode] Channel/MIUI[Incremental] Device/[Device] [ALPHA] OS/[OSVersion] SDK/[SDKVersion]
     */
    public static String getVoiceAssistUserAgent(Context context) {
        if (mCommonUa != null) {
            return mCommonUa;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(Build.MODEL);

        sb.append("; MIAI/").append(getVersionName(context.getApplicationContext(), context.getApplicationContext().getPackageName()));
        sb.append(" Build/").append(getVersionCode(context.getApplicationContext(), context.getApplicationContext().getPackageName()));

        sb.append(" Channel/MIUI")
                .append(Build.VERSION.INCREMENTAL).append(" Device/").append(Build.DEVICE);

        try {
            // On builds without miui.os.Build or its IS_ALPHA_BUILD field, the exception is only
            // logged and the ALPHA token is left out; the rest of the string is still built.
            Class<?> miuiBuildClz = Class.forName("miui.os.Build");
            Field isAlphaField = miuiBuildClz.getField("IS_ALPHA_BUILD");
            boolean isAlphaBuild = (Boolean)isAlphaField.get(null);
            if (isAlphaBuild) {
                sb.append(' ').append("ALPHA");
            }
        } catch(ClassNotFoundException e) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        } catch (NoSuchFieldException e) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        } catch (IllegalAccessException e) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Not in MIUI in getUserAgent");
        }

        sb.append(" OS/").append(Build.VERSION.RELEASE)
                .append(" SDK/").append(Build.VERSION.SDK_INT);

        mCommonUa = sb.toString();
        return mCommonUa;
    }

    public static String randomRequestId(boolean defaultType) {
        UUID uuid = UUID.randomUUID();
        if (defaultType) {
            return uuid.toString();
        } else {
            // Long.toHexString drops leading zeros and no dashes are added, so this form can be
            // shorter than 32 characters; a high half of 0xabc gives just "abc".
            String mostSigUuId = Long.toHexString(uuid.getMostSignificantBits());
            String leastSigUuId = Long.toHexString(uuid.getLeastSignificantBits());
            return mostSigUuId + leastSigUuId;
        }
    }

    public static String md5(String s) {
        // String.getBytes uses the platform default charset; the result is uppercase hex with no
        // separator.
        byte[] md5 = DigestUtils.get(s.getBytes(), DigestUtils.ALGORITHM_MD5);
        return toHexString(md5, "");
    }

    /**
     * Returns null when the file cannot be opened or read; the stream is closed in the finally
     * block either way.
     */
    public static String md5(File f) {
        InputStream is = null;
        try {
            is = new FileInputStream(f);
            byte[] digest = DigestUtils.get(is, DigestUtils.ALGORITHM_MD5);
            return toHexString(digest, "");
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Runtime exceptions from close are rethrown, while checked exceptions such as IOException are
     * swallowed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
    private static String byte2Hex(byte b) {
        // Maps a signed byte onto 0..255: for -1 the low seven bits give 0x7f, plus 0x80 gives
        // 255, printed as "ff"; values below 16 get a leading "0".
        int tempInt = b & 0x7f;
        tempInt += b < 0 ? 0x80 : 0;
        return (tempInt < 16? "0" : "") + Integer.toHexString(tempInt).toLowerCase();
    }

    private static String toHexString(byte[] b, String seperator) {
        char[] hexChar = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuilder sb = new StringBuilder(b.length * ("2" + seperator != null ? seperator.length() : 0));
        for (int i = 0; i < b.length; i++) {
            // The sb.length() > 0 check puts the separator only between bytes, never before the
            // first one.
            if (seperator != null && sb.length() > 0) {
                sb.append(seperator);
            }
            // High nibble first, then low nibble: the byte 0x3C becomes "3C", and -1 becomes "FF"
            // because the mask is applied before the unsigned shift.
            sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
            sb.append(hexChar[b[i] & 0xf]);
        }
        return sb.toString();
    }

    public static String getRebootTimeString() {
        // Boot time is the wall clock minus time elapsed since boot, so the result moves if the
        // user or network changes the wall clock.
        Date date = new Date(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        SimpleDateFormat sdf = getSdf();
        return sdf.format(date);
    }

    public static String getCurrentTimeString() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = getSdf();
        return sdf.format(date);
    }

    private static SimpleDateFormat getSdf() {
        SimpleDateFormat simpleDateFormat = SDF_THREAD_LOCAL.get();
        if (simpleDateFormat == null) {
            // "SS" prints milliseconds with at least two digits: 5 ms gives "05" and 123 ms gives
            // "123".
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS", Locale.getDefault());
            SDF_THREAD_LOCAL.set(simpleDateFormat);
        }
        return simpleDateFormat;
    }


    /**
     * All get overloads end in the InputStream version, which reads the data in BUFFER_SIZE chunks
     * and returns the raw digest bytes.
     */
    public static class DigestUtils {
        private static final int BUFFER_SIZE = 4096;
        public static final String ALGORITHM_SHA_1 = "SHA-1";
        public static final String ALGORITHM_MD5 = "MD5";

        /**
         * Throwing here stops instances even from subclasses, which could otherwise reach a
         * protected constructor.
         */
        protected DigestUtils() throws InstantiationException {
            throw new InstantiationException("Cannot instantiate utility class");
        }

        public static byte[] get(CharSequence s, String algorithm) {
            // Converts with the platform default charset, just as md5(String) does.
            return get(s.toString().getBytes(), algorithm);
        }

        public static byte[] get(byte[] b, String algorithm) {
            ByteArrayInputStream is = new ByteArrayInputStream(b);
            try {
                return get(is, algorithm);
            } catch (IOException e) {
                // A ByteArrayInputStream never fails on read, so the checked exception is wrapped
                // in an unchecked one to keep this overload free of throws.
                throw new RuntimeException(
                        "IO exception happend in ByteArrayInputStream", e);
            }
        }

        public static byte[] get(InputStream is, String algorithm) throws IOException {
            MessageDigest sha1;
            try {
                sha1 = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                // An algorithm name the platform does not provide becomes an unchecked exception
                // rather than a null digest.
                throw new RuntimeException("NoSuchAlgorithmException", e);
            }

            byte[] bytes = new byte[BUFFER_SIZE];
            int length;
            // Stops when read returns 0 or -1; the stream is left open, so the caller that opened
            // it must close it.
            while ((length = is.read(bytes)) > 0) {
                sha1.update(bytes, 0, length);
            }

            return sha1.digest();
        }
    }
}

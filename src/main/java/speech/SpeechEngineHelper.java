/*
 * Static entry point that picks the auth key by signing certificate and lazily creates one shared
 * MiAiEngine for authorization requests. isDebugSignature hashes the app's first signing
 * certificate with SHA-1 once and caches the result. getAuthKey uses that result to choose the
 * debug or release key that is passed to the engine.
 */
package speech;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Arrays;

import logging.Logger2;

public abstract class SpeechEngineHelper {

    private static String TAG = "SpeechEngineHelper";

    /**
     * Null until the first isDebugSignature call; afterwards it holds the cached result, including
     * false after a failed check.
     */
    private static Boolean sIsDebugSignature = null;

    // SHA1 digest of the debug signing certificate
    private static byte[] DEBUG_SIGNATURE_SHA1 = {
            39, 25, 110, 56, 107, -121, 94, 118, -83, -9, 0, -25, -22, -124, -28, -58, -18, -29, 61, -6
    };
    private static volatile MiAiEngine engine = null;
    public static String CLIENT_ID = "YOUR_CLIENT_ID";
    public static String ANONYMOUS_KEY = "YOUR_SIGN_SECRET";
    public static String DEBUG_AUTH_KEY = "YOUR_DEBUG_API_KEY";
    public static String RELEASE_AUTH_KEY = "YOUR_RELEASE_API_KEY";

    public static String getAuthKey(Context context) {
        return isDebugSignature(context) ? DEBUG_AUTH_KEY : RELEASE_AUTH_KEY;
    }

    public static String getAuthorization(Context context) {
        if (engine == null) {
            synchronized (SpeechEngineHelper.class) {
                if (engine == null) {
                    // The engine is created only on the first call; later calls reuse it and do not use
                    // their own context.
                    engine = new MiAiEngine(context, CLIENT_ID, ANONYMOUS_KEY, getAuthKey(context), "getNoAccountAuthorization");
                }
            }
        }
        return engine.getAuthorizationValue();
    }

    /** The authorization without an account; refresh asks for a new one, e.g. after a 401. */
    public static String getNoAccountAuthorization(Context context, boolean refresh) {
        if (refresh && engine != null) {
            return engine.refreshAuthorizationValue();
        }
        return getAuthorization(context);
    }

    public static String getClientId() {
        return CLIENT_ID;
    }

    public static boolean isDebugSignature(Context context) {
        if (sIsDebugSignature != null) {
            return sIsDebugSignature.booleanValue();
        }
        long time = System.currentTimeMillis();
        sIsDebugSignature = checkDebugSignature(context.getApplicationContext());
        long costTime = System.currentTimeMillis() - time;
        Logger2.w(TAG, "sIsDebugSignature" + sIsDebugSignature + "time=" + costTime);
        return sIsDebugSignature.booleanValue();
    }


    private static boolean checkDebugSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed, and its digest must match the stored 20-byte
            // SHA-1 value exactly.
            byte[] byteArray = packageInfo.signatures[0].toByteArray();
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            byte[] digest = instance.digest(byteArray);
            return Arrays.equals(DEBUG_SIGNATURE_SHA1, digest);
        } catch (Exception e) {
            Logger2.e(TAG, "isDebugSignatureImp error", e);
            return false;
        }
    }

}

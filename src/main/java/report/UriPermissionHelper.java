package report;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import nortetra.core.AppEnvironment;

/** Lets the voice assistant read a file that this app shares with it through its FileProvider. */
public final class UriPermissionHelper {
    private UriPermissionHelper() {
    }

    public static void updateUriPermission(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        AppEnvironment.getContext().grantUriPermission("com.miui.voiceassist", Uri.parse(uri),
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}

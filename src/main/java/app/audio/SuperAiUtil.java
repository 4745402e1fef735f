/*
 * Reports whether the voice-assist package declares the is_super_ai meta-data flag, falling back
 * to false on older platforms or on any error.
 */
package app.audio;

import android.content.pm.PackageManager;
import android.os.Build;

import nortetra.core.AppEnvironment;
import logging.Logger2;

public final class SuperAiUtil {

  public static final SuperAiUtil INSTANCE = new SuperAiUtil();

  private SuperAiUtil() {


  }

  public static final boolean isSuperAi() {
    boolean isSuperAi;
    try {
      // Below API 33 the result is false without a lookup, since ApplicationInfoFlags exists only
      // from 33.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        isSuperAi = false;
      } else {
        isSuperAi = AppEnvironment.getContext().getPackageManager()
          .getApplicationInfo(
            "com.miui.voiceassist",
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA)
          ).metaData.getBoolean("is_super_ai", false);
      }
      Logger2.debug("isSuperAi", "isSuperAi: " + isSuperAi);
    } catch (Exception e) {
      Logger2.error("isSuperAi", "Error in obtaining issuperai, return false directly");
      // Covers a missing package and a package without meta-data, where metaData is null.
      isSuperAi = false;
    }
    return isSuperAi;
  }
}

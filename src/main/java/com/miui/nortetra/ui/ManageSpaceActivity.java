/*
 * Wipes this app's data when the clear preference is tapped and then ends the process. onCreate
 * links the preference to clearAllData, which first asks ActivityManager to clear the user data
 * and kills the process when that call returns true. Otherwise ClearDataAsyncTask runs on a
 * background thread: it deletes every entry in the app's data folder except lib, empties the
 * default shared preferences, and kills the process when it finishes.
 */
package com.miui.nortetra.ui;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.Log;

import com.miui.nortetra.R;

import java.io.File;
import java.lang.ref.WeakReference;

import miui.preference.PreferenceActivity;

public class ManageSpaceActivity extends PreferenceActivity {
  private static final String TAG = ManageSpaceActivity.class.getSimpleName();

  private static final String LIB_FOLDER = "lib";

  public static void startActivity (Context context) {
    Intent intent = new Intent (context, ManageSpaceActivity.class);
    context.startActivity (intent);
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);

    setContentView (R.layout.activity_voice_trigger_settings);

    addPreferencesFromResource (R.xml.nortetra_settings_manager_space);

    Preference prfClearData = findPreference ("pref_key_clear");
    prfClearData.setOnPreferenceClickListener (new Preference.OnPreferenceClickListener () {
      @Override
      public boolean onPreferenceClick (Preference preference) {
        clearAllData (preference.getContext ().getApplicationContext ());
        // Returning false lets the preference's normal click handling run as well.
        return false;
      }
    });
  }

  /**
   * kill app after clearing data
   */
  @TargetApi (19)
  private void clearAllData (Context context) {
    boolean resultCode = false;
    // clearApplicationUserData is available from API 19; on older versions resultCode stays false
    // and the fallback task is used.
    if (19 <= Build.VERSION.SDK_INT) {
      ActivityManager am = (ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
      if (am != null) {
        resultCode = am.clearApplicationUserData ();
      }
    }

    if (!resultCode) {
      ClearDataAsyncTask clearDataTask = new ClearDataAsyncTask (this);
      clearDataTask.execute ();
    } else {
      // The process is killed as soon as the system accepts the clear request.
      Process.killProcess (Process.myPid ());
    }
  }

  public static boolean clearSharedPreferences (Context context) {
    SharedPreferences.Editor appPrefsEditor = PreferenceManager.getDefaultSharedPreferences (context.getApplicationContext ()).edit ();
    // clear sharedPreferences
    appPrefsEditor.clear ();
    return appPrefsEditor.commit ();
  }

  public static boolean clearApplicationData (Context context) {
    if (context == null) {
      return false;
    }

    boolean clearResult = true;
    // The parent of the cache folder is the app's data folder, so the loop covers every entry in
    // it.
    File appCacheDir    = new File (context.getApplicationContext ().getCacheDir ().getParent ());
    if (appCacheDir.exists ()) {
      String[] fileNames = appCacheDir.list ();
      if (fileNames != null) {
        for (String fileName : fileNames) {
          // do not remove native libs
          if (LIB_FOLDER.equals(fileName)) {
            continue;
          }

          File file = new File (appCacheDir, fileName);
          // deleteDir runs before the && so every entry is tried even after an earlier failure.
          // Example: cache deleted, files failing, databases deleted gives three attempts and a
          // result of false.
          clearResult = deleteDir (file) && clearResult;
          Log.d (TAG, "Clear Application Data, File: " + file.getName () + " DELETED *****");
        }
      } else {
        // A null listing means the folder could not be read, which counts as failure.
        clearResult = false;
      }
    }
    return clearResult;
  }

  /**
   * Deletes depth-first, children before the folder itself, and returns false at the first child
   * that fails, leaving a partly deleted tree; a null file counts as success.
   */
  public static boolean deleteDir (File file) {
    if (file != null && file.isDirectory ()) {
      String[] fileNames = file.list ();
      if (fileNames == null) {
        return false;
      }

      for (String fileName : fileNames) {
        boolean success = deleteDir (new File (file, fileName));
        if (!success) {
          Log.w (TAG, "File NOT deleted " + fileName);
          return false;
        }
      }
      return file.delete ();
    } else if (file != null) {
      return file.delete ();
    }

    return true;
  }

  static class ClearDataAsyncTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Holds the context weakly so a queued task does not keep it alive; if it is already gone,
     * doInBackground returns false without deleting anything.
     */
    WeakReference<Context> weakReference;

    public ClearDataAsyncTask (Context context) {
      weakReference = new WeakReference<Context> (context);
    }

    private void clear () {
      weakReference.clear ();
    }

    @Override
    protected Boolean doInBackground (Void... params) {
      Context context = weakReference.get ();
      if (context == null) {
        return false;
      }

      clearApplicationData (context);
      // Only the preference commit decides the returned value.
      return clearSharedPreferences (context);
    }

    @Override
    protected void onPostExecute (Boolean s) {
      super.onPostExecute (s);

      // Kills the process whatever the result was.
      Process.killProcess (Process.myPid ());
    }
  }
}

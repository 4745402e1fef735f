/*
 * Keeps per-command voice-print state in one shared-preferences file: a stored model path and a
 * checked flag, each keyed by a fixed prefix plus the command string. getStatus combines the two,
 * testing that a file exists at the stored path before it reads the flag. needShowDialog reuses
 * the flag together with the vendor name and a remind setting.
 */
package com.miui.nortetra.xiaomiHub;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.miui.voicetrigger.NorteTraFacade;

import java.io.File;

public class XiaoMIVoicePrintSettings {

    /**
     * Every read and write goes through the application context with mode 0 (private), so all
     * callers share this one file whatever context they pass.
     */
    private static final String PREF_NORTETRA = "com.miui.nortetra.PREF_NORTETRA";

    /**
     * The command is appended to these prefixes, so each command gets its own keys; for example,
     * command "XATX" gives keys ending in "_XATX".
     */
    private static final String PREF_KEY_VOICE_PRINT_PATH = "com.miui.nortetra.PREF_KEY_VOICE_PRINT_PATH_";
    private static final String PREF_KEY_VOICE_PRINT_CHECKED = "com.miui.nortetra.PREF_KEY_VOICE_PRINT_CHECKED_";

    public static final int VOICE_PRINT_STATUS_NOCOMMAND_UNCHECKED = 0;
    public static final int VOICE_PRINT_STATUS_COMMAND_UNCHECKED = 1;
    public static final int VOICE_PRINT_STATUS_COMMAND_CHECKED = 2;
    public static final int VOICE_PRINT_STATUS_TRAINNING = 3;


    private XiaoMIVoicePrintSettings(){

    }

    /**
     * Returns 0 when no file exists at the stored path, 1 when the file exists but the checked
     * flag is false or was never set, and 2 otherwise.
     */
    public static int getStatus(Context context,String command) {
        String path=getVoicePrintModelPath(context,command);
        File file=new File(path);
        if(!file.exists()){
            return VOICE_PRINT_STATUS_NOCOMMAND_UNCHECKED;
        }else if(!getChecked(context,command)){
            return VOICE_PRINT_STATUS_COMMAND_UNCHECKED;
        }else{
            return VOICE_PRINT_STATUS_COMMAND_CHECKED;
        }
    }

    public static void setChecked(Context context,String command,boolean checked) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0).edit();
        // apply() commits to disk asynchronously but updates the in-memory map at once, so a
        // getChecked right after this call already sees the new value.
        editor.putBoolean(PREF_KEY_VOICE_PRINT_CHECKED+command,checked).apply();
    }

    public static boolean getChecked(Context context,String command) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0);
        return sp.getBoolean(PREF_KEY_VOICE_PRINT_CHECKED+command, false);
    }

    public static void storeVoicePrintModelPath(Context context,String command,String path) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0).edit();
        editor.putString(PREF_KEY_VOICE_PRINT_PATH+command, path).apply();
    }

    public static String getVoicePrintModelPath(Context context,String command) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_NORTETRA, 0);
        // Returns an empty string when no path has been stored for this command.
        return sp.getString(PREF_KEY_VOICE_PRINT_PATH+command, "");
    }

   public static boolean needShowDialog(Context context){
       final NorteTraFacade facade = NorteTraFacade.getInstance();
       String vendor=facade.getVendorName();
       boolean needRemind= PreferenceHelper.AiNorteTraControlPreferenceHelper.needRemind();
       boolean voicePrint=XiaoMIVoicePrintSettings.getChecked(context,"XATX");
       // True only when the vendor is exactly "xiaomi", reminding is enabled, and the "XATX" voice
       // print is not yet checked.
       return TextUtils.equals(vendor, "xiaomi") && needRemind&&!voicePrint;
   }
}

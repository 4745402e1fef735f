/*
 * Keeps one SLogBean per keyword, restores it from the default SharedPreferences, and on print
 * writes it three ways: as JSON to preferences, to logcat, and to a file. initFirst must run
 * before print because it supplies the DataParser. setDir must also run before print so the file
 * path is set, and SLogPrinterMgr calls the two in that order. File writes run on one background
 * thread shared by all printers.
 */
package com.miui.nortetra.sLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.miui.nortetra.data.BackupFilesMgr;
import com.miui.nortetra.data.DataParser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SLogPrinter {

    private static final String TAG = "NorteTra:SLog";
    /**
     * One worker shared by every printer makes the file writes run one at a time, in submission
     * order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private String mKeyWord;
    private SLogBean mSLogBean = new SLogBean();

    private String KEY = "SLogPrinter";
    private String mFilePath;
    private DataParser mDataParser;

    public SLogPrinter(String keyWord) {
        mKeyWord = keyWord;
        // KEY, for example "SLogPrinterVoice" for keyword "Voice", is both the preferences key and
        // the log file's base name.
        KEY += keyWord;
    }

    String getKeyWord() {
        return mKeyWord;
    }

    SLogPrinter initFirst(Context context, DataParser dataParser) {
        mDataParser = dataParser;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String jsonData = sharedPrefs.getString(KEY, "");
        // The parser may return null, and that is replaced by an empty bean, so getSLogBean has a
        // bean to return after init.
        mSLogBean = dataParser.parseSLogBeanObject(jsonData);
        if (mSLogBean == null) {
            mSLogBean = new SLogBean();
        }
        return this;
    }

    SLogPrinter setDir(File dir) {
        if (!dir.exists()) {
            if (dir.mkdirs()) {
            }
        }
        // A directory /x gives /x/SLogPrinterVoice.log for keyword "Voice".
        mFilePath = dir.getAbsolutePath() + File.separator + KEY + ".log";
        Log.e(TAG, "setDir " + mFilePath);
        return this;
    }

    public SLogBean getSLogBean() {
        return mSLogBean;
    }

    public SLogPrinter print(Context context) {
        print2SharedPreferences(context);
        print2Console();
        print2File();
        return this;
    }

    private void print2SharedPreferences(Context context) {
        String jsonSLog = mDataParser.toJsonString(mSLogBean);
        SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(KEY, jsonSLog).apply();
    }

    private void print2Console() {
        Log.i(TAG, mSLogBean.toString() + "");
    }

    private void print2File() {
        // The text is built on the caller's thread, so later changes to the bean do not alter this
        // write.
        String jsonStr = BackupFilesMgr.formatJson(mDataParser.toJsonString(mSLogBean));
        jsonStr += "\r\n\r\n";
        jsonStr += mSLogBean.toString();
        input2File(jsonStr, mFilePath);
    }

    private static void input2File(final String input, final String filePath) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                BufferedWriter bufferedWriter = null;
                try {
                    // Passing false opens the file for overwrite, so each print replaces the file
                    // with the current snapshot instead of appending.
                    bufferedWriter = new BufferedWriter(new FileWriter(filePath, false));
                    bufferedWriter.write(input);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                    Log.e(TAG, "log to " + filePath + " failed!");
                } finally {
                    if (bufferedWriter != null) {
                        try {
                            bufferedWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}

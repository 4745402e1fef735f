/*
 * Process-wide registry of SLogPrinter instances keyed by keyword. addSLogPrinter creates,
 * restores and places at most one printer per keyword, and getSLogPrinter finds it later so
 * callers can fill it and print.
 */
package com.miui.nortetra.sLog;

import android.content.Context;

import com.miui.nortetra.data.BackupFilesMgr;
import com.miui.nortetra.data.DataParser;

import java.io.File;
import java.util.ArrayList;

public class SLogPrinterMgr {

    private static final SLogPrinterMgr ourInstance = new SLogPrinterMgr();

    public static SLogPrinterMgr getInstance() {
        return ourInstance;
    }

    private ArrayList<SLogPrinter> mSLogPrinterList = new ArrayList<>();

    private SLogPrinterMgr() {
    }

    public SLogPrinter getSLogPrinter(String keyWord) {
        if (keyWord == null) {
            return null;
        }
        SLogPrinter sLogPrinter = null;
        for (SLogPrinter s : mSLogPrinterList) {
            // Matching ignores case, so "voice" finds a printer added as "Voice", whose file and
            // preference key keep the first spelling.
            if (s.getKeyWord().equalsIgnoreCase(keyWord)) {
                sLogPrinter = s;
                break;
            }
        }
        return sLogPrinter;
    }

    public void addSLogPrinter(Context context, String keyWord, DataParser dataParser) {
        if (keyWord == null) {
            return;
        }
        SLogPrinter sLogPrinter = getSLogPrinter(keyWord);
        // An existing printer is left as it is, so a second add does not reload its saved state.
        if (sLogPrinter == null) {
            sLogPrinter = new SLogPrinter(keyWord);
            mSLogPrinterList.add(sLogPrinter);
            String filepath = BackupFilesMgr.getBackupResDir(context);
            sLogPrinter.initFirst(context, dataParser).setDir(new File(filepath));
        }
    }
}

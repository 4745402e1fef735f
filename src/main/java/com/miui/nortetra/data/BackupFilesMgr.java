package com.miui.nortetra.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.miui.nortetra.baseUtils.ApiUtils;
import app.audio.FileUtils;
import com.miui.nortetra.baseUtils.ThreadUtil;
import com.miui.nortetra.baseUtils.ZipUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BackupFilesMgr {

    private static final String TAG = "NorteTra:BackupMgr";

    private static final String BASE_PATH_FOLDER = "backup";
    private static final String BASE_PATH_ZIP = "feedback.zip";

    private ConcurrentLinkedQueue<BackupFileBean> mBackupFileBeanConcurrentLinkedQueue = new ConcurrentLinkedQueue<>();

    private DataParser mDataParser;
    private BackupFileChangedListener mBackupFileChangedListener;

    private static final BackupFilesMgr ourInstance = new BackupFilesMgr();

    public static BackupFilesMgr getInstance() {
        return ourInstance;
    }

    private BackupFilesMgr() {
    }

    public void init(DataParser dataParser, BackupFileChangedListener backupFileChangedListener) {
        mDataParser = dataParser;
        mBackupFileChangedListener = backupFileChangedListener;
    }

    public String toJsonString(NorteTraFileBean norteTraFileBean) {
        return mDataParser.toJsonString(norteTraFileBean);
    }

    public NorteTraFileBean parseObject(String string) {
        return mDataParser.parseObject(string);
    }

    public void addBackupFile(Context context, BackupFileBean backupFileBean) {
        Log.v(TAG, "addBackupFile type: " + backupFileBean.getBackupBeanType().type);
        mBackupFileBeanConcurrentLinkedQueue.offer(backupFileBean);
        if (!mNotified) {
            mNotified = true;
            ThreadUtil.postOnWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BackupFileBean backupFileBean1 = mBackupFileBeanConcurrentLinkedQueue.poll();
                        if (backupFileBean1 != null) {
                            String base_folder = getBasePath(context, backupFileBean1.getSse() , backupFileBean1.getCommandID(), backupFileBean1.getBackupBeanType().type);
                            int start = PreferenceHelper.getInt(context, base_folder);
                            int index = start % backupFileBean1.getBackupBeanType().maxCount + 1;
                            Log.v(TAG, "lastModified: start: " + start + "| nowIndex:" + index + " |type:" + backupFileBean1.getBackupBeanType().type);

                            PreferenceHelper.putInt(context, base_folder, index);
                            String dest_file_path = base_folder + File.separator + backupFileBean1.getBackupBeanType().pretty + formatIndex(index) + backupFileBean1.getNorteTraFileBean().getFileSuffix();
                            FileUtils.copyFileByPath(backupFileBean1.getNorteTraFileBean().getFileOrigin(), dest_file_path);
                            backupFileBean1.getNorteTraFileBean().setFileModel(base_folder);
                            backupFileBean1.getNorteTraFileBean().setFilepath(dest_file_path);
                            backupFileBean1.getNorteTraFileBean().setBackupTimestamps(ApiUtils.getCurrentTimeString());
                            String config = toJsonString(backupFileBean1.getNorteTraFileBean());
                            String dest_config_path = dest_file_path + ApiUtils.md5(dest_file_path);
                            saveToFile(dest_config_path, formatJson(config));
                            mBackupFileChangedListener.onChanged(backupFileBean1);
                            ThreadUtil.postOnWorkThread(this);
                        } else {
                            mNotified = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private static volatile boolean mNotified = false;

    private static File getRootFile(Context context) {
        return context.getFilesDir();
    }

    private String getBasePath(Context context, String sse, String commandID, String type) {
        File file = new File(getRootFile(context) + File.separator + BASE_PATH_FOLDER + File.separator + sse + File.separator + commandID + File.separator + type);
        if (!file.exists()) {
            if(file.mkdirs()) {
                Log.v(TAG, "mkdirs: " + file.getAbsolutePath());
            }
        }
        return file.getAbsolutePath();
    }


    public static String getBackupResDir(Context context) {
        return getRootFile(context) + File.separator + BASE_PATH_FOLDER;
    }

    public static String getStaticFeedBackFilePath(Context context) {
        return getRootFile(context) + File.separator + BASE_PATH_ZIP;
    }


    private static class ZipRunnable implements Runnable {

        private String resDirPath;

        private String zipDirPath;

        ZipRunnable(String resDirPath, String zipDirPath) {
            this.resDirPath = resDirPath;
            this.zipDirPath = zipDirPath;
        }

        @Override
        public void run() {
            try {
                long timeMillis = System.currentTimeMillis();
                ZipUtil.zipDir(resDirPath, zipDirPath);
                Log.d(TAG, "zip files finish, costs ms: " + (System.currentTimeMillis() - timeMillis));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ZipRunnable mZipRunnable = null;

    private void zipAllFile(Context context, long delayTime) {
        String resDirPath = getBackupResDir(context);
        File file = new File(resDirPath);
        if (!file.exists()) {
            return;
        }
        String zipDirPath = getStaticFeedBackFilePath(context);
        if (mZipRunnable == null) {
            mZipRunnable = new ZipRunnable(resDirPath, zipDirPath);
        }
        Handler handler = ThreadUtil.getWorkHandler();
        handler.removeCallbacks(mZipRunnable);
        handler.postDelayed(mZipRunnable, delayTime);
    }

    private long mLastZipAllAndTransfer = 0L;

    public void zipAllFileAndTransfer(final Context context) {
        if (System.currentTimeMillis() - mLastZipAllAndTransfer < 60 * 1000L) {
            return;
        }
        mLastZipAllAndTransfer = System.currentTimeMillis();
        final String feedFilePath = BackupFilesMgr.getStaticFeedBackFilePath(context);
        zipAllFile(context, 0);
        Handler handler = ThreadUtil.getWorkHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                File file = new File(feedFilePath);
                if (file.exists() && mBackupFileChangedListener != null) {
                    mBackupFileChangedListener.onFeedBack();
                }
            }
        }, 6*1000);

        final String dir = getBackupResDir(context) + File.separator + "vendor_feedback";
        handler.post(new Runnable() {
            @Override
            public void run() {
                mBackupFileChangedListener.onLoadFeedBackData(context, dir);
                zipAllFile(context, 1000L);
            }
        });

    }

    public void unzipAllFile(final Context context, long delayTime) {
        final String zipDirPath = getStaticFeedBackFilePath(context);
        final String unzipBasePath = getRootFile(context) + File.separator + "testUnzip";
        ThreadUtil.postDelayedOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = System.currentTimeMillis();
                    File srcDir = new File(zipDirPath);
                    File destDir = new File(unzipBasePath);
                    if (destDir.exists()) {
                        if (destDir.delete()) {
                            Log.w(TAG, "delete folder failed");
                        }
                    }
                    if (destDir.exists()) {
                        Log.w(TAG, "delete folder failed");
                    } else if (!destDir.mkdirs()) {
                        throw new IllegalAccessException("create folder stickers/ failed");
                    }
                    try {
                        ZipUtil.unzipFiles(srcDir, unzipBasePath);
                        Log.d(TAG, "unzip files finish, costs ms: " + (System.currentTimeMillis() - startTime));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delayTime);
    }


    //最新在前
    public List<NorteTraFileBean> getWakeupData(Context context, BackupFileBean backupFileBean, int count) {
        List<NorteTraFileBean> norteTraFileBeans = new ArrayList<>();
        try {
            String base_folder = getBasePath(context, backupFileBean.getSse() , backupFileBean.getCommandID(), backupFileBean.getBackupBeanType().type);

            File file = new File(base_folder);
            if (!file.exists()) {
                return norteTraFileBeans;
            }
            int start = PreferenceHelper.getInt(context, base_folder);
            start = start + backupFileBean.getBackupBeanType().maxCount;
            for (int i = 0; i < count; i++) {
                // 备份文件序号范围为 1..maxCount
                int index = (start - 1) % backupFileBean.getBackupBeanType().maxCount + 1;
                String dest_file_path = base_folder + File.separator + backupFileBean.getBackupBeanType().pretty + formatIndex(index) + backupFileBean.getNorteTraFileBean().getFileSuffix();
                String dest_config_path = dest_file_path + ApiUtils.md5(dest_file_path);
                file = new File(dest_config_path);
                if (file.exists()) {
                    String config = getFileContent(file);
                    NorteTraFileBean norteTraFileBean = parseObject(config);
                    norteTraFileBeans.add(norteTraFileBean);
                }
                start--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return norteTraFileBeans;
    }

    private String getFileContent(File file) {
        String content = "";
        if (!file.exists()) {
            //判断文件是否存在
            return content;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            content = sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    private String formatIndex(int index) {
        return "_" + index + "_";
    }

    private static void saveToFile(String path, String content) {
        FileWriter fw = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                if (file.createNewFile()) {
                    Log.d(TAG, "make file success");
                }
            }
            fw = new FileWriter(file, false);
            fw.write(content);
            fw.flush();
        } catch (Exception e) {
            Log.e(TAG, "saveFile fail", e);
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    Log.e(TAG, "close file writer fail", e);
                }
            }
        }
    }


    public static String formatJson(String jsonStr) {
        if (jsonStr == null || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        boolean isInQuotationMarks = false;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '"':
                    if (last != '\\') {
                        isInQuotationMarks = !isInQuotationMarks;
                    }
                    sb.append(current);
                    break;
                case '{':
                case '[':
                    sb.append(current);
                    if (!isInQuotationMarks) {
                        sb.append('\n');
                        indent++;
                        addIndentBlank(sb, indent);
                    }
                    break;
                case '}':
                case ']':
                    if (!isInQuotationMarks) {
                        sb.append('\n');
                        indent--;
                        addIndentBlank(sb, indent);
                    }
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    if (last != '\\' && !isInQuotationMarks) {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }


    private static class PreferenceHelper {


        private static int getInt(Context context, String key) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            int result = sharedPreferences.getInt(key, 0);
            return result;
        }

        private static boolean putInt(Context context, String key, int value) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            return sharedPreferences.edit().putInt(key, value).commit();
        }
    }


    public interface BackupFileChangedListener {

        void onChanged(BackupFileBean backupFileBean);

        void onFeedBack();

        void onLoadFeedBackData(Context context, String path);
    }

}

package com.miui.nortetra.data;

public class BackupFileBean {

    private String sse;
    private String commandID;

    private BackupBeanType backupBeanType;
    private NorteTraFileBean norteTraFileBean;

    public BackupFileBean(String sse, String commandID, BackupBeanType backupBeanType, NorteTraFileBean norteTraFileBean) {
        this.sse = sse;
        this.commandID = commandID;
        this.backupBeanType = backupBeanType;
        this.norteTraFileBean = norteTraFileBean;
    }

    public String getSse() {
        return sse;
    }

    public String getCommandID() {
        return commandID;
    }

    public BackupBeanType getBackupBeanType() {
        return backupBeanType;
    }

    public NorteTraFileBean getNorteTraFileBean() {
        return norteTraFileBean;
    }

    public enum BackupBeanType {
        ENROLL("enroll_success", "enroll_success", 1),
        ENROLL_FAIL("enroll_failed", "enroll_failed", 10),
        MODEL("soundmodel", "soundmodel", 1),
        WAKEUP_REAL("capture", "capture", 10),
        WAKEUP_SUSPECT("suspect_capture", "suspect_capture", 10);

        public final String type, pretty;
        public final int maxCount;

        BackupBeanType(String type, String pretty, int maxCount) {
            this.type = type;
            this.pretty = pretty;
            this.maxCount = maxCount;
        }
    }

    public static class WAKEUP_TYPE {
        public static final String WAKEUP_SUSP = "wakeup_susp";
        public static final String WAKEUP_SUSP_RICE = "wakeup_susp_rice";
        public static final String WAKEUP_SUSP_BLACK = "wakeup_susp_black";
        public static final String WAKEUP_REAL = "wakeup_real";
    }

    public static class WAKEUP_WORD {
        public static final String XATX = "小爱同学";
    }
}

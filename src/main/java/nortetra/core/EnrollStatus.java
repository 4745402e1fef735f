package nortetra.core;

import A0.a;
import A0.b_2;

public enum EnrollStatus {
    NONE,
    ENROLLING,
    SUCCESS,
    FAILED,
    TRAINING;

    private static final a entries;

    public static a getEntries() {
        return entries;
    }

    static {
        EnrollStatus[] enumArrValues = EnrollStatus.values();
        entries = b_2.a(enumArrValues);
    }


}

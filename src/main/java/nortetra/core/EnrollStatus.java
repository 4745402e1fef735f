/*
 * Lists enrollment states and builds a read-only EnumEntries list of them once, so callers don't
 * get a fresh values() array on every call.
 */
package nortetra.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnrollStatus {
    NONE,
    ENROLLING,
    SUCCESS,
    FAILED,
    TRAINING;

    private static final EnumEntries<EnrollStatus> entries;

    public static EnumEntries<EnrollStatus> getEntries() {
        return entries;
    }

    static {
        EnrollStatus[] enumArrValues = EnrollStatus.values();
        entries = EnumEntriesKt.enumEntries(enumArrValues);
    }


}

/*
 * Stand-in for the Qualcomm SVA library's sound-model description (a device library).
 */
package com.qualcomm.qti.sva.data;

public interface ISmModel {
    enum MODEL_VERSION {
        VERSION_UNKNOWN, VERSION_3_0, VERSION_4_0
    }
}

/*
 * Stand-in for the Qualcomm SVA library's settings (a device library).
 */
package com.qualcomm.qti.sva.data;

public interface ISettingsModel {
    /** The least confidence, 0..100, that a training take must reach. */
    int getGlobalGMMTrainingConfidenceLevel();
}

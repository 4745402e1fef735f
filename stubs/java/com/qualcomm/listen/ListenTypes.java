/*
 * Stand-in for the Qualcomm listen library's result types (a device library).
 */
package com.qualcomm.listen;

public class ListenTypes {
    /** Filled by model creation: how well the training takes matched, 0 to 100. */
    public static class ConfidenceData {
        public int userMatch;
    }

    /** Filled by a quality check: the keyword confidence of the take, 0 to 100. */
    public static class QualityCheckInfo {
        public float keywordConfidenceLevel;
    }
}

/*
 * Scores the ":"-separated tokens of a query against those of a reference using
 * WordSequenceAligner. The check passes when the correct rate reaches the given threshold.
 */
package com.miui.nortetra.enroll;

import com.qualcomm.qti.sva.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

class UDKWordSequenceAlignerCheck {
    static boolean checkPassed(String origin, String query, float thresthod) {
        WordSequenceAligner werEval = new WordSequenceAligner();
        List<WordSequenceAligner.Alignment> alignments = new ArrayList<>();
        alignments.add(werEval.align(origin.split(":"), query.split(":")));
        WordSequenceAligner.SummaryStatistics ss = werEval.new SummaryStatistics(alignments);
        LogUtils.d("UDKCheck", "rate:"+ ss.getCorrectRate() + " | " + thresthod );
        return ss.getCorrectRate() >= thresthod;
    }
}

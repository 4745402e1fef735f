package com.miui.nortetra.enroll;

import java.util.List;

/**
 * Aligns a hypothesis word sequence to a reference one with the fewest edits (Levenshtein) and
 * counts the words that match, are substituted, inserted or deleted.
 */
class WordSequenceAligner {

    static class Alignment {
        final int reference;
        final int correct;

        Alignment(int reference, int correct) {
            this.reference = reference;
            this.correct = correct;
        }
    }

    Alignment align(String[] reference, String[] hypothesis) {
        int[][] cost = new int[reference.length + 1][hypothesis.length + 1];
        for (int i = 0; i <= reference.length; i++) {
            cost[i][0] = i;
        }
        for (int j = 0; j <= hypothesis.length; j++) {
            cost[0][j] = j;
        }
        for (int i = 1; i <= reference.length; i++) {
            for (int j = 1; j <= hypothesis.length; j++) {
                int match = cost[i - 1][j - 1] + (reference[i - 1].equals(hypothesis[j - 1]) ? 0 : 1);
                cost[i][j] = Math.min(match, Math.min(cost[i - 1][j], cost[i][j - 1]) + 1);
            }
        }
        int correct = 0;
        int i = reference.length;
        int j = hypothesis.length;
        while (i > 0 && j > 0) {
            boolean same = reference[i - 1].equals(hypothesis[j - 1]);
            if (cost[i][j] == cost[i - 1][j - 1] + (same ? 0 : 1)) {
                correct += same ? 1 : 0;
                i--;
                j--;
            } else if (cost[i][j] == cost[i - 1][j] + 1) {
                i--;
            } else {
                j--;
            }
        }
        return new Alignment(reference.length, correct);
    }

    class SummaryStatistics {
        private int mReference;
        private int mCorrect;

        SummaryStatistics(List<Alignment> alignments) {
            for (Alignment alignment : alignments) {
                mReference += alignment.reference;
                mCorrect += alignment.correct;
            }
        }

        /** The share of the reference words that the hypothesis has in place, 0 to 1. */
        float getCorrectRate() {
            return mReference == 0 ? 0 : (float) mCorrect / mReference;
        }
    }
}

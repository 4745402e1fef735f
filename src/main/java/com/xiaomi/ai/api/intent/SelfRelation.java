/*
 * Wraps exactly one Intention as a leaf of the relation tree.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class SelfRelation extends IntentsWithRelation {
    private Intention intent;

    public SelfRelation(Intention intent) {
        this.intent = intent;
    }

    public Intention getIntent() {
        return intent;
    }

    @Override
    public List<Intention> intents() {
        // Builds a new one-element list on each call, so changing it leaves this relation
        // untouched; a null intent gives [null].
        List<Intention> intentList = new ArrayList<>(1);
        intentList.add(intent);
        return intentList;
    }
}

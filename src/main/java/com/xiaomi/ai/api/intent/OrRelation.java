/*
 * Holds alternative single-intent relations; intents() lists the one intent of each SelfRelation
 * in order, so the result size equals the number of alternatives.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class OrRelation extends IntentsWithRelation {
    private List<SelfRelation> selfRelations;

    public OrRelation(List<SelfRelation> relations) {
        this.selfRelations = relations;
    }

    public List<SelfRelation> getSelfRelations() {
        return selfRelations;
    }

    @Override
    public List<Intention> intents() {
        List<Intention> intentions = new ArrayList<>();
        for (SelfRelation rel : selfRelations) {
            intentions.addAll(rel.intents());
        }
        return intentions;
    }
}

/*
 * Groups several relations into a sequence whose intents() joins the flattened intents of every
 * member in list order. The constructor rejects any member that is itself an AndThenRelation with
 * IllegalArgumentException, but deeper nesting inside other relation types is not checked.
 */
package com.xiaomi.ai.api.intent;

import java.util.ArrayList;
import java.util.List;

public class AndThenRelation extends IntentsWithRelation {
    // 不允许出现嵌套AndThen
    private List<IntentsWithRelation> relations;

    public AndThenRelation(List<IntentsWithRelation> relations) {
        this.relations = relations;
        for (IntentsWithRelation rel : relations) {
            if (rel instanceof AndThenRelation) {
                throw new IllegalArgumentException("andthen shouldn't not be nested in andthen relation!");
            }
        }
    }

    public List<IntentsWithRelation> getRelations() {
        return relations;
    }

    @Override
    public List<Intention> intents() {
        // Members yielding [a] and [b, c] give [a, b, c]; a new list is built on every call.
        List<Intention> intentions = new ArrayList<>();
        for (IntentsWithRelation rel : relations) {
            intentions.addAll(rel.intents());
        }


        return intentions;
    }
}

/*
 * Lists dialog states, each with an id from 0 to 7 in declaration order and a name string equal to
 * the constant's name, e.g. FOLLOWUP carries 2 and "FOLLOWUP".
 */
package com.xiaomi.ai.api.intent;

public enum DialogStatus {
    PROCESSING(0, "PROCESSING"),
    FINISH(1, "FINISH"),
    FOLLOWUP(2, "FOLLOWUP"),
    TOPIC_SWITCH(3, "TOPIC_SWITCH"),
    SESSION_FINISH(4, "SESSION_FINISH"),
    SKIP_FOLLOWUP(5, "SKIP_FOLLOWUP"),
    CONTEXT_JUDGE_PAGE_ITEM(6, "CONTEXT_JUDGE_PAGE_ITEM"),
    CONTEXT_JUDGE(7, "CONTEXT_JUDGE");

    private int id;
    private String name;

    DialogStatus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

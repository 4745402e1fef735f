/*
 * Collects upgrade statistics fields through chained setters and copies them into a StatsReport on
 * build. The timer starts when the builder is created, so build measures cost from construction,
 * and flags accumulate by OR across addFlags calls.
 */
package app.ixnotec;

import java.util.Map;

class StatsBuilder {
    private String category;
    private String commandId;
    private int code;
    private long startTime = System.currentTimeMillis();
    private Map extras;
    private int flags;
    private int level;
    private String tag;
    private String message;
    private String detail;
    private String errorReason;
    private String source;


    public StatsReport build() {
        StatsReport report = new StatsReport();
        report.setPreVersion(this.message);
        report.setCommandPhrase(this.category);
        report.setVersion(this.detail);
        report.setLastUpgradeTime(this.tag);
        report.setExtra(this.source);
        report.setCommandId(this.commandId);
        report.addLastStateDetail(this.flags);
        report.setStepDetail(this.code);
        // The last state counts as successful only when bit 4 is clear; for example, flags 8 give
        // true and flags 12 give false.
        report.setLastState((this.flags & 4) == 0);
        report.setCost(System.currentTimeMillis() - this.startTime);
        report.setOldEngineVersion(this.errorReason);
        report.setExtend(this.extras);
        report.setUpgradeType(this.level);
        return report;
    }

    public StatsBuilder setCommandId(String commandId2) {
        this.commandId = commandId2;
        return this;
    }

    public StatsBuilder setCategory(String cat) {
        this.category = cat;
        return this;
    }

    public StatsBuilder setExtras(Map extras2) {
        this.extras = extras2;
        return this;
    }

    /**
     * Flags only accumulate: OR-ing 4 and then 8 leaves 12, and no call clears a bit.
     */
    public StatsBuilder addFlags(int flags2) {
        this.flags |= flags2;
        return this;
    }
}

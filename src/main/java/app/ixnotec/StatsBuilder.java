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
        report.setMessage(this.message);
        report.setCategory(this.category);
        report.setDetail(this.detail);
        report.setTag(this.tag);
        report.setSource(this.source);
        report.setCommandId(this.commandId);
        report.setFlags(this.flags);
        report.setCode(this.code);
        report.setSuccess((this.flags & 4) == 0);
        report.setDuration(System.currentTimeMillis() - this.startTime);
        report.setErrorReason(this.errorReason);
        report.setExtras(this.extras);
        report.setLevel(this.level);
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

    public StatsBuilder addFlags(int flags2) {
        this.flags |= flags2;
        return this;
    }
}

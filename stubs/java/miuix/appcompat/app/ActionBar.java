/*
 * Stand-in for miuix's ActionBar (outside code): the title and subtitle of the framework action
 * bar it wraps, and the strategy that configures it.
 */
package miuix.appcompat.app;

import actionbar.ActionBarParams;
import actionbar.ActionBarStrategy;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public CharSequence getSubtitle() {
        return bar.getSubtitle();
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    /**
     * Applies the strategy's configuration. The framework bar has one state only, collapsed and of
     * fixed size, so a configuration can ask nothing more of it.
     */
    public void c(ActionBarStrategy strategy) {
        strategy.config(this, new ActionBarParams());
    }
}

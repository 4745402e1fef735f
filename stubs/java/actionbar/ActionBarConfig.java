/*
 * Stand-in for the miuix action-bar configuration (outside code) that an ActionBarStrategy returns.
 */
package actionbar;

public class ActionBarConfig {
    public int expandState;
    public boolean resizable;
    public int displayMode;
}

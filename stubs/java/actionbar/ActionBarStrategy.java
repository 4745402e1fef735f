/*
 * Stand-in for the miuix action-bar strategy (outside code): gives the configuration that an
 * activity's action bar takes in its current window.
 */
package actionbar;

import miuix.appcompat.app.ActionBar;

public interface ActionBarStrategy {
    ActionBarConfig config(ActionBar actionBar, ActionBarParams params);
}

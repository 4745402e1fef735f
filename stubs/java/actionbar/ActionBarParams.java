/*
 * Stand-in for the miuix action-bar strategy's input (outside code): the window an action bar is
 * configured for. The strategies of this project read nothing from it.
 */
package actionbar;

public class ActionBarParams {
}

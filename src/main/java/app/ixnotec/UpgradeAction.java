/*
 * Contract for starting an action that reports back through an EnrollListener.
 */
package app.ixnotec;

import android.content.Context;

public interface UpgradeAction {
  void start(Context context, boolean start, EnrollListener listener);
}

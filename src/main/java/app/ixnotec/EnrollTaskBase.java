/*
 * Base for enroll tasks in this package: it keeps the argument Bundle and a TaskCallback that
 * subclasses use to report the start, each finished item and the final state code.
 */
package app.ixnotec;

import android.os.Bundle;

public abstract class EnrollTaskBase {
  protected TaskCallback callback;
  public Bundle arguments;

  EnrollTaskBase(Bundle arguments) {
    this.arguments = arguments;
  }

  final Bundle getArguments() {
    return arguments;
  }

  public void setCallback(TaskCallback callback) {
    this.callback = callback;
  }

  public interface TaskCallback {
    void onDone(int state);

    void onStart();

    void onPhraseEnd(StatsReport result);
  }
}

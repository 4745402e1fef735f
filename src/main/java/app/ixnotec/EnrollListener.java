/*
 * Receives a finish code, key-value extras, progress steps and text messages from an action; the
 * upgrade action reports them under its own names (result, stats, state, wake-up word).
 */
package app.ixnotec;

public interface EnrollListener {
  void onFinished(int i);

  void onExtraChanged(String key, String value);

  void onProgress(int progress);

  void onMessage(String message);

  default void setState(int state) {
    onProgress(state);
  }

  default void putStat(String key, String value) {
    onExtraChanged(key, value);
  }

  default void onResult(int result) {
    onFinished(result);
  }

  default void setWakeupWord(String word) {
    onMessage(word);
  }
}

/*
 * Receives a finish code, key-value extras, progress steps and text messages from an action.
 */
package app.ixnotec;

public interface EnrollListener {
  void onFinished(int i);

  void onExtraChanged(String key, String value);

  void onProgress(int progress);

  void onMessage(String message);
}

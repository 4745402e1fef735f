/*
 * Holds fixed integer identifiers for fragment open, close and fade enter and exit animations,
 * numbered consecutively.
 */
package miuix.popupwidget;

public final class R$animator {
  public static final int fragment_close_enter=0x7f020004;
  public static final int fragment_close_exit=0x7f020005;
  public static final int fragment_fade_enter=0x7f020006;
  public static final int fragment_fade_exit=0x7f020007;
  public static final int fragment_open_enter=0x7f020008;
  public static final int fragment_open_exit=0x7f020009;
  /**
   * The private constructor means the class cannot be instantiated; its constants are read
   * statically.
   */
  private R$animator() {}
}

/*
 * Holds two fraction resource ids, read through Android's Resources.getFraction.
 */
package miuix.popupwidget;

public final class R$fraction {
    public static final int drop_down_anim_pivot_x = 2131296256;
    public static final int immersion_menu_anim_pivot_x = 2131296257;

    private R$fraction() {
    }
}

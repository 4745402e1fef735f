/*
 * Groups named static int constants in a final, non-instantiable holder class that other code
 * reads directly.
 */
package miuix.pickerwidget;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int cancel_button_image_alpha = 2131427340;
    public static final int config_tooltipAnimTime = 2131427350;
    public static final int miuix_theme_use_third_party_theme = 2131427370;
    public static final int status_bar_notification_info_maxnum = 2131427384;

    /**
     * Private, so no instance can ever be created.
     */
    private R$integer() {
    }
}

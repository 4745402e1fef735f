/*
 * Stand-in for miuix's dim animator (outside UI library): fades a floating window's dim in from
 * nothing to the theme's dim level (DimAlpha).
 */
package anim;

import android.view.View;

import dim.DimAlpha;

import miuix.recyclerview.card.ThemeAttributes;

public final class BackgroundAnimator {
    private BackgroundAnimator() {
    }

    public static void animate(View dim) {
        boolean light = ThemeAttributes.resolveBoolean(dim.getContext(), android.R.attr.isLightTheme, true);
        dim.setAlpha(0f);
        dim.animate().alpha(light ? DimAlpha.light : DimAlpha.dark).setDuration(300).start();
    }
}

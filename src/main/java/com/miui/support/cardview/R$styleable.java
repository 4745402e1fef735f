package com.miui.support.cardview;

public final class R$styleable {
    public static final int[] BackgroundOutline = { android.R.attr.alpha };
    public static final int BackgroundOutline_android_alpha = 0;

    private R$styleable() {}
}

/*
 * Supplies a view outline that copies the outline of the view's background drawable and applies a
 * fixed alpha, taken from a style's alpha attribute or given directly.
 */
package com.miui.support.cardview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

@TargetApi(21)
@Keep
@RequiresApi(21)
public class BackgroundOutline extends ViewOutlineProvider {
    private float mAlpha;

    private BackgroundOutline(float alpha) {
        this.mAlpha = alpha;
    }

    public BackgroundOutline(Context context, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(defStyle, R$styleable.BackgroundOutline);
        // Defaults to 1.0f, fully opaque, when the style sets no alpha.
        this.mAlpha = a.getFloat(R$styleable.BackgroundOutline_android_alpha, 1.0f);
        a.recycle();
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Drawable background;
        // A zero-sized view leaves the outline untouched, alpha included.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // A detached view, or one without a background, keeps the outline it was given but still
        // gets the alpha.
        if (view.isAttachedToWindow() && (background = view.getBackground()) != null) {
            background.getOutline(outline);
        }
        outline.setAlpha(this.mAlpha);
    }

    /**
     * Builds a new outline with the given alpha; this instance's own alpha plays no part.
     */
    public BackgroundOutline of(float alpha) {
        return new BackgroundOutline(alpha);
    }
}

/*
 * Fallback window used when neither tablet nor freeform mode applies. It adds no container,
 * gestures or animation. wrapContent keeps the given view and returns it unchanged, setup later
 * colours that stored view, and every other operation is an empty body or a fixed false.
 */
package app.floating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import miuix.appcompat.app.floatingactivity.g_2;

import miuix.recyclerview.card.ThemeAttributes;
import app.audio.ThemeUtils;

/**
 * 普通的类型
 * 仅提供一些默认的功能
 */
public class FloatingWindowPlain extends FloatingWindow{

    private Drawable background;
    private View mContentView;

    /**
     * The theme's windowBackground is resolved once here and reused by setup whenever night mode
     * is off.
     */
    public FloatingWindowPlain (Context context) {
        background =
            ThemeAttributes.getDrawableFromAttr(
                context,
                android.R.attr.windowBackground);
    }

    @Override
    public boolean dismiss () {
        return false;
    }

    @Override
    public void b() {

    }

    @Override
    public View getView () {
        return mContentView;
    }

    /**
     * mContentView is assigned only in wrapContent, so this method and getView rely on wrapContent
     * having run first.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return mContentView.getLayoutParams();
    }

    @Override
    public void hide () {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void hideBackground () {
    }

    /**
     * The passed view is ignored and the stored content view is coloured instead. Nothing happens
     * if wrapContent has not yet stored a view.
     */
    @Override
    public void setup (View v, boolean triggerAnimation) {
        // for dark theme, change window background color to black
        if (mContentView != null) {
            if (ThemeUtils.isNightMode(mContentView.getContext())) {
                mContentView.setBackground(new ColorDrawable(Color.BLACK));
            }
            else {
                mContentView.setBackground(background);
            }
        }
    }

    @Override
    public boolean isLargeScreen () {
        return false;
    }

    @Override
    public void finish () {
    }

    @Override
    public ViewGroup wrapContent (View v, boolean isPlain) {
        mContentView = v;
        // No wrapper is created. The cast throws ClassCastException unless the content is itself a
        // ViewGroup.
        return (ViewGroup) v;
    }

    @Override
    public void setEnabled (boolean enabled) {
    }

    @Override
    public void setSlidable (boolean slidable) {
    }

    @Override
    public void setListener (g_2 listener) {
    }

    /**
     * Always false, so callers see the plain window as one that cannot be swiped.
     */
    @Override
    public boolean isSwipeable () {
        return false;
    }

    @Override
    public void show () {
    }
}

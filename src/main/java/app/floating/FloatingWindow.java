/*
 * Declares the operations every floating-window variant must supply: wrapping the activity content
 * in a container, setting that container up, showing, hiding and dismissing it, sliding and
 * enabled switches, and a listener. FloatingWindowFactory picks the concrete variant. Callers then
 * work only through these abstract methods.
 */
package app.floating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import miuix.appcompat.app.AppCompatActivity;
import miuix.appcompat.app.floatingactivity.d_2;
import miuix.appcompat.app.floatingactivity.g_2;

/**
 * 一个抽象类，封装了子类对窗口的逻辑操作
 */
public abstract class FloatingWindow implements d_2 {

    // 设置整个窗口和窗口上的内容扥
    public abstract void setup (View overlayRoot, boolean triggerAnimation);

    // 用来构造包一层 Floating Window 有特定样式的容器布局
    public abstract ViewGroup wrapContent (View mContentView, boolean isPlain);

    public abstract void finish();

    //  隐藏背景
    public abstract void hideBackground();
    public abstract View getView();
    public abstract ViewGroup.LayoutParams getLayoutParams();


    public abstract void hide();
    public abstract void show();

    public abstract boolean isLargeScreen ();
    public abstract boolean dismiss ();

    public abstract boolean isSwipeable ();
    public abstract void setSlidable (boolean slidable);
    public abstract void setEnabled (boolean enabled);

    public abstract void setListener (g_2 listener);

    /**
     * Returns false for any context that is not an AppCompatActivity, including null, because
     * instanceof fails on null. Otherwise it passes through the result of p().
     */
    public static boolean isFloatingActivity (Context context) {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context).p();
        } else {
            return false;
        }
    }
}

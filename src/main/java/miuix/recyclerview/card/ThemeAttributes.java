/*
 * Resolves theme attributes to concrete values. Colors and drawables are read through a one-entry
 * TypedArray that is recycled right after reading. Dimensions are resolved on the theme and then
 * loaded as pixel sizes from the resources.
 */
package miuix.recyclerview.card;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * 主题属性获取辅助工具
 */
public abstract class ThemeAttributes {
    public static int getColorFromAttr(Context context, int attr) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        // With a default of 0, a missing or unset attribute gives fully transparent black.
        final int result = a.getColor(0, 0);
        a.recycle();
        return result;
    }

    public static int getDimensionFromAttr(final Resources.Theme theme, final Resources res, final int dimenAttrId) {
        TypedValue typedValue = new TypedValue();
        if (!theme.resolveAttribute(dimenAttrId, typedValue, true)) {
            return 0;
        }
        // An attribute holding an inline value rather than a resource reference has resourceId 0,
        // so it yields 0 here instead of a size.
        return typedValue.resourceId > 0 ? res.getDimensionPixelSize(typedValue.resourceId) : 0;
    }

    public static Drawable getDrawableFromAttr(Context context, int attr) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }

    public static int resolveColor(Context context, int attr, int defValue) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final int result = a.getColor(0, defValue);
        a.recycle();
        return result;
    }

    public static int resolveInt(Context context, int attr, int defValue) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final int result = a.getInt(0, defValue);
        a.recycle();
        return result;
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defValue) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        final boolean result = a.getBoolean(0, defValue);
        a.recycle();
        return result;
    }
}

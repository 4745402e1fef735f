/*
 * Gives a preference category container a theme-provided background once it is inflated. The
 * background is skipped exactly when SingleChoicePreference would set useLegacyStyle for the same
 * theme mode and SDK level.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miui.nortetra.R;

import device.SdkVersion;

public class PreferenceCategoryLayout extends FrameLayout {
    public PreferenceCategoryLayout(@NonNull Context context) {
        super(context);
    }

    public PreferenceCategoryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceCategoryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int[] attrIds = {
                R.attr.preferenceCardStyleEnable,
                R.attr.preferenceTraditionalCategoryBackground,
        };
        TypedArray typedArray = getContext().obtainStyledAttributes(attrIds);
        // Index 0 is preferenceCardStyleEnable and falls back to 1 when the theme leaves it unset.
        int themeMode = typedArray.getInt(0, 1);
        // The background is applied unless the mode is 2, or the mode is 1 while
        // SdkVersion.getLevel() is above 1.
        if (themeMode != 2 && (SdkVersion.getLevel() <= 1 || themeMode != 1)) {
            this.setBackground(typedArray.getDrawable(1));
        }
        // The TypedArray is recycled only after getDrawable, because the drawable is read from it.
        typedArray.recycle();
    }

}

/*
 * Provides a vertical LinearLayout that wraps an EditText child and shows an error message below
 * it through a TextInputErrorHelper. The constructor reads styled attributes for the error text,
 * appearance, colour, content description and live region. It then applies fixed dp padding and
 * passes the settings to the helper with error display turned off. setError turns error display on
 * when it first gets a non-empty message. It also copies the message, joined with the field's
 * text, into the layout's content description.
 */
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.miui.nortetra.R;

/**
 * Main container for text input widget.
 * */
public class TextInputLayout extends LinearLayout {
    /**
     * Created first in the constructor, because the attribute defaults and all later error calls
     * go through it.
     */
    private final TextInputErrorHelper errorHelper;
    /**
     * Set only by getEditText, so setError leaves the content description unchanged until
     * getEditText has been called once.
     */
    private android.widget.EditText editText;
    private CharSequence errorText;
    /**
     * Padding values are in dp and are turned into pixels by applyDpPadding.
     */
    private final int topPadding = 8;
    private final int bottomPadding = 16;
    private final int startPadding = 12;
    private final int endPadding = 12;

    /**
     * Public numeric state codes with values 0, 1 and 2.
     */
    public final int stateNone = 0;
    public final int stateEnabled = 1;
    public final int stateError = 2;

    public TextInputLayout(Context context) {
        this(context, null, R.attr.miuixTextInputStyle);
    }

    public TextInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.miuixTextInputStyle);
    }

    public TextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        errorHelper = new TextInputErrorHelper(this);
        setOrientation(LinearLayout.VERTICAL);

        TypedArray styleAttrs =
                context.obtainStyledAttributes(
                        attrs, R.styleable.TextInputLayout, defStyleAttr,
                        R.style.Widget_TextInputLayout_DayNight);

        int errorTextId =  R.styleable.TextInputLayout_miuixError;
        // Stays null when the attribute is absent.
        errorText = styleAttrs.hasValue(errorTextId) ? styleAttrs.getText(errorTextId) : null;
        // Falls back to the helper's current appearance, which works only because the helper
        // already exists.
        int errorTextAppearanceId = styleAttrs.getResourceId(R.styleable.TextInputLayout_miuixErrorTextAppearance, getErrorTextAppearance());
        CharSequence errorContentDescription;
        int errorContentDescriptionId = R.styleable.TextInputLayout_miuixErrorContentDescription;
        // With no separate description, the error text itself is announced.
        errorContentDescription = styleAttrs.hasValue(errorContentDescriptionId) ? styleAttrs.getText(errorContentDescriptionId) : errorText;
        int errorAccessibilityLiveRegionId = styleAttrs.getInt(R.styleable.TextInputLayout_miuixErrorAccessibilityLiveRegion, 0);
        int errorTextColorsId = R.styleable.TextInputLayout_miuixErrorTextColor;
        if (styleAttrs.hasValue(errorTextColorsId)) {
            setErrorTextColor(styleAttrs.getColorStateList(errorTextColorsId));
        }
        // Recycled before the setters run; every value needed has already been copied into locals.
        styleAttrs.recycle();
        applyDpPadding(startPadding, endPadding, topPadding, bottomPadding);

        setErrorTextAppearance(errorTextAppearanceId);
        setErrorContentDescription(errorContentDescription);
        setErrorAccessibilityLiveRegion(errorAccessibilityLiveRegionId);
        // Error display starts off, so a later setError with an empty message returns early.
        setErrorEnabled(false);

    }

    private  void applyDpPadding(int startPadding, int endPadding, int topPadding, int bottomPadding) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Example: at a density of 2.0, 12 dp becomes 24 px; the int cast drops any fraction, so
        // 1.5 × 12.3 would give 18.
        int startPaddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, startPadding, metrics);
        int endPaddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, endPadding, metrics);
        int topPaddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, topPadding, metrics);
        int bottomPaddingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, bottomPadding, metrics);

        setPadding(startPaddingPx, topPaddingPx, endPaddingPx, bottomPaddingPx);
    }

    private int getErrorTextAppearance() {
        return errorHelper.getErrorTextAppearance();
    }

    /**
     * Falls back to the Caption appearance with the design error colour if applying the style
     * throws or the check below fails.
     */
    public void applyErrorTextAppearance(TextView tv, int id) {
        try
        {
            TextViewCompat.setTextAppearance(tv,id);
            // Magenta means the appearance did not resolve a usable text color
            if(tv.getTextColors().getDefaultColor() == 0xFFFF00FF)
            {
                throw new Exception();
            }
        }
        catch (Exception e)
        {
            TextViewCompat.setTextAppearance(tv,R.style.TextAppearance_AppCompat_Caption);
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.design_error));
        }
    }

    @Nullable
    public android.widget.EditText getEditText() {
        // Scans the children on every call and caches the first EditText it finds; it returns
        // null, and clears the cache, when there is none.
        editText = null;
        for (int i = 0; i < getChildCount(); i++)
        {
            View v = getChildAt(i);
            if (v instanceof android.widget.EditText) {
                editText = (android.widget.EditText) v;
                break;
            }
        }
        return editText;
    }

    public CharSequence getError() {
        return errorText;
    }

    public int getErrorAccessibilityLiveRegion() {
        return errorHelper.getErrorAccessibilityLiveRegion();
    }

    public CharSequence getErrorContentDescription() {
        return errorHelper.getErrorContentDescription();
    }

    @ColorInt
    public int getErrorCurrentTextColors() {
        return errorHelper.getErrorViewCurrentTextColor();
    }

    public TextView getErrorView() {
        return errorHelper.getErrorView();
    }

    /**
     * A null or empty error while display is off returns at once and leaves errorText untouched; a
     * non-empty one turns display on first.
     */
    public void setError(@Nullable final CharSequence error) {
        if (!errorHelper.isErrorEnabled()) {
            if (TextUtils.isEmpty(error)) {
                return;
            }
            setErrorEnabled(true);
        }
        if (!TextUtils.isEmpty(error)) {
            errorText = error;
            errorHelper.showError(error);
            if (editText != null)
            {
                Editable editable = editText.getText();
                CharSequence contentDescription;
                // Example: error "Required" with field text "abc" gives the description
                // "Requiredabc", with no separator.
                contentDescription = editable != null ? error + editable.toString() : error;
                setContentDescription(contentDescription);
            }
        } else {
            errorText = null;
            errorHelper.hideError();
            if (editText != null)
            {
                // Clears the layout's description only when a field has been found; otherwise it
                // is left as it was.
                setContentDescription(null);
            }
        }
    }

    public void setErrorAccessibilityLiveRegion(int id) {
        errorHelper.setErrorAccessibilityLiveRegion(id);
    }

    public void setErrorContentDescription(@Nullable CharSequence id) {
        errorHelper.setErrorContentDescription(id);
    }

    public void setErrorEnabled(boolean isError) {
        errorHelper.setErrorEnabled(isError);
    }

    public void setErrorTextAppearance(@StyleRes int id) {
        errorHelper.setErrorTextAppearance(id);
    }

    public void setErrorTextColor(@Nullable ColorStateList id) {
        errorHelper.setErrorTextColor(id);
    }
}

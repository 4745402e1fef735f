/*
 * Stand-in for miuix's error helper of TextInputLayout (outside UI library): it owns the error
 * line under the input, a TextView added to the layout when errors are enabled and removed when
 * they are not, shown with the error text and hidden when the error is cleared; its appearance,
 * colours, content description and live region are the ones the layout sets.
 */
package miuix.androidbasewidget.widget;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

class TextInputErrorHelper {
    private final TextInputLayout layout;
    private TextView errorView;
    private boolean errorEnabled;
    private int textAppearance;
    private ColorStateList textColor;
    private CharSequence contentDescription;
    private int liveRegion;

    TextInputErrorHelper(TextInputLayout layout) {
        this.layout = layout;
    }

    int getErrorTextAppearance() {
        return textAppearance;
    }

    int getErrorAccessibilityLiveRegion() {
        return liveRegion;
    }

    CharSequence getErrorContentDescription() {
        return contentDescription;
    }

    int getErrorViewCurrentTextColor() {
        return errorView != null ? errorView.getCurrentTextColor() : -1;
    }

    TextView getErrorView() {
        return errorView;
    }

    boolean isErrorEnabled() {
        return errorEnabled;
    }

    void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) {
            return;
        }
        if (enabled) {
            errorView = new TextView(layout.getContext());
            errorView.setVisibility(View.INVISIBLE);
            setErrorTextAppearance(textAppearance);
            setErrorTextColor(textColor);
            setErrorContentDescription(contentDescription);
            setErrorAccessibilityLiveRegion(liveRegion);
            layout.addView(errorView);
        } else {
            hideError();
            layout.removeView(errorView);
            errorView = null;
        }
        errorEnabled = enabled;
    }

    void showError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }

    void hideError() {
        if (errorView != null) {
            errorView.setText(null);
            errorView.setVisibility(View.INVISIBLE);
        }
    }

    void setErrorTextAppearance(int id) {
        textAppearance = id;
        if (errorView != null) {
            layout.applyErrorTextAppearance(errorView, id);
        }
    }

    void setErrorTextColor(ColorStateList colors) {
        textColor = colors;
        if (errorView != null && colors != null) {
            errorView.setTextColor(colors);
        }
    }

    void setErrorContentDescription(CharSequence description) {
        contentDescription = description;
        if (errorView != null) {
            errorView.setContentDescription(description);
        }
    }

    void setErrorAccessibilityLiveRegion(int region) {
        liveRegion = region;
        if (errorView != null) {
            errorView.setAccessibilityLiveRegion(region);
        }
    }
}

/*
 * Draws a checkable preference as a single-choice item, with a check animation and accessibility
 * that reports it as a radio button. onClick marks a pending click and then lets the superclass
 * run the change. notifyChanged counts down the expected refreshes, and onBindViewHolder replays
 * or settles the check drawable through animateCheckButton. When the theme mode is not the default
 * and not legacy, binding also installs card-style background and foreground layers, and
 * applyBackgroundInset later adjusts those layers. An optional internal listener can veto changes
 * and is told of each notifyChanged.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.PreferenceViewHolder;

import com.miui.nortetra.R;

import device.SdkVersion;

import miuix.view.HapticCompat;
import miuix.view.HapticConstants;

import miuix.recyclerview.card.ThemeAttributes;

/**
 * A {@link BaseCheckBoxPreference} shown as a single choice item.
 */
public class SingleChoicePreference extends BaseCheckBoxPreference implements Checkable, CardStyleAware, ChoiceHolder {
    private CompoundButton checkBox;
    private String value;
    /**
     * Set to 2 by onClick and lowered by each notifyChanged, so a value still above 0 at bind time
     * makes the drawable jump straight to its end state.
     */
    private int animationCount;
    private boolean animationReady = true;
    private boolean notifiedChange;
    private boolean useLegacyStyle;
    private int themeMode;
    private View itemView;
    /**
     * True from onClick until the next bind of a checked item consumes it, or until a listener
     * rejects the change.
     */
    private boolean clickPending;
    /**
     * Stop action posted to the button; onDetached removes it.
     */
    private Runnable pendingStopTask;
    private Context context;
    private OnPreferenceChangeInternalListener changeListener;


    public SingleChoicePreference(Context context) {
        this(context, null);
    }

    public SingleChoicePreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.singleChoicePreferenceStyle);
    }

    public SingleChoicePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SingleChoicePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChoicePreference, defStyleAttr, defStyleRes);
        value = a.getString(R.styleable.ChoicePreference_android_value);
        // Defaults to 1 when the theme does not define the attribute.
        themeMode = ThemeAttributes.resolveInt(context, R.attr.preferenceCardStyleEnable, 1);
        // Legacy style means mode 2, or mode 1 when SdkVersion.getLevel() is above 1; legacy items
        // keep their own background and are never card style.
        useLegacyStyle = themeMode == 2 || (SdkVersion.getLevel() > 1 && themeMode == 1);
        a.recycle();
    }

    private boolean isDefaultMode() {
        return -1 == themeMode;
    }

    /**
     * Title and summary are hidden from accessibility and their text is merged into the item's
     * description, separated by one space. A checked item is reported as not clickable.
     */
    private void setupAccessibility(final View titleView, final View summaryView) {
        ViewCompat.setAccessibilityDelegate(itemView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                info.setChecked(isChecked());
                StringBuilder desc = new StringBuilder();
                if (titleView instanceof TextView) {
                    titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    desc.append(((TextView) titleView).getText());
                }
                if (summaryView instanceof TextView) {
                    summaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    if (desc.length() > 0) {
                        desc.append(" ");
                    }
                    desc.append(((TextView) summaryView).getText());
                }
                if (desc.length() > 0) {
                    info.setContentDescription(desc.toString());
                }
                info.setClassName(RadioButton.class.getName());
                info.setClickable(!isChecked());
                if (isChecked()) {
                    // A checked item offers no click action.
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                }
            }
        });
    }

    /**
     * With animating true, a running animation is reset and restarted. Otherwise a start followed
     * by stop moves the drawable to its final frame. After a change notification with no preceding
     * click, the stop is instead posted, so the animation runs for one frame before it ends. All
     * three animation flags are then cleared.
     */
    private void animateCheckButton(CompoundButton button, boolean animating) {
        Drawable buttonDrawable = button.getButtonDrawable();
        if (buttonDrawable instanceof StateListDrawable) {
            StateListDrawable btnDrawable = (StateListDrawable) buttonDrawable;
            Drawable current = btnDrawable.getCurrent();
            if (current instanceof AnimatedVectorDrawable) {
                AnimatedVectorDrawable vectorDrawable = (AnimatedVectorDrawable) current;
                if (animating) {
                    if (vectorDrawable.isRunning()) {
                        vectorDrawable.stop();
                        vectorDrawable.reset();
                    }
                    vectorDrawable.start();
                } else if (!vectorDrawable.isRunning()) {
                    if (animationCount > 0) {
                        vectorDrawable.start();
                        vectorDrawable.stop();
                    } else if (notifiedChange && !animationReady) {
                        vectorDrawable.start();
                        pendingStopTask = vectorDrawable::stop;
                        button.post(pendingStopTask);
                    } else {
                        vectorDrawable.start();
                        vectorDrawable.stop();
                    }
                    animationCount = 0;
                    animationReady = false;
                    notifiedChange = false;
                }
            }
        }
    }

    @Override
    public boolean isCardStyle() {
        return !isDefaultMode() && !useLegacyStyle;
    }

    /**
     * Requires onBindViewHolder to have installed the card-style LayerDrawable background on
     * itemView first. With a 16 px margin and an inset of 8, the first layer is inset 24 px on the
     * left and on the right.
     */
    @Override
    public void applyBackgroundInset(PreferenceViewHolder holder, int inset) {
        if (!useLegacyStyle) {
            int horizonMarginDp = (int) context.getResources().getDimension(R.dimen.miuix_preference_item_margin_start);
            Drawable drawable = itemView.getBackground();
            LayerDrawable background = (LayerDrawable) drawable;
            background.setLayerInset(0, horizonMarginDp + inset, 0, horizonMarginDp + inset, 0);
            Drawable foreground = itemView.getForeground();
            if (foreground instanceof LayerDrawable) {
                ((LayerDrawable) foreground).setLayerInset(0, horizonMarginDp + inset, 0, horizonMarginDp + inset, 0);
            }
        }
    }

    @Override
    public boolean callChangeListener(Object newValue) {
        // The internal listener is asked first, so a veto from it skips the superclass listener.
        boolean result = (changeListener == null || changeListener.onPreferenceChange(this, newValue)) && super.callChangeListener(newValue);
        // A rejected change clears the pending click, so onClick plays no haptic feedback and the
        // next bind does not animate.
        if (!result && clickPending) {
            clickPending = false;
        }
        return result;
    }

    public String getValue() {
        return value;
    }

    @Override
    protected void notifyChanged() {
        super.notifyChanged();
        // The decrement stops at 0, so refreshes without a click never make the count negative.
        if (animationCount > 0) {
            animationCount--;
        }
        notifiedChange = true;
        if (changeListener != null) {
            changeListener.notifyPreferenceChanged(this);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        itemView = holder.itemView;
        // Card style: the background and foreground are rebuilt on every bind, with the foreground
        // chosen for a light or dark theme.
        if (!isDefaultMode() && !useLegacyStyle) {
            Resources res = getContext().getResources();
            int foreground_resId = ThemeAttributes.resolveBoolean(getContext(), R.attr.isLightTheme, true) ? R.drawable.miuix_preference_single_choice_foregorund_light : R.drawable.miuix_preference_single_choice_foregorund_dark;
            Drawable background = ResourcesCompat.getDrawable(res, R.drawable.miuix_preference_single_choice_background, getContext().getTheme());
            Drawable foreground = ResourcesCompat.getDrawable(res, foreground_resId, getContext().getTheme());
            itemView.setBackground(background);
            itemView.setForeground(foreground);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // The bottom margin is 12 dp converted to pixels; at density 3.0 it is 36 px. The top
            // margin is forced to 0.
            int marginBottom = (int) (12 * res.getDisplayMetrics().density);
            params.setMargins(params.leftMargin, 0, params.rightMargin, marginBottom);
        }
        View tvTitle = holder.itemView.findViewById(android.R.id.title);
        if (tvTitle instanceof Checkable) {
            ((Checkable) tvTitle).setChecked(isChecked());
        }
        View tvSummary = holder.itemView.findViewById(android.R.id.summary);
        if (tvSummary instanceof Checkable) {
            ((Checkable) tvSummary).setChecked(isChecked());
        }
        View button = holder.itemView.findViewById(android.R.id.checkbox);
        // Only a checked item reaches animateCheckButton, and the pending click is cleared here
        // whether or not it animated.
        if (button != null && button instanceof CompoundButton && isChecked()) {
            checkBox = (CompoundButton) button;
            animateCheckButton(checkBox, clickPending);
            clickPending = false;
        }
        if (isAccessibilityDelegateEnabled()) {
            if (button != null) {
                button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            setupAccessibility(tvTitle, tvSummary);
        }
    }

    @Override
    protected void onClick() {
        // These flags are set before super.onClick so that the change and the rebind it triggers
        // can see the click.
        clickPending = true;
        animationCount = 2;
        animationReady = false;
        super.onClick();
        // clickPending can be cleared during super.onClick by a rejected change; feedback is
        // played only for an accepted click on a bound view.
        if (clickPending && itemView != null) {
            HapticCompat.performHapticFeedbackAsync(itemView, HapticConstants.CHOICE_FEEDBACK, HapticConstants.FALLBACK_FEEDBACK);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        // Drop the pending stop task so it no longer holds the button.
        if (checkBox != null) {
            checkBox.removeCallbacks(pendingStopTask);
            checkBox = null;
        }
        pendingStopTask = null;
    }


    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    void setOnPreferenceChangeInternalListener(OnPreferenceChangeInternalListener listener) {
        changeListener = listener;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void toggle() {
        // Toggling goes through setChecked, so it uses the same state path as a direct check
        // change.
        setChecked(!isChecked());
    }
}

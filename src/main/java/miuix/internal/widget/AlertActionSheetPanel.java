/*
 * Caps the height of an action sheet panel and, when its content overflows, shrinks the action
 * list so the cancel button still fits. The constructor reads the dimensions and the screen size
 * once, and onConfigurationChanged refreshes the screen size and the height cap. onMeasure picks a
 * height limit first: in free-form mode the window height minus the bar insets, otherwise 70% of
 * the screen. It then lets LinearLayout measure, then measures the first two children again
 * against that limit.
 */
package miuix.internal.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import display.DisplayUtils;
import display.ScreenUtils;
import display.WindowUtils;

import com.miui.nortetra.R;

import device.FeatureFlags;
import device.FreeFormUtils;

public class AlertActionSheetPanel extends LinearLayout {
    private Context mContext;

    /**
     * Filled in place by DisplayUtils.getScreenSize in loadDimens and onConfigurationChanged;
     * onMeasure reads it for the orientation and large-screen checks.
     */
    private final Point mScreenSize = new Point();

    /**
     * Seventy percent of the screen height, truncated, for example 2400 px gives 1680; it is only
     * applied outside free-form mode.
     */
    private int maxHeight;

    private int tabletBottomHeight;
    private int phoneBottomHeight;
    private int widthMargin;

    /**
     * Added once to the panel height, above the cancel button, whether or not a cancel button
     * exists.
     */
    private int mSeparateItemMarginTop;

    public AlertActionSheetPanel(Context context) {
        this(context, null);
    }

    public AlertActionSheetPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertActionSheetPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        mContext = context;
        loadDimens(mContext);
    }

    private void loadDimens(Context context) {
        Resources resources = context.getResources();
        mSeparateItemMarginTop = resources.getDimensionPixelSize(R.dimen.miuix_appcompat_action_sheet_content_separate_item_margin_top);

        DisplayUtils.getScreenSize(context, mScreenSize);

        phoneBottomHeight = context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_dialog_freeform_bottom_height_phone_t);
        tabletBottomHeight = context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_dialog_freeform_bottom_height_tablet_t);
        widthMargin = context.getResources().getDimensionPixelSize(R.dimen.miuix_appcompat_dialog_width_margin);
        maxHeight = (int) (mScreenSize.y * 0.7f);
    }

    /**
     * Window height minus a top and a bottom reserve. System bar insets are only read on API 30
     * and later and while the view has root insets. A side reporting zero falls back to the
     * device-type bottom height plus widthMargin, for example a 1600 px window, no insets, 40 + 20
     * per side gives 1480.
     */
    private int getAvailableMaxHeightInFreeForm() {
        int top = 0, bottom = 0;
        int currentSDK = Build.VERSION.SDK_INT;
        WindowInsets windowInsets = getRootWindowInsets();

        if (windowInsets != null && currentSDK >= Build.VERSION_CODES.R) {
            Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            top = systemBars.top;
            bottom = systemBars.bottom;
        }

        /* no system bars reported, fall back to the default height */
        if (top == 0) {
            top = FeatureFlags.IS_TABLET ? tabletBottomHeight + widthMargin : phoneBottomHeight + widthMargin;
        }

        if (bottom == 0) {
            bottom = FeatureFlags.IS_TABLET ? tabletBottomHeight + widthMargin : phoneBottomHeight + widthMargin;
        }

        Point screenSize = ScreenUtils.getWindowSize(mContext);

        return screenSize.y - (top + bottom);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DisplayUtils.getScreenSize(mContext, mScreenSize);
        maxHeight = (int) (mScreenSize.y * 0.7f);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Shrink mode only disables the 70% cap below; free-form mode is checked first and still
        // applies.
        boolean isShrinkFreeForm = FeatureFlags.SUPPORT_SHRINK_FREE_FORM
                && FreeFormUtils.isInShrinkMode(getContext());

        boolean isScreenPortrait = mScreenSize.y > mScreenSize.x;
        // Counts as large when the screen height is at least 500 dp, so landscape on such devices
        // is capped too.
        boolean isLargeScreenDevice = WindowUtils.px2dp(mContext, mScreenSize.y) >= 500;
        // Here the available height replaces the parent's size unless the parent offered less.
        if (ScreenUtils.isFreeFormMode(mContext)) {
            int maxAvailableHeight = getAvailableMaxHeightInFreeForm();
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                maxAvailableHeight = Math.min(maxAvailableHeight, heightSize);
            }
            heightSize = maxAvailableHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxAvailableHeight, MeasureSpec.AT_MOST);
        } else if (!isShrinkFreeForm && (isScreenPortrait || isLargeScreenDevice) && heightSize > maxHeight) {
            heightSize = maxHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reads back the possibly rewritten spec, so the overflow check uses the capped height.
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        ViewGroup cancelBtn = null;
        ViewGroup actionView = null;

        // Child 0 is taken as the action list and child 1 as the cancel button, both cast to
        // ViewGroup; with fewer than two children the size from super.onMeasure stands.
        if (getChildCount() >= 2) {
            actionView = (ViewGroup) getChildAt(0);
            cancelBtn = (ViewGroup) getChildAt(1);
        }

        int measuredHeight = mSeparateItemMarginTop;
        int cancelBtnHeight = 0;

        if (cancelBtn != null) {
            measureChild(cancelBtn, widthMeasureSpec, heightMeasureSpec);
            cancelBtnHeight = cancelBtn.getMeasuredHeight();
            measuredHeight += cancelBtnHeight;
        }

        int actionViewHeight = 0;
        if (actionView != null) {
            measureChild(actionView, widthMeasureSpec, heightMeasureSpec);
            actionViewHeight = actionView.getMeasuredHeight();
        }

        // shrink the action list so that the cancel button still fits
        if (actionViewHeight + cancelBtnHeight + mSeparateItemMarginTop > heightSize && actionView != null) {
            int adjustedHeight = heightSize - cancelBtnHeight - mSeparateItemMarginTop;
            actionView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(adjustedHeight, MeasureSpec.EXACTLY));
            measuredHeight += actionView.getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }

    }
}

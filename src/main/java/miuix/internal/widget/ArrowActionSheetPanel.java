/*
 * Lays out a content panel with an arrow image pointing out from one of its edges, chosen by an
 * ArrowMode and mirrored for right-to-left layouts. onMeasure sets the arrow drawable if the arrow
 * has none, lets FrameLayout measure both children, then measureContent caps the content height
 * and sizes the panel as content plus arrow thickness along one axis. onLayout places the arrow
 * first with getArrowPosition and then derives the content's corner from that point with
 * getContentPosition, so the two switch statements must stay each other's inverse. setArrowMode
 * must be called before the first measure, and the inflated layout must contain both child ids.
 */
package miuix.internal.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.miui.nortetra.R;
import miuix.internal.widget.ArrowActionSheet.ArrowMode;

import app.audio.ThemeUtils;

public class ArrowActionSheetPanel extends FrameLayout {
    private Context context;

    /**
     * Both are bound by id in onFinishInflate and stay null otherwise, so measuring or laying out
     * a panel built without that layout dereferences null.
     */
    private ViewGroup contentView;
    private AppCompatImageView arrowView;

    /**
     * Null until setArrowMode; a Java switch on a null enum throws NullPointerException, so the
     * first onMeasure needs it set.
     */
    private ArrowMode arrowMode;
    private ArrowMode drawableArrowMode;

    private int panelRadius;
    /**
     * In corner modes, the distance along the edge between the panel's corner and the arrow.
     */
    private int linkOffset;
    private int arrowLongSide;
    private int arrowShortSide;
    /**
     * Upper bound for the whole panel height in top and bottom modes (content plus arrow) and for
     * the content alone in side modes.
     */
    private int maxContentHeight;

    public ArrowActionSheetPanel(@NonNull Context context) {
        this(context, null);
    }

    public ArrowActionSheetPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowActionSheetPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        this.context = context;

        Resources resources = context.getResources();
        panelRadius = resources.getDimensionPixelSize(R.dimen.miuix_appcompat_action_sheet_content_panel_radius);
        linkOffset = resources.getDimensionPixelSize(R.dimen.miuix_appcompat_action_sheet_arrow_icon_link_offset);
        arrowLongSide = resources.getDimensionPixelSize(R.dimen.miuix_appcompat_action_sheet_arrow_icon_long_side);
        arrowShortSide = resources.getDimensionPixelSize(R.dimen.miuix_appcompat_action_sheet_arrow_icon_short_side);
        maxContentHeight = resources.getDimensionPixelSize(R.dimen.miuix_appcompat_action_sheet_arrow_content_panel_max_height);
    }

    /**
     * Returns the arrow's top-left corner in panel coordinates, used directly as its layout left
     * and top. It is computed from the content's measured size as if the content started at the
     * origin. In side modes the arrow sits at x 0 or at the content width; in top and bottom modes
     * it sits at y 0 or at the content height. Some branches read the arrow's last laid-out size
     * with getWidth and getHeight, others its measured size.
     */
    private Point getArrowPosition(ArrowMode arrowMode) {
        Point arrowMidPoint = new Point();
        int measuredWidth;
        int measuredHeight;

        boolean isRtl = ThemeUtils.isRtl(this);

        switch (arrowMode) {
            // Vertically centred, for example content 400 and arrow 40 gives y = 200 - 20 = 180.
            case ARROW_LEFT_MODE:
                measuredHeight = contentView.getMeasuredHeight();
                // In right-to-left layouts a left arrow is drawn on the right, just past the
                // content's width.
                if (isRtl) {
                    arrowMidPoint.x = contentView.getMeasuredWidth();
                    arrowMidPoint.y = measuredHeight / 2 - arrowView.getHeight() / 2;
                } else {
                    arrowMidPoint.x = 0;
                    arrowMidPoint.y = measuredHeight / 2 - arrowView.getHeight() / 2;
                }
                break;
            case ARROW_LEFT_TOP_MODE:
                if (isRtl) {
                    arrowMidPoint.x = contentView.getMeasuredWidth();
                    arrowMidPoint.y = linkOffset;
                } else {
                    arrowMidPoint.x = 0;
                    arrowMidPoint.y = linkOffset;
                }
                break;
            // Keeps linkOffset between the arrow's bottom and the content's bottom, for example
            // 400 - 24 - 40 = 336.
            case ARROW_LEFT_BOTTOM_MODE:
                if (isRtl) {
                    arrowMidPoint.x = contentView.getMeasuredWidth();
                    arrowMidPoint.y = contentView.getMeasuredHeight() - linkOffset - arrowView.getMeasuredHeight();
                } else {
                    arrowMidPoint.x = 0;
                    arrowMidPoint.y = contentView.getMeasuredHeight() - linkOffset - arrowView.getHeight();
                }
                break;
            // Horizontally centred, for example content 300 and arrow 40 gives x = 150 - 20 = 130.
            case ARROW_TOP_MODE:
                measuredWidth = contentView.getMeasuredWidth();
                arrowMidPoint.x = measuredWidth / 2 - arrowView.getWidth() / 2;
                arrowMidPoint.y = 0;
                break;
            case ARROW_TOP_LEFT_MODE: {
                // Mirrored so the arrow keeps linkOffset from the right end instead of the left.
                if (isRtl) {
                    measuredWidth = contentView.getMeasuredWidth();
                    arrowMidPoint.x = measuredWidth - linkOffset - arrowView.getWidth();
                    arrowMidPoint.y = 0;
                } else {
                    arrowMidPoint.x = linkOffset;
                    arrowMidPoint.y = 0;
                }
                break;
            }
            case ARROW_TOP_RIGHT_MODE: {
                if (isRtl) {
                    arrowMidPoint.x = linkOffset;
                    arrowMidPoint.y = 0;
                } else {
                    measuredWidth = contentView.getMeasuredWidth();
                    arrowMidPoint.x = measuredWidth - linkOffset - arrowView.getWidth();
                    arrowMidPoint.y = 0;
                }
                break;
            }
            // Outside right-to-left layouts the arrow starts where the content ends, so the panel
            // is content width plus arrow width wide.
            case ARROW_RIGHT_MODE: {
                if (isRtl) {
                    arrowMidPoint.x = 0;
                    arrowMidPoint.y = contentView.getMeasuredHeight() / 2 - arrowView.getHeight() / 2;
                } else {
                    arrowMidPoint.x = contentView.getMeasuredWidth();
                    arrowMidPoint.y = contentView.getMeasuredHeight() / 2 - arrowView.getHeight() / 2;
                }
                break;
            }
            case ARROW_RIGHT_TOP_MODE: {
                if (isRtl) {
                    arrowMidPoint.x = 0;
                    arrowMidPoint.y = linkOffset;
                } else {
                    arrowMidPoint.x = contentView.getMeasuredWidth();
                    arrowMidPoint.y = linkOffset;
                }
                break;
            }
            case ARROW_RIGHT_BOTTOM_MODE: {
                if (isRtl) {
                    arrowMidPoint.x = 0;
                    arrowMidPoint.y = contentView.getMeasuredHeight() - linkOffset - arrowView.getHeight();
                } else {
                    arrowMidPoint.x = contentView.getMeasuredWidth();
                    arrowMidPoint.y = contentView.getMeasuredHeight() - linkOffset - arrowView.getMeasuredHeight();
                }
                break;
            }
            // The arrow hangs below the content, starting at the content's bottom.
            case ARROW_BOTTOM_MODE:
                measuredWidth = contentView.getMeasuredWidth();
                arrowMidPoint.x = measuredWidth / 2 - arrowView.getWidth() / 2;
                arrowMidPoint.y = contentView.getMeasuredHeight();
                break;
            case ARROW_BOTTOM_LEFT_MODE:
                if (isRtl) {
                    measuredWidth = contentView.getMeasuredWidth();
                    arrowMidPoint.x = measuredWidth - linkOffset - arrowView.getWidth();
                    arrowMidPoint.y = contentView.getMeasuredHeight();
                } else {
                    arrowMidPoint.x = linkOffset;
                    arrowMidPoint.y = contentView.getMeasuredHeight();
                }
                break;
            case ARROW_BOTTOM_RIGHT_MODE:
                if (isRtl) {
                    arrowMidPoint.x = linkOffset;
                    arrowMidPoint.y = contentView.getMeasuredHeight();
                } else {
                    measuredWidth = contentView.getMeasuredWidth();
                    arrowMidPoint.x = measuredWidth - linkOffset - arrowView.getWidth();
                    arrowMidPoint.y = contentView.getMeasuredHeight();
                }
                break;
            default:
                break;
        }
        return arrowMidPoint;
    }

    /**
     * Inverts getArrowPosition to find the content's top-left corner. Across the arrow's edge it
     * always undoes the arrow offset, so the content lands at 0 on that axis. Along the arrow axis
     * it lands at 0 or at the arrow's thickness, for example arrow y 180 in left mode gives 180 -
     * (400 - 40) / 2 = 0. No default branch exists, so an unmatched mode leaves the point at (0,
     * 0).
     */
    private Point getContentPosition(ArrowMode arrowMode, Point arrowMidPoint) {
        Point point = new Point();
        int arrowWidth;
        int contentWidth;

        boolean isRtl = ThemeUtils.isRtl(this);

        switch (arrowMode) {
            // The content is placed after the arrow outside right-to-left layouts (x = 0 + arrow
            // width) and before it inside them (x = content width - content width = 0).
            case ARROW_LEFT_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x - contentView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight()) / 2;
                } else {
                    point.x = arrowMidPoint.x + arrowView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight()) / 2;
                }
                break;
            case ARROW_LEFT_TOP_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x - contentView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - linkOffset;
                } else {
                    point.x = arrowMidPoint.x + arrowView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - linkOffset;
                }
                break;
            // Undoes the bottom offset: 336 - (400 - 40 - 24) = 0.
            case ARROW_LEFT_BOTTOM_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x - contentView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight() - linkOffset);
                } else {
                    point.x = arrowMidPoint.x + arrowView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight() - linkOffset);
                }
                break;
            // Example: 130 - (300 - 40) / 2 = 0, and y moves below the arrow by its height.
            case ARROW_TOP_MODE:
                arrowWidth = arrowView.getMeasuredWidth();
                contentWidth = contentView.getMeasuredWidth();
                point.x = arrowMidPoint.x - (contentWidth - arrowWidth) / 2;
                point.y = arrowMidPoint.y + arrowView.getMeasuredHeight();
                break;
            case ARROW_TOP_LEFT_MODE:
                // Right-to-left inverse of the mirrored arrow x, again giving 0.
                if (isRtl) {
                    point.x = arrowMidPoint.x - (contentView.getMeasuredWidth() - arrowView.getMeasuredWidth() - linkOffset);
                    point.y = arrowMidPoint.y + arrowView.getMeasuredHeight();
                } else {
                    point.x = arrowMidPoint.x - linkOffset;
                    point.y = arrowMidPoint.y + arrowView.getMeasuredHeight();
                }
                break;
            case ARROW_TOP_RIGHT_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x - linkOffset;
                    point.y = arrowMidPoint.y + arrowView.getMeasuredHeight();
                } else {
                    point.x = arrowMidPoint.x - (contentView.getMeasuredWidth() - arrowView.getMeasuredWidth() - linkOffset);
                    point.y = arrowMidPoint.y + arrowView.getMeasuredHeight();
                }
                break;
            // Mirror of the left modes: outside right-to-left layouts x = content width - content
            // width = 0, and inside them the content follows the arrow.
            case ARROW_RIGHT_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x + arrowView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight()) / 2;
                } else {
                    point.x = arrowMidPoint.x - contentView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight()) / 2;
                }

                break;
            case ARROW_RIGHT_TOP_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x + arrowView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - linkOffset;
                } else {
                    point.x = arrowMidPoint.x - contentView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - linkOffset;
                }

                break;
            case ARROW_RIGHT_BOTTOM_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x + arrowView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight() - linkOffset);
                } else {
                    point.x = arrowMidPoint.x - contentView.getMeasuredWidth();
                    point.y = arrowMidPoint.y - (contentView.getMeasuredHeight() - arrowView.getMeasuredHeight() - linkOffset);
                }
                break;
            // The arrow sits at the content height, so subtracting it puts the content at y 0
            // above the arrow.
            case ARROW_BOTTOM_MODE:
                arrowWidth = arrowView.getMeasuredWidth();
                contentWidth = contentView.getMeasuredWidth();
                point.x = arrowMidPoint.x - (contentWidth - arrowWidth) / 2;
                point.y = arrowMidPoint.y - contentView.getMeasuredHeight();
                break;
            case ARROW_BOTTOM_LEFT_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x - (contentView.getMeasuredWidth() - arrowView.getMeasuredWidth() - linkOffset);
                    point.y = arrowMidPoint.y - contentView.getMeasuredHeight();
                } else {
                    point.x = arrowMidPoint.x - linkOffset;
                    point.y = arrowMidPoint.y - contentView.getMeasuredHeight();
                }
                break;
            case ARROW_BOTTOM_RIGHT_MODE:
                if (isRtl) {
                    point.x = arrowMidPoint.x - linkOffset;
                    point.y = arrowMidPoint.y - contentView.getMeasuredHeight();
                } else {
                    point.x = arrowMidPoint.x - (contentView.getMeasuredWidth() - arrowView.getMeasuredWidth() - linkOffset);
                    point.y = arrowMidPoint.y - contentView.getMeasuredHeight();
                }
                break;
        }
        return point;
    }

    /**
     * Must run before layoutContent, because the returned corner is the input for the content's
     * position.
     */
    private Point layoutArrow() {
        Point middlePoint = getArrowPosition(arrowMode);
        arrowView.layout(middlePoint.x,
                middlePoint.y,
                middlePoint.x + arrowView.getMeasuredWidth(),
                middlePoint.y + arrowView.getMeasuredHeight());

        return middlePoint;
    }

    /**
     * Uses the content's current measured size, so it relies on measureContent having run in the
     * latest measure pass.
     */
    private void layoutContent(Point middlePoint) {
        Point contentPosition = getContentPosition(arrowMode, middlePoint);
        contentView.layout(contentPosition.x,
                contentPosition.y, contentPosition.x + contentView.getMeasuredWidth(),
                contentPosition.y + contentView.getMeasuredHeight());
    }

    /**
     * Picks a light or dark arrow image by night mode and edge. Left and right images swap in
     * right-to-left layouts, matching the mirrored positions; top and bottom images never swap.
     * onMeasure calls this while the arrow has no drawable or the mode has changed since the last
     * image was set.
     */
    private void updateArrowDrawable(ArrowMode arrowMode) {
        Drawable arrowDrawable = null;
        boolean isNightMode = ThemeUtils.isNightMode(context);
        boolean isRtl = ThemeUtils.isRtl(this);

        switch (arrowMode) {
            case ARROW_LEFT_MODE:
            case ARROW_LEFT_TOP_MODE:
            case ARROW_LEFT_BOTTOM_MODE:
                if (isRtl) {
                    arrowDrawable = AppCompatResources.getDrawable(context, isNightMode ? R.drawable.miuix_appcompat_arrow_action_sheet_right_dark : R.drawable.miuix_appcompat_arrow_action_sheet_right_light);
                } else {
                    arrowDrawable = AppCompatResources.getDrawable(context, isNightMode ? R.drawable.miuix_appcompat_arrow_action_sheet_left_dark : R.drawable.miuix_appcompat_arrow_action_sheet_left_light);
                }

                break;
            case ARROW_TOP_MODE:
            case ARROW_TOP_LEFT_MODE:
            case ARROW_TOP_RIGHT_MODE:
                arrowDrawable = AppCompatResources.getDrawable(context, isNightMode ? R.drawable.miuix_appcompat_arrow_action_sheet_top_dark : R.drawable.miuix_appcompat_arrow_action_sheet_top_light);
                break;
            case ARROW_RIGHT_MODE:
            case ARROW_RIGHT_TOP_MODE:
            case ARROW_RIGHT_BOTTOM_MODE:
                if (isRtl) {
                    arrowDrawable = AppCompatResources.getDrawable(context, isNightMode ? R.drawable.miuix_appcompat_arrow_action_sheet_left_dark : R.drawable.miuix_appcompat_arrow_action_sheet_left_light);
                } else {
                    arrowDrawable = AppCompatResources.getDrawable(context, isNightMode ? R.drawable.miuix_appcompat_arrow_action_sheet_right_dark : R.drawable.miuix_appcompat_arrow_action_sheet_right_light);
                }
                break;
            case ARROW_BOTTOM_MODE:
            case ARROW_BOTTOM_LEFT_MODE:
            case ARROW_BOTTOM_RIGHT_MODE:
                arrowDrawable = AppCompatResources.getDrawable(context, isNightMode ? R.drawable.miuix_appcompat_arrow_action_sheet_bottom_dark : R.drawable.miuix_appcompat_arrow_action_sheet_bottom_light);
                break;
        }
        arrowView.setImageDrawable(arrowDrawable);
        drawableArrowMode = arrowMode;
    }

    /**
     * Caps the content height for the current mode, then replaces FrameLayout's measured size.
     * When the content is re-measured, its width is held at its measured value with an EXACTLY
     * spec and its height limited with AT_MOST. Example in top mode: cap 600, arrow 40, content
     * 700 is re-measured within 560, giving a panel of 560 + 40 = 600. The final size ignores the
     * parent's specs.
     */
    private void measureContent() {
        final int arrowWidth = arrowView.getMeasuredWidth();
        final int arrowHeight = arrowView.getMeasuredHeight();
        final int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();

        if (arrowMode == ArrowMode.ARROW_TOP_LEFT_MODE ||
                arrowMode == ArrowMode.ARROW_TOP_RIGHT_MODE ||
                arrowMode == ArrowMode.ARROW_BOTTOM_LEFT_MODE ||
                arrowMode == ArrowMode.ARROW_BOTTOM_RIGHT_MODE ||
                arrowMode == ArrowMode.ARROW_TOP_MODE ||
                arrowMode == ArrowMode.ARROW_BOTTOM_MODE) {

            if (contentHeight > maxContentHeight - arrowHeight) {
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxContentHeight - arrowHeight, MeasureSpec.AT_MOST);
                measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
                contentHeight = contentView.getMeasuredHeight();
            }
        } else if (arrowMode == ArrowMode.ARROW_LEFT_MODE ||
                arrowMode == ArrowMode.ARROW_RIGHT_MODE ||
                arrowMode == ArrowMode.ARROW_LEFT_TOP_MODE ||
                arrowMode == ArrowMode.ARROW_LEFT_BOTTOM_MODE ||
                arrowMode == ArrowMode.ARROW_RIGHT_TOP_MODE ||
                arrowMode == ArrowMode.ARROW_RIGHT_BOTTOM_MODE) {

            // Side modes cap only the content, because the arrow adds width rather than height.
            if (contentHeight > maxContentHeight) {
                int widthMeasureSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
                int heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxContentHeight, MeasureSpec.AT_MOST);
                measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
                contentHeight = contentView.getMeasuredHeight();
            }
        }

        // Top and bottom modes stack arrow and content vertically; side modes place them side by
        // side.
        if (arrowMode == ArrowMode.ARROW_TOP_LEFT_MODE ||
                arrowMode == ArrowMode.ARROW_TOP_RIGHT_MODE ||
                arrowMode == ArrowMode.ARROW_BOTTOM_LEFT_MODE ||
                arrowMode == ArrowMode.ARROW_BOTTOM_RIGHT_MODE ||
                arrowMode == ArrowMode.ARROW_TOP_MODE ||
                arrowMode == ArrowMode.ARROW_BOTTOM_MODE) {

            setMeasuredDimension(contentWidth, contentHeight + arrowHeight);

        } else if (arrowMode == ArrowMode.ARROW_LEFT_MODE ||
                arrowMode == ArrowMode.ARROW_RIGHT_MODE ||
                arrowMode == ArrowMode.ARROW_LEFT_TOP_MODE ||
                arrowMode == ArrowMode.ARROW_LEFT_BOTTOM_MODE ||
                arrowMode == ArrowMode.ARROW_RIGHT_TOP_MODE ||
                arrowMode == ArrowMode.ARROW_RIGHT_BOTTOM_MODE) {

            setMeasuredDimension(contentWidth + arrowWidth, contentHeight);
        }
    }

    /**
     * Binds the two children by id; the rest of the class assumes both are found.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        arrowView = findViewById(R.id.action_sheet_arrow_view);
        contentView = findViewById(R.id.action_sheet_content);
    }

    /**
     * FrameLayout first places the children by its own rules; the arrow and content positions
     * below then replace them.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        Point middlePoint = layoutArrow();
        layoutContent(middlePoint);

    }

    /**
     * The drawable is set before super.onMeasure so the arrow is measured with its image size, and
     * measureContent reads the sizes that measurement produces.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (arrowView.getDrawable() == null || drawableArrowMode != arrowMode) {
            updateArrowDrawable(arrowMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureContent();

    }

    /**
     * Only stores the mode without requesting layout, so it takes effect on the next measure and
     * layout pass.
     */
    public void setArrowMode(ArrowMode arrowMode) {
        this.arrowMode = arrowMode;
    }
}

/*
 * Shows a gallery preference that either pages horizontally through layouts named in a resource
 * array or shows one inflated layout, with an outer title and summary below it. The constructors
 * read the layout, title and summary resources from styled attributes. The first bind builds the
 * pager, its page indicator and two page-change callbacks, and GalleryAdapter inflates one page
 * per layout id with its own title and summary. When accessibility is on, the root is exposed as
 * one slider-like node whose text lives in contentDescription, and both the page callback and the
 * delegates use that field. onDetached unregisters the callbacks.
 */
package miuix.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.OriginalViewPager2;

import com.miui.nortetra.R;

import miuix.miuixbasewidget.widget.PageIndicator;
import miuix.viewpager2.widget.ViewPager2;
import display.DisplayUtils;

/**
 * 相册图片轮播 Preference
 *
 */
public class GalleryPreference extends BasePreference {

    /**
     * Resource id of the single layout used when no layout array is given; 0 means none.
     */
    private int layoutResId;
    private Context context;
    private LayoutInflater inflater;

    private LinearLayout rootLayout;
    private ViewPager2 viewPager;
    private PageIndicator pageIndicator;

    /**
     * Created only when accessibility is enabled at first bind; keeps the spoken description in
     * step with the selected page.
     */
    private OriginalViewPager2.OnPageChangeCallback pageSelectedCallback;
    private OriginalViewPager2.OnPageChangeCallback pageScrollCallback;

    /**
     * Null when no layout array attribute is set, which makes the first bind take the
     * single-layout path instead of building a pager.
     */
    private int[] layoutIds;
    /**
     * Per-page texts indexed by pager position; either array may be null or shorter than
     * layoutIds, and pages past its end hide that text.
     */
    private CharSequence[] titleArray;
    private CharSequence[] summaryArray;
    /**
     * Until the first bind these may be detached placeholder views made by setTitle or setSummary;
     * the bind swaps in the holder's real views.
     */
    private TextView titleView;
    private TextView summaryView;
    private boolean cardEnabled;
    private CharSequence titleText;
    private CharSequence summaryText;
    /**
     * Shared between the page-selected callback and both accessibility delegates; the delegates
     * read it each time node info is built, so page changes show up in what is announced.
     */
    private String contentDescription;

    public GalleryPreference(Context context) {
        this(context, null);
    }

    @Override
    public void setSummary(int summary) {
        // Resolves the string through the context, then uses the CharSequence overload so both
        // paths update the same field and view.
        setSummary(context.getString(summary));
    }

    @Override
    public void setTitle(int titleResId) {
        setTitle(context.getString(titleResId));
    }

    public GalleryPreference(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setSummary(CharSequence summary) {
        // Only the local field and view are updated here; the first bind reads summaryText to fill
        // in the real view.
        summaryText = summary;
        // Called before any bind, there is no view yet, so a detached TextView takes the text and
        // keeps the later setText from hitting null.
        if (summaryView == null) {
            summaryView = new TextView(context);
        }
        summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        summaryView.setText(summary);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleText = title;
        if (titleView == null) {
            titleView = new TextView(context);
        }
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }

    public GalleryPreference(
            Context context, AttributeSet attrs, int defStyleAttr) {
        // Falls back to the library's gallery preference style when no style resource is given.
        this(context, attrs, defStyleAttr, R.style.Miuix_Preference_GalleryPreference);
    }

    public GalleryPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        inflater = LayoutInflater.from(context);

        // The resource ids must be read before this array is recycled, so all three are taken
        // first and the arrays are loaded afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.GalleryPreference, defStyleAttr, defStyleRes);
        layoutResId = typedArray.getResourceId(R.styleable.GalleryPreference_galleryLayout, 0);
        // The card flag is read from the base preference's attribute set with the same default
        // style, so a style can turn cards on for this preference.
        TypedArray baseArray = context.obtainStyledAttributes(attrs,
                R.styleable.BasePreference, defStyleAttr, defStyleRes);
        cardEnabled = baseArray.getBoolean(R.styleable.BasePreference_cardEnable, false);
        baseArray.recycle();
        // Seeds the cached texts from values the base class got from XML, which the first bind
        // then writes into the real views.
        titleText = getTitle();
        summaryText = getSummary();
        int layoutArrayRes = typedArray.getResourceId(R.styleable.GalleryPreference_galleryLayoutArray, 0);
        int titleArrayRes = typedArray.getResourceId(R.styleable.GalleryPreference_galleryTitleArray, 0);
        int summaryArrayRes = typedArray.getResourceId(R.styleable.GalleryPreference_gallerySummaryArray, 0);
        typedArray.recycle();

        layoutIds = loadLayoutIds(layoutArrayRes);
        titleArray = loadStringArray(titleArrayRes);
        summaryArray = loadStringArray(summaryArrayRes);
    }

    /**
     * Only the view's line count matters here, not the layout bounds passed in. Text that wraps to
     * two or more lines is aligned to the start, and a single line is centered.
     */
    private static void updateGravity(TextView textView, View v, int left, int t, int r, int b, int i, int i2, int i3, int i4) {
        textView.setGravity(textView.getLineCount() > 1 ? Gravity.START : Gravity.CENTER);
    }

    /**
     * Converts dp to pixels and sets them as the top margin, which also sets the left, right and
     * bottom margins to zero. Only views inside a LinearLayout are changed; other layout params
     * are left untouched.
     */
    private void applyTopMargin(View view, int dp) {
        int marginPx = DisplayUtils.dpToPx(context, dp);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).setMargins(0, marginPx, 0, 0);
            view.setLayoutParams(params);
        }
    }

    /**
     * The gravity is checked again after every layout pass, so it follows the line count when the
     * text or width changes.
     */
    private void addLayoutListener(TextView textView) {
        if (textView != null) {
            textView.addOnLayoutChangeListener((v, l, to, r, b, i, i2, i3, i4) ->
                    updateGravity(textView, v, l, to, r, b, i, i2, i3, i4));
        }
    }

    /**
     * Joins the non-empty texts with one space: "Title" and "More" give "Title More", one empty
     * side gives the other text alone, and both empty or null give "".
     */
    private String joinText(TextView a, TextView b) {
        StringBuilder sb = new StringBuilder();
        if (a != null) {
            CharSequence cs = a.getText();
            if (!TextUtils.isEmpty(cs)) sb.append(cs);
        }
        if (b != null) {
            CharSequence cs = b.getText();
            if (!TextUtils.isEmpty(cs)) {
                if (sb.length() > 0) sb.append(" ");
                sb.append(cs);
            }
        }
        return sb.toString();
    }

    /**
     * A missing attribute (0) gives null, which tells the first bind to skip the pager; an entry
     * that is not a resource becomes 0.
     */
    private int[] loadLayoutIds(int layoutArrayRes) {
        if (layoutArrayRes == 0) {
            return null;
        }
        TypedArray typedArray = context.getResources().obtainTypedArray(layoutArrayRes);
        int[] layoutIds = new int[typedArray.length()];
        for (int i = 0; i < layoutIds.length; i++) {
            layoutIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return layoutIds;
    }

    private CharSequence[] loadStringArray(int stringArrayRes) {
        if (stringArrayRes == 0) {
            return null;
        }
        return context.getResources().getStringArray(stringArrayRes);
    }

    /**
     * The adapter counts pages from layoutIds, so this is only called once that array is known to
     * be non-null.
     */
    private ViewPager2 createViewPager() {
        ViewPager2 viewPager = new ViewPager2(context);
        viewPager.setAdapter(new GalleryAdapter());
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        return viewPager;
    }

    @Override
    public boolean isDividerEnabled() {
        return false;
    }

    @Override
    public boolean isCardEnabled() {
        return cardEnabled;
    }

    /**
     * The whole view tree is built once, guarded by rootLayout being null; later binds leave it as
     * is.
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        if (rootLayout == null) {
            rootLayout = (LinearLayout) holder.findViewById(R.id.miuix_gallery_preference_layout_root);

            // Replaces any placeholder views from setTitle or setSummary; their text is applied
            // again from titleText and summaryText below.
            titleView = (TextView) holder.findViewById(R.id.miuix_gallery_preference_external_title);
            summaryView = (TextView) holder.findViewById(R.id.miuix_gallery_preference_external_summary);
            addLayoutListener(summaryView);

            View mSingleLayout = null;
            if (layoutIds != null) {
                viewPager = createViewPager();
                if (isAccessibilityEnabled()) {
                    // Builds the description from the page's title and summary, e.g. title "Beach"
                    // and summary "Sunset" give "Beach Sunset", and speaks it only while the root
                    // has accessibility focus.
                    pageSelectedCallback = new OriginalViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            contentDescription = "";
                            if (titleArray != null && position >= 0 && position < titleArray.length) {
                                contentDescription = (String) titleArray[position];
                            }
                            if (summaryArray != null && position >= 0 && position < summaryArray.length) {
                                contentDescription += " " + summaryArray[position];
                            }
                            if (rootLayout.isAccessibilityFocused()) {
                                rootLayout.announceForAccessibility(contentDescription);
                            }
                        }
                    };
                    viewPager.registerOnPageChangeCallback(pageSelectedCallback);
                }
                // Index 0 puts the pager above the children already in the root layout, such as
                // the outer title and summary.
                rootLayout.addView(viewPager, 0);

                // The indicator shows one dot per adapter item, and tapping a dot moves the pager
                // to that page.
                pageIndicator = new PageIndicator(context);
                pageIndicator.setIndicatorCount(viewPager.getAdapter().getItemCount());
                pageIndicator.setOnPageChangeListener(new PageIndicator.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        viewPager.setCurrentItem(position);
                    }
                });
                if (pageScrollCallback == null) {
                    // Passes the position and fractional offset on every scroll frame so the
                    // indicator moves with the drag, e.g. halfway from page 1 to page 2 gives
                    // position 1 and offset 0.5.
                    pageScrollCallback = new OriginalViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                            pageIndicator.setCurrentPosition(position);
                            pageIndicator.setCurrentPositionOffset(positionOffset);
                        }
                    };
                    viewPager.registerOnPageChangeCallback(pageScrollCallback);
                }
                rootLayout.addView(pageIndicator);
            } else if (layoutResId != 0) {
                // Inflated without attaching so it can be put at index 0, above the outer title
                // and summary.
                mSingleLayout = inflater.inflate(layoutResId, rootLayout, false);
                rootLayout.addView(mSingleLayout, 0);
            }

            // Empty text hides the view; otherwise only the text is set and the visibility stays
            // as the layout defines it.
            if (TextUtils.isEmpty(titleText)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(titleText);
            }

            if (TextUtils.isEmpty(summaryText)) {
                summaryView.setVisibility(View.GONE);
            } else {
                summaryView.setText(summaryText);
            }

            // With no per-page summaries and no outer title or summary, the indicator gets a 4dp
            // top gap; in the single-layout case pageIndicator is null and nothing changes.
            if (summaryArray == null && TextUtils.isEmpty(titleText) && TextUtils.isEmpty(summaryText)) {
                if (pageIndicator != null) {
                    applyTopMargin(pageIndicator, 4);
                }
            }

            // With a visible title, the root becomes the one accessible node and its children are
            // hidden from accessibility services, so the content is read once, from
            // contentDescription.
            if (isAccessibilityEnabled() && titleView.getVisibility() == View.VISIBLE) {
                rootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                summaryView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                contentDescription = joinText(titleView, summaryView);

                if (mSingleLayout != null) {
                    mSingleLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                if (pageIndicator != null) {
                    pageIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }

                ViewCompat.setAccessibilityDelegate(rootLayout,
                        new AccessibilityDelegateCompat() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(
                                    View host, AccessibilityNodeInfoCompat info) {
                                super.onInitializeAccessibilityNodeInfo(host, info);
                                // While the indicator is visible, the node is reported with the
                                // SeekBar class name so services offer adjust gestures; the role
                                // description is overridden as well.
                                if (pageIndicator != null && pageIndicator.getVisibility() == View.VISIBLE) {
                                    info.setClassName(SeekBar.class.getName());
                                    info.setRoleDescription("\u200B");
                                }
                                info.setContentDescription(contentDescription);
                                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null));
                                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                        AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD, null));
                                // Set-progress is advertised, but performAccessibilityAction below
                                // handles only the two scroll actions.
                                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
                            }

                            @Override
                            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                                // Actions the default delegate handles, such as focus and click,
                                // are left to it first.
                                if (super.performAccessibilityAction(host, action, args)) {
                                    return true;
                                }
                                // Scrolling backward moves to the next page, forward to the previous one
                                switch (action) {
                                    // Stops at the last page: with 3 pages and the current item at
                                    // 2, nothing moves. The action still returns true.
                                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                                        if (viewPager != null && viewPager.getAdapter() != null) {
                                            int count = viewPager.getAdapter().getItemCount();
                                            if (count > 0 && viewPager.getCurrentItem() < count - 1) {
                                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                                            }
                                        }
                                        return true;
                                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                                        if (viewPager != null && viewPager.getCurrentItem() > 0) {
                                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                                        }
                                        return true;
                                    // Any other action, set-progress included, returns false.
                                    default:
                                        return false;
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        if (viewPager != null && pageSelectedCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageSelectedCallback);
            pageSelectedCallback = null;
        }
        if (viewPager != null && pageScrollCallback != null) {
            viewPager.unregisterOnPageChangeCallback(pageScrollCallback);
            pageScrollCallback = null;
        }
    }

    /**
     * Holds the per-page title and summary from the page item layout; the page's own content is
     * added later by bindPage.
     */
    private class GalleryViewHolder extends RecyclerView.ViewHolder {

        public TextView internalTitle;
        public TextView internalSummary;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            internalTitle = itemView.findViewById(R.id.miuix_gallery_preference_internal_title);
            internalSummary = itemView.findViewById(R.id.miuix_gallery_preference_internal_summary);
            addLayoutListener(internalSummary);

            // With neither array set, the page texts are hidden for good, since bindPage only runs
            // its own visibility logic for an array that exists.
            if (titleArray == null && summaryArray == null) {
                internalTitle.setVisibility(View.GONE);
                internalSummary.setVisibility(View.GONE);
            }
        }
    }

    private class GalleryAdapter extends RecyclerView.Adapter {

        /**
         * Inserts the page's layout at index 0 above the two page text views and fills those texts
         * from the arrays by position.
         */
        public void bindPage(GalleryViewHolder holder, int position) {
            ViewGroup parent = (ViewGroup) holder.itemView;
            // A count of three is taken to mean an earlier page still sits at index 0 in a reused
            // holder. Removing it first keeps one page's content per holder: 2 children, bind, 3;
            // rebind removes one, back to 2, then 3.
            if (parent.getChildCount() == 3) {
                parent.removeViewAt(0);
            }
            // position is below getItemCount, which is layoutIds.length, so the index is in range.
            View child = inflater.inflate(layoutIds[position], (ViewGroup) holder.itemView, false);
            parent.addView(child, 0);

            if (titleArray != null && position < titleArray.length) {
                CharSequence title = titleArray[position];
                holder.internalTitle.setVisibility(View.VISIBLE);
                holder.internalTitle.setText(title);
            } else {
                holder.internalTitle.setVisibility(View.GONE);
            }
            if (summaryArray != null && position < summaryArray.length) {
                CharSequence summary = summaryArray[position];
                holder.internalSummary.setVisibility(View.VISIBLE);
                holder.internalSummary.setText(summary);
            } else {
                holder.internalSummary.setVisibility(View.GONE);
            }

            // Each qualifying bind installs a new delegate on the outer root, replacing the one
            // set earlier, with the same node info and scroll handling as in the first bind.
            if (isAccessibilityEnabled() && holder.internalTitle.getVisibility() == View.VISIBLE) {
                rootLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                holder.internalTitle.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                holder.internalSummary.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                if (child != null) {
                    child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                if (pageIndicator != null) {
                    pageIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }

                ViewCompat.setAccessibilityDelegate(rootLayout,
                        new AccessibilityDelegateCompat() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(
                                    View host, AccessibilityNodeInfoCompat info) {
                                super.onInitializeAccessibilityNodeInfo(host, info);
                                if (pageIndicator != null && pageIndicator.getVisibility() == View.VISIBLE) {
                                    info.setClassName(SeekBar.class.getName());
                                    info.setRoleDescription("\u200B");
                                }

                                info.setContentDescription(contentDescription);

                                info.addAction(
                                        new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                                AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null));
                                info.addAction(
                                        new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                                AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD, null));
                                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
                            }

                            @Override
                            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                                if (super.performAccessibilityAction(host, action, args)) {
                                    return true;
                                }
                                // Scrolling backward moves to the next page, forward to the previous one
                                switch (action) {
                                    // Moves forward one page unless the pager is on the last page;
                                    // true is returned even when the pager stays put.
                                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                                        if (viewPager != null
                                                && viewPager.getAdapter() != null) {
                                            int count = viewPager.getAdapter().getItemCount();
                                            if (count > 0 && viewPager.getCurrentItem() < count - 1) {
                                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                                            }
                                        }
                                        return true;
                                    // Moves back one page unless the pager is already on the first
                                    // page.
                                    case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                                        if (viewPager != null && viewPager.getCurrentItem() > 0) {
                                            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                                        }
                                        return true;
                                    default:
                                        return false;
                                }
                            }
                        });
            }
        }

        @NonNull
        @Override
        public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every page shares this item layout, and bindPage adds the page's own content into
            // it.
            return new GalleryViewHolder(inflater.inflate(
                    R.layout.miuix_gallery_preference_viewpager_layout, parent, false));
        }

        @Override
        public int getItemCount() {
            // Only called on the pager path, where layoutIds is non-null.
            return layoutIds.length;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever makes GalleryViewHolder
            // instances.
            bindPage((GalleryViewHolder) holder, position);
        }
    }
}

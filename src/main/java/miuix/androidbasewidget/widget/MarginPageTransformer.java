/*
 * Moves each ViewPager2 page by its scroll position times a fixed pixel margin, leaving a gap
 * between neighbouring pages. It finds the pager through the page's parent chain. It then moves
 * the page along X for a horizontal pager, mirrored in right-to-left layouts, and along Y
 * otherwise.
 */
package miuix.androidbasewidget.widget;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.OriginalViewPager2;

public final class MarginPageTransformer implements OriginalViewPager2.PageTransformer {
    private int pageMargin;

    public MarginPageTransformer(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    /**
     * Needs the page's parent to be the pager's inner RecyclerView, whose parent is the pager
     * itself; any other nesting throws IllegalStateException.
     */
    private OriginalViewPager2 getViewPager(View page) {
        ViewParent parent = page.getParent();
        ViewParent parent2 = parent.getParent();
        if ((parent instanceof RecyclerView) && (parent2 instanceof OriginalViewPager2)) {
            return (OriginalViewPager2) parent2;
        }
        throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
    }

    @Override
    public void transformPage(View page, float position) {
        OriginalViewPager2 viewPager = getViewPager(page);
        // Example: with a margin of 20, position 1.0 gives 20 and position -0.5 gives -10.
        position *= this.pageMargin;
        // Orientation 0 selects the X axis; any other value uses Y.
        if (viewPager.getOrientation() == 0) {
            page.setTranslationX(viewPager.isRtl() ? -position : position);
        } else {
            page.setTranslationY(position);
        }
    }
}

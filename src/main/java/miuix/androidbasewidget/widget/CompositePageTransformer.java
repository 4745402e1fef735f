/*
 * Runs several page transformers on one ViewPager2 page, handing the same page and position to
 * each transformer in the list in the order it was added.
 */
package miuix.androidbasewidget.widget;

import android.view.View;

import androidx.viewpager2.widget.OriginalViewPager2;

import java.util.ArrayList;
import java.util.List;

public final class CompositePageTransformer implements OriginalViewPager2.PageTransformer {
    private final List<OriginalViewPager2.PageTransformer> transformers = new ArrayList<>();

    @Override
    public void transformPage(View page, float position) {
        for (OriginalViewPager2.PageTransformer transformer : this.transformers) {
            // Each transformer sees the view after earlier ones changed it, so a later write to
            // the same property wins.
            transformer.transformPage(page, position);
        }
    }
}

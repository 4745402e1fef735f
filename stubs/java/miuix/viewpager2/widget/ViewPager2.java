/*
 * Stand-in for miuix's ViewPager2 (outside UI library): the pager of OriginalViewPager2.
 */
package miuix.viewpager2.widget;

import android.content.Context;

import androidx.viewpager2.widget.OriginalViewPager2;

public class ViewPager2 extends OriginalViewPager2 {
    public ViewPager2(Context context) {
        super(context);
    }
}

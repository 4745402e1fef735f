/*
 * Stand-in for miuix's renamed copy of AndroidX ViewPager2 (outside UI library): a frame that
 * holds the real androidx ViewPager2 and hands each call on to it.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class OriginalViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = ViewPager2.ORIENTATION_HORIZONTAL;

    private final ViewPager2 pager;
    private final Map<OnPageChangeCallback, ViewPager2.OnPageChangeCallback> callbacks = new HashMap<>();

    public OriginalViewPager2(Context context) {
        super(context);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return pager.getAdapter();
    }

    public void setOrientation(int orientation) {
        pager.setOrientation(orientation);
    }

    public int getOrientation() {
        return pager.getOrientation();
    }

    public boolean isRtl() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public void registerOnPageChangeCallback(final OnPageChangeCallback callback) {
        ViewPager2.OnPageChangeCallback real = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                callback.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                callback.onPageScrollStateChanged(state);
            }
        };
        callbacks.put(callback, real);
        pager.registerOnPageChangeCallback(real);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        ViewPager2.OnPageChangeCallback real = callbacks.remove(callback);
        if (real != null) {
            pager.unregisterOnPageChangeCallback(real);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}

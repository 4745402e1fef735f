package miuix.androidbasewidget.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.OriginalViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarginPageTransformerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pagesAreSetApartByTheMargin() {
        OriginalViewPager2 pager = new OriginalViewPager2(app);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        pager.addView(list);
        View page = new View(app);
        list.addView(page);
        new MarginPageTransformer(40).transformPage(page, -0.5f);
        assertEquals(-20f, page.getTranslationX(), 0f);
    }
}

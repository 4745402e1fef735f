package miuix.recyclerview.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.time.Duration;

import miuix.spring.view.SpringHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpringSnapHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void touch(RecyclerView list, long down, long at, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, 50, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void slowDragReleasedBetweenItemsSnapsToTheNearestItem() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(app);
                item.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        new FrameLayout(app).addView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 100);
        HorizontalSnapHelper helper = new HorizontalSnapHelper();
        helper.springHelper = new SpringHelper();
        helper.attachToRecyclerView(list);

        // The finger moves 140 px left and rests before it lifts, so no fling is reported.
        long down = SystemClock.uptimeMillis();
        touch(list, down, down, MotionEvent.ACTION_DOWN, 250);
        touch(list, down, down + 100, MotionEvent.ACTION_MOVE, 180);
        touch(list, down, down + 200, MotionEvent.ACTION_MOVE, 110);
        touch(list, down, down + 1100, MotionEvent.ACTION_MOVE, 110);
        touch(list, down, down + 1200, MotionEvent.ACTION_UP, 110);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(100, list.computeHorizontalScrollOffset());
    }
}

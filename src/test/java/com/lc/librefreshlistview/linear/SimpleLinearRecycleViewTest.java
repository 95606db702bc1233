/*
 * Checks that a SimpleLinearRecycleView hosted in a Robolectric activity turns drag gestures into
 * RefreshEventListener calls. Each callback is recorded as a string in the order it arrives, and
 * simulated swipes are dispatched to the XRefreshView inside the list. The expected sequence is a
 * second pull-down being ignored until completeRefresh, then a pull-up giving a load-more and a
 * new pull-down giving another refresh.
 */
package com.lc.librefreshlistview.linear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.librefreshlistview.R;
import com.lc.librefreshlistview.listener.RefreshEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A refreshable linear list: pull-down and load-more reach the RefreshEventListener.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleLinearRecycleViewTest {

    /**
     * Sends one whole gesture (down, move and up) at x 10; the refresh stub acts only on the up
     * event, comparing toY minus fromY with 48 dp.
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullsReachTheListenerUntilTheRefreshEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleLinearRecycleView<String> list = new SimpleLinearRecycleView<>(activity);
        activity.setContentView(list);
        List<String> events = new ArrayList<>();
        list.setRefreshEventListener(new RefreshEventListener() {
            @Override
            public void onCompleteRefresh() {
                events.add("complete");
            }

            @Override
            public void onBottomLoadMore(boolean isDo) {
                events.add("more " + isDo);
            }

            @Override
            public void onTopDownRefresh(boolean isDo) {
                events.add("refresh " + isDo);
            }
        });
        RecyclerView recyclerView = list.findViewById(R.id.rv_base);
        assertTrue(recyclerView.getLayoutManager() instanceof LinearLayoutManager);
        View refreshView = list.findViewById(R.id.xrefreshview);

        // Two 290 px downward drags in a row: the test expects a single refresh, so a pull that
        // arrives while the first refresh is still running must give no event.
        drag(refreshView, 10, 300);
        drag(refreshView, 10, 300);
        assertEquals(List.of("refresh true"), events);
        list.completeRefresh();
        // A 290 px upward drag on a list that was given no items, so it cannot scroll further
        // down, is expected to give a load-more; the pull-down after it then refreshes again.
        drag(refreshView, 300, 10);
        drag(refreshView, 10, 300);
        assertEquals(List.of("refresh true", "complete", "more true", "refresh true"), events);
    }
}

package com.cjj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The refresh layout's rules that the list screens rest on: a refresh or load-more starts once, finishing ends it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialRefreshLayoutTest {

    private MaterialRefreshLayout layout;
    private int refreshes;
    private int loadMores;
    private int finishes;

    @Before
    public void setUp() {
        layout = new MaterialRefreshLayout(RuntimeEnvironment.getApplication());
        // a content view that cannot scroll further, as a list showing its last rows
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshes++;
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadMores++;
            }

            @Override
            public void onfinish() {
                finishes++;
            }
        });
    }

    @Test
    public void autoRefreshFiresRefreshAndFinishRefreshStopsIt() {
        layout.autoRefresh();
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());

        layout.finishRefresh();
        assertFalse(layout.isRefreshing());
        assertEquals(1, finishes);
        layout.finishRefresh();
        assertEquals(1, finishes);
    }

    @Test
    public void pullUpLoadsMoreOnceUntilFinishedAndOnlyWhenEnabled() {
        pullUp();
        assertEquals(0, loadMores);

        layout.setLoadMore(true);
        pullUp();
        pullUp();
        assertEquals(1, loadMores);

        layout.finishRefreshLoadMore();
        assertEquals(1, finishes);
        pullUp();
        assertEquals(2, loadMores);
    }

    private void pullUp() {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 500f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 100f, 0));
    }
}

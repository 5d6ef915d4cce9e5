/*
 * Replacement for the pull-to-refresh library's layout (not served by any registry), built on
 * the support library's SwipeRefreshLayout: a pull down starts a refresh, a pull up when the
 * content is scrolled to its end starts a load-more (if setLoadMore(true)); finishRefresh and
 * finishRefreshLoadMore end them.
 */
package com.cjj;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;

public class MaterialRefreshLayout extends SwipeRefreshLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean loadingMore;
    private boolean sunStyle;
    private float downY;
    private final int touchSlop;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh(MaterialRefreshLayout.this);
                }
            }
        });
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /**
     * The sun-style flag is only stored in this stub and changes nothing. The pull-to-refresh
     * library's layout uses it to choose a sun-style header, while here the indicator stays the
     * SwipeRefreshLayout spinner.
     */
    public void setSunStyle(boolean sunStyle) {
        this.sunStyle = sunStyle;
    }

    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    /** Shows the refresh indicator and calls onRefresh, as a pull down would. */
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Starts a load-more, as a pull up at the end of the content would. */
    public void autoRefreshLoadMore() {
        if (!loadMore || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onRefreshLoadMore(this);
        }
    }

    public void finishRefresh() {
        boolean was = isRefreshing();
        setRefreshing(false);
        if (was && listener != null) {
            listener.onfinish();
        }
    }

    public void finishRefreshLoadMore() {
        boolean was = loadingMore;
        loadingMore = false;
        if (was && listener != null) {
            listener.onfinish();
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY - ev.getY() > touchSlop && isEnabled() && !isRefreshing() && !canContentScrollDown()) {
                    autoRefreshLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canContentScrollDown() {
        return canScrollDown(this);
    }

    private static boolean canScrollDown(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

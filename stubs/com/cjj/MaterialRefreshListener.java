/*
 * Replacement for the pull-to-refresh library's listener (not served by any registry):
 * MaterialRefreshLayout calls onRefresh on a pull down, onRefreshLoadMore on a pull up at the
 * end of the list, and onfinish when a refresh or a load-more is finished.
 */
package com.cjj;

public abstract class MaterialRefreshListener {

    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    public void onfinish() {
    }
}

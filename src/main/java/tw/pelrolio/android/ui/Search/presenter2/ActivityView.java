package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

/**
 * Generic screen hooks: launching Intent, loading state and the end of a refresh.
 */
public interface ActivityView {
    void showLoading();
    void handleIntent(Intent intent);
    void hideLoading();
    void onRefreshComplete();
}

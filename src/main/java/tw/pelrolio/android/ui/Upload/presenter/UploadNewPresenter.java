package tw.pelrolio.android.ui.Upload.presenter;

import android.content.Intent;

/**
 * Presenter of the offline upload screen: builds the list from the starting intent, and guards
 * leaving while an upload runs.
 */
public interface UploadNewPresenter {
    void initData(Intent intent);

    void onBackPressed();

    void exitDelayed();
}

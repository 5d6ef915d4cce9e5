package tw.pelrolio.android.ui.Utils.presenter;

import android.content.Intent;

/**
 * Presenter of the screening list: reads the starting intent, then loads the points or rooms.
 */
public interface PointListContract {
    void readIntent(Intent intent);

    void loadList();
}

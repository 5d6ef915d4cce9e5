package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

/**
 * Presenter contract for a screen that picks a point type and opens the point selection.
 */
public interface ActivityResultPresenter {
    void handleIntent(Intent intent);

    void selectPointType(String type);
}

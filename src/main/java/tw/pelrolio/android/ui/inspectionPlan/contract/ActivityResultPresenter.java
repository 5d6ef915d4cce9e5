package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

/**
 * Presenter contract for a result screen whose title is set from a result message.
 */
public interface ActivityResultPresenter {
    void handleIntent(Intent intent);

    void setTitle(String resultMsg);
}

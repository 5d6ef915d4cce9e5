package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

/**
 * Presenter contract for a selection screen driven by its launching Intent.
 */
public interface SelectionPresenter {
    void handleIntent(Intent intent);

    void setTitle(String title);

    void showMessage(String message);
}

/*
 * Declares calls for an Intent, a named action string, and returning rectification with a reason.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

public interface SelectionPresenter {
    void handleIntent(Intent intent);

    void handleAction(String action);

    void returnRectification(String reason);
}

/*
 * Declares presenter calls for an incoming Intent and for one line of text input.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

public interface IntentResultPresenter {
    void handleIntent(Intent intent);

    void handleInput(String input);
}

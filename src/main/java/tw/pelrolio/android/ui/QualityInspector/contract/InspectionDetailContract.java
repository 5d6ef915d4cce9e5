/*
 * Declares the callbacks QualityInspectorDetailActivity exposes to its presenter and the single
 * Intent entry point that presenter offers back.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface InspectionDetailContract {

    interface DetailView extends BaseHostDelegate {

        void initActionBar(String position);

        void initTabLayout(String taskId, String scoreId);

        void exit();

        void initListener();
    }

    /**
     * handleIntent is the only presenter call the detail activity makes, right after setting its
     * content view.
     */
    interface DetailIntentCallback {
        void handleIntent(Intent intent);
    }
}

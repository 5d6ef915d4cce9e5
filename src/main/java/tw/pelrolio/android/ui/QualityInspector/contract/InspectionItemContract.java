/*
 * Declares the view and presenter entry for a screen that shows one inspection item's details. A
 * callback receives the launching Intent, and the view offers setters for content, check item,
 * method, scene, sampling and scoring standards, standard score, remark and attached files.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface InspectionItemContract {

    interface ItemView extends BaseHostDelegate {

        void initRecycleView();

        void initActionBar();

        void exit();

        void setTvContentText(String content);

        void setTvCheckItemText(String checkItem);

        void setTvCheckMethodText(String checkMethod);

        void setTvCheckSceneText(String checkScene);

        void setTvSamplingStandardText(String samplingStandard);

        void setTvScoreStandardText(String scoreStandard);

        /**
         * The standard score is passed as a String, so any formatting happens before this call.
         */
        void setTvStandardScoreText(String standardScore);

        void setTvRemarkText(String remark);

        void setFileList(List<String> pictures);

    }

    /**
     * Like the detail contract, only handleIntent is exposed to the view side.
     */
    interface ItemIntentCallback {
        void handleIntent(Intent intent);
    }
}

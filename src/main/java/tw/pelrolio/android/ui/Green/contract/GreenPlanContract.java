/*
 * Declares the green plan list screen. The presenter starts, refreshes, downloads, uploads and
 * completes plans, while the view shows the list or a no-content state and moves to the download,
 * upload or detail screens.
 */
package tw.pelrolio.android.ui.Green.contract;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface GreenPlanContract {
    interface GreenPlanView extends BaseHostDelegate {

        void setPlanList(List<GreenBean> beans);

        void setNoContentVisible(int visible);
        void toDownloadNewActivity();

        void showUpDialog();

        void showToolDialog();

        void toUploadActivity();

        void toGreenDetailActivity(GreenBean bean);

        void initActionBar();

        void initRecycleView();

        void initListener();

        /**
         * The empty-state text is set apart from its visibility, which setNoContentVisible
         * controls.
         */
        void setRlNoContentText(String msg);
    }

    interface GreenPlanPresenter {

        void start();

        void selectPlan(GreenBean plan);

        void refreshPlans();

        void completePlan(GreenBean plan);

        void openTools();

        void downloadPlans();

        void uploadPlans();
    }
}

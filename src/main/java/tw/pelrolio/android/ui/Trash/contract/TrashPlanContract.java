/*
 * Declares a view and presenter pair for the trash plan list. The view shows TrashBean plans or a
 * no-content message, and moves to the detail, upload or download screens. The presenter loads,
 * downloads, uploads, opens and completes plans.
 */
package tw.pelrolio.android.ui.Trash.contract;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TrashPlanContract {
    interface TrashPlanView extends BaseHostDelegate {

        void initActionBar();

        void initListener();

        void initRecycleView();

        /**
         * Takes an int visibility value, not a boolean.
         */
        void setNoContentVisible(int visible);

        void setPlanList(List<TrashBean> planList);

        void setRlNoContentText(String text);

        void toTrashDetailActivity(TrashBean planBean);

        void toUploadActivity();
        void toDownloadNewActivity();
        void showToolDialog();
        void showUpDialog();
    }

    /**
     * Implementations must provide both loadList and downloadPlans, since the contract declares
     * them separately.
     */
    interface TrashPlanPresenter {
        void start();

        void uploadPlans();

        void loadList();

        void downloadPlans();

        void openDetail(TrashBean planBean);

        void completePlan(TrashBean trashBean);
        void openTools();
    }
}

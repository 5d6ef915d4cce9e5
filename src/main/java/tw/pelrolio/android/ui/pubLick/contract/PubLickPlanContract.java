/*
 * Declares the presenter and view pair for a plan list. The presenter loads plans and handles the
 * download, upload and tool buttons and plan selection. The view shows the list or the empty state
 * and opens the matching screens or dialogs.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;

public interface PubLickPlanContract {
    public interface Presenter {

        void completePlan(PubLickBean pubLickBean);

        void initView();

        void onDownloadClick();

        void onToolClick();

        void onUploadClick();

        void openDetail(PubLickBean pubLickBean);

        void loadPlans();
    }


    /**
     * As a member of an interface, View2 is implicitly public and static even without the
     * modifier.
     */
    interface View2 {
        void setPlanList(List<PubLickBean> list);

        void setNoContentVisible(int visible);

        void setRlNoContentText(String noContentText);
        /**
         * 提示框
         */
        void showMsg(String msg);

        void toUploadActivity();

        void toDownloadNewActivity();

        void initActionBar();

        void initRecycleView();

        void initListener();

        void toPublicDetailActivity(PubLickBean pubLickBean);

        void showUpDialog();

        void showToolDialog();
    }
}

package tw.pelrolio.android.ui.ambient.contract;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the ambient plan list. It covers upload, download and tool actions and opens a
 * task's detail.
 */
public interface PlanContract {
    interface PlanView extends BaseHostDelegate{
        void initActionBar();
        void initRecycleView();
        void initListener();

        void showUpDialog();
        void showToolDialog();

        void setPlanList(List<AmbientBean> businessTaskList);
        /**
         * Sets the message shown when the list is empty.
         */
        void setRlNoContentText(String text);

        void setNoContentVisible(int visible);

        /**
         * 跳转到任务详情界面
         * @param businessTask 任务
         */
        void toAmbientDetailActivity(AmbientBean businessTask);
        /**
         * 跳转到上传界面
         */
        void toUploadActivity();
        /**
         * 跳转到下载界面
         */
        void toDownloadNewActivity();
    }


    interface PlanPresenter{

        void reloadPlanList();

        void initPage();

        void onDownloadClick();

        void onUploadClick();

        void onToolbarClick();

        /**
         * Separate from completePlan below. Both receive the same task type.
         */
        void openDetail(AmbientBean businessTask);
        /**
         * 点击item逻辑
         * @param businessTask 任务
         */
        void completePlan(AmbientBean businessTask);

    }
}

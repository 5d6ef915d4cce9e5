package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

public interface TaskInfoContract {
    interface TaskInfoView extends BaseHostDelegate {
        /**
         * 初始化view
         */
        void initView();

        void showTaskInfo(String taskName);


        void initListener();
    }

    /**
     * The presenter only takes launch arguments. The view gets the task name through showTaskInfo.
     */
    interface TaskInfoPresenter {
        void loadArguments(Bundle args);
    }
}

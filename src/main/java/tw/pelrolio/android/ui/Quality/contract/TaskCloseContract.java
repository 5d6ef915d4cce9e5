/*
 * Declares the presenter and view pair for closing a task with a chosen reason. The presenter
 * reads the Intent, receives reasons through onReasonsLoaded or onReasonsAdded, and closes the
 * task with a remark. The view fills labels, shows the reason dialog and sends the close request.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskCloseContract {
    interface Presenter {

        void start();

        void handleIntent(Intent intent);//接收Intent传递过来的数据

        void onReasonsLoaded(List<QualityReasonBean> items);

        void closeTask(String remark);

        void onReasonsAdded(List<QualityReasonBean> items);
    }

    interface View2 extends BaseHostDelegate {

        void exit();//退出

        void initActionBar();//设置ActionBar

        void initListener();//设置点击事件

        void showReasonDialog(List<QualityReasonBean> items, ArrayList<QualityReasonBean> checkedPlan);

        void getCloseReason();

        /**
         * Four String parameters (task id, result code, memo and operating user code), so a mix-up
         * in order is not caught at compile time.
         */
        void getCloseTask(String taskId, String resultCode, String resultMemo, String optUserCode);

        void setTvUsernameText(String text);

        void setTvPlanNumText(String text);

        void setTvPlanNameText(String text);

        void setTvReasonText(String text);
    }
}

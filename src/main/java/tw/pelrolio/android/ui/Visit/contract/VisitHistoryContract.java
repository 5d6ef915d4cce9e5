/*
 * Pairs the view and presenter for a task's visit history. The presenter reads the starting
 * Intent, loads the history and receives a VisitHistoryBean list through showHistory. The view
 * fetches a task's records, shows the list or an empty state, sets up list, refresh and action
 * bar, and can exit.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VisitHistoryContract {
    interface VisitHistoryView extends BaseHostDelegate {
        /**
         * 初始化RecycleView
         */
        void initRecycleView();

        /**
         * 初始化刷新
         */
        void initFresh();

        /**
         * 获取任务关联的建档客户
         *
         * @param taskId
         */
        void getVisitList(String taskId);

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        void setList(List<VisitHistoryBean> list);

        void setNoContentVisible(int visible);

        void exit();
    }

    interface VisitHistoryPresenter {
        void readIntent(Intent intent);

        void loadHistory();

        void showHistory(List<VisitHistoryBean> histories);
    }


}

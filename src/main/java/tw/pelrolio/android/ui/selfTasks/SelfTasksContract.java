/*
 * Contract between the personal-tasks activity and its presenter. The view side covers setup, the
 * empty-state placeholder, the task list and the network fetch. The presenter side covers init,
 * tab switching, loading and showing results.
 */
package tw.pelrolio.android.ui.selfTasks;

import java.util.List;

import tw.pelrolio.android.bean.selfTasks.SelfTasksBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface SelfTasksContract{

    interface SelfTasksView extends BaseHostDelegate{
        void initActionBar();
        void initTab();
        void initRecycleView();
        void initListener();
        void initMaterialRefresh();

        void setNoContentVisible(int visible);
        void setPlanList(List<SelfTasksBean> planList);
        void setRlNoContentText(String text);

        /**
         * The view performs the request itself; the presenter decides only which tab index to ask
         * for.
         */
        void getMyTasks(int pagerPos);
    }

    interface SelfTasksPresenter{
        void init();
        void showTasks(List<SelfTasksBean> selfTasks);
        void switchTab (int pagerPos);
        void loadTasks();
    }

}

/*
 * Pairs the view and presenter for the visit-task list. The view sets up list, refresh and action
 * bar, fetches VisitBean items without arguments, and shows them or an empty state. It also opens
 * a detail screen for one bean. The presenter initializes, loads visits, receives them through
 * showVisits and handles opening one visit's detail.
 */
package tw.pelrolio.android.ui.Visit.contract;

import java.util.List;

import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VisitListContract {
    interface VisitListView extends BaseHostDelegate {
        /**
         * 初始化RecycleView
         */
        void initRecycleView();

        /**
         * 初始化刷新
         */
        void initFresh();

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 获取客户集合
         */
        void getVisitList();

        void setList(List<VisitBean> list);

        void setNoContentVisible(int visible);

        /**
         * 进入回访详情
         *
         * @param bean
         */
        void toVisitDetailActivity(VisitBean bean);
    }

    interface VisitListPresenter {
        void init();

        void loadVisits();

        void showVisits(List<VisitBean> task);

        void openVisitDetail(VisitBean visit);
    }
}

package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;

/**
 * Contract for the visitor list, which supports refresh, loadMore and search. setVisitResult
 * carries a message, a result code and the total count.
 */
public interface PlanVisitorContract {

    interface PlanVisitorPresenter {
        void init();
        void loadMore();
        void refresh();
        void initData(Bundle bundle);
        void search(String constraint);
    }

    interface PlanVisitorView {
        void initRecyclerView();
        void initRefresh();
        void stopRefresh();
        void showMsg(String msg);
        void setVisitResult(String content,int result,int total);
        void setVisitorList(List<PlanVisitorBean> planVisitors);
        void addVisitorList(List<PlanVisitorBean> planVisitorBeen);
        void postDelayed(Runnable runnable, long delayTime);
        void setVisitorCount(int number);
    }
}

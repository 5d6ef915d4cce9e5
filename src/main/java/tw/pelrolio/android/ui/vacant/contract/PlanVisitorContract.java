package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;

/**
 * Contract for the paged visitor history list, with refresh and load-more. requestHistory
 * carries the point id, the page number and the page size.
 */
public interface PlanVisitorContract {

    interface PlanVisitorPresenter {
        void loadVisitors();
        void nextPage();
        void loadPage();
        void handleArguments(Bundle bundle);
        void onHistoryLoaded(String json);
    }

    interface PlanVisitorView {
        void initView();
        void initRefreshListener();
        void exit();
        void showMsg(String msg);
        void requestHistory(String pointId,int page,int pageSize);
        void showVisitors(List<PlanVisitorBean> planVisitors);
        void appendVisitors(List<PlanVisitorBean> planVisitorBeen);
        void postDelayed(Runnable runnable, long delayTime);
        void setEmptyVisibility(int visibility);
    }
}

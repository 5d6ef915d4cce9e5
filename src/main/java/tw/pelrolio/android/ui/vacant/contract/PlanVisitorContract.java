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
        void loadVisitors();
        void refreshVisitors();
        void stopRefresh();
        void handleArguments(Bundle bundle);
        void searchVisitors(String constraint);
    }

    interface PlanVisitorView {
        void showLoading();
        void hideLoading();
        void refreshList();
        void showMsg(String msg);
        void showVisitorCount(String content,int result,int total);
        void showVisitors(List<PlanVisitorBean> planVisitors);
        void appendVisitors(List<PlanVisitorBean> planVisitorBeen);
        void postDelayed(Runnable runnable, long delayTime);
        void setProgress(int number);
    }
}

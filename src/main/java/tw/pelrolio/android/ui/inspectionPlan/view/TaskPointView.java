package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface TaskPointView {
    void showTipRes(int resId);
    void showTip(String text);
    void showMsg(String msg);
    void showLoading();
    void hideLoading();
    void clearPoints();
    /**
     * hasMore comes with each page, so the list gets the data and the more-to-load flag in one
     * call.
     */
    void showPointList(List<TaskPoint> tasks,boolean hasMore);
    void setTitleText(String text);
    /**
     * The delay is a long. No unit is fixed here.
     */
    void postDelayed(Runnable runnable,long time);


}

package tw.pelrolio.android.ui.inspectionPlan.contract;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

/**
 * 整改单 Presenter 接口
 */
public interface ReformPresenter {

    void init();

    void setReform(InspectionReformBean inspectionReformBean);

    /**
     * The end time arrives as a string, the point count as an int.
     */
    void updateCount(String reformEndTime, int reformPoints);

    void setMode(int flag);

    void showLoading();

    void hideLoading();

    void submit();
}

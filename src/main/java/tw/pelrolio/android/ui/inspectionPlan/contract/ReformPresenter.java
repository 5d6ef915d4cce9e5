package tw.pelrolio.android.ui.inspectionPlan.contract;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;

/**
 * 整改单 Presenter 接口
 */
public interface ReformPresenter {

    void init();

    void setReform(InspectionReformBean inspectionReformBean);

    /**
     * The list arrives as a JSON string, the page count as an int.
     */
    void setReformList(String result, int pageCount);

    void setMode(int flag);

    void loadList();

    void refresh();

    void loadMore();
}

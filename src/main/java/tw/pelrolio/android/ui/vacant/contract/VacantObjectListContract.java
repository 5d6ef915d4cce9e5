package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the checkable object list of one point. getVacantObjectList takes the task id,
 * point id, point name and tp id, the same four strings setFragment stores in the tab arguments.
 * setCheckAll receives the list it concerns together with the flag.
 */
public interface VacantObjectListContract {

    interface VacantObjectListPresenter {

        void loadObjects();

        /**
         * @param checkAll 是否是全选
         */
        void completePoint(boolean checkAll, List<VacantObjectBean> vacantObjectBeanList);

        void init(Bundle bundle);

        void calculateDeduction(List<VacantObjectBean> checkList);

        void updateCheckAll(List<VacantObjectBean> checkList);

        void setObjectList(List<VacantObjectBean> vacantObjectBeanList);
    }

    interface VacantObjectListView extends BaseHostDelegate {
        void initRecyclerView();

        void setCheckAll(boolean isCheckedAll);

        void getObjectList(String errorMsg);

        void delayExit(int checkedNumber);

        void initListener();

        void submitResult(String taskId, String pointId, String pointName, String tpId);

        void setObjectList(List<VacantObjectBean> vacantObjectBeen, boolean isClearDate, boolean isMore);

        void setDeductionVisible(int checkedNumber);

        void initActionBar();

        void setDeductionText(String pointName);

        void submitResults(String content, String visitorInfo);
    }
}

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

        void init();

        /**
         * @param checkAll 是否是全选
         */
        void setCheckAll(boolean checkAll, List<VacantObjectBean> vacantObjectBeanList);

        void initData(Bundle bundle);

        void submit(List<VacantObjectBean> checkList);

        void onCheckChanged(List<VacantObjectBean> checkList);

        void setObjectList(List<VacantObjectBean> vacantObjectBeanList);
    }

    interface VacantObjectListView extends BaseHostDelegate {
        void initRecyclerView();

        void setCheckedAll(boolean isCheckedAll);

        void showError(String errorMsg);

        void setCheckedNumber(int checkedNumber);

        void initListener();

        void getVacantObjectList(String taskId, String pointId, String pointName, String tpId);

        void setObjectList(List<VacantObjectBean> vacantObjectBeen, boolean isClearDate, boolean isMore);

        void setSubmitNumber(int checkedNumber);

        void initRefresh();

        void setPointName(String pointName);

        void submitResult(String content, String visitorInfo);
    }
}

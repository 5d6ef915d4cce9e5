/*
 * Pairs a point's checkable object list with its presenter. The presenter gets its arguments
 * through init, has the view fetch objects by tpId, and receives them back through setObjectList.
 * It keeps the check-all box and a deduction total in step with the current selection.
 */
package tw.pelrolio.android.ui.vacant.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Vacant.VacantObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the checkable object list of one point. submitResult sends one standard's result,
 * and submitResults sends the results of several standards as one string.
 */
public interface VacantObjectListContract {

    interface VacantObjectListPresenter {

        void loadObjects();

        /**
         * @param checkAll 是否是全选
         */
        void completePoint(boolean checkAll, List<VacantObjectBean> vacantObjectBeanList);

        void init(Bundle bundle);

        /**
         * Its result is meant for setDeductionText and setDeductionVisible on the view.
         */
        void calculateDeduction(List<VacantObjectBean> checkList);

        void updateCheckAll(List<VacantObjectBean> checkList);

        void setObjectList(List<VacantObjectBean> vacantObjectBeanList);
    }

    interface VacantObjectListView extends BaseHostDelegate {
        void initRecyclerView();

        void setCheckAll(boolean isCheckedAll);

        void getObjectList(String tpId);

        void delayExit(int delayMillis);

        void initListener();

        void submitResult(String tpId, String tsId, String standardResult, String riskLevel);

        /**
         * Whether items can be checked and whether score mode is on are passed together with the
         * list.
         */
        void setObjectList(List<VacantObjectBean> vacantObjectBeen, boolean checkable, boolean scoreMode);

        void setDeductionVisible(int visibility);

        void initIcons();

        void setDeductionText(String text);

        void submitResults(String tpId, String results);
    }
}

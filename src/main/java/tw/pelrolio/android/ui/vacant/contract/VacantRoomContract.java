/*
 * Connects a task's vacant-room list to its presenter. Rooms load page by page, and each list
 * update carries the total count alongside it. There are unchecked and checked tab counts, search
 * and QR scan. A room picked by click or by scan goes to toVacantRegisterActivity with the same
 * isScan and isScore flags that VacantObjectView.setFragment takes. The task itself can be
 * completed through temporaryTaskComplete.
 */
package tw.pelrolio.android.ui.vacant.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VacantRoomContract {
    interface VacantRoomPresenter {

        void loadData();

        void completeTask();

        void loadRoomsByPage(int page);

        void setRoomList(List<VacantRoomBean> roomBeens);

        void init(Intent intent);

        void searchRooms(String query);

        void onRoomClick(VacantRoomBean.RoomsBean roomsBean);

        void setTaskPointExecutionInfo(PointExecutionBean bean);

        void toVacantRegister();

        /**
         * requestCode marks the scan so its result can be routed back to onScanResult as the
         * decoded content.
         */
        void toScanView(int requestCode);

        void onScanResult(String content);
    }

    interface VacantRoomView extends BaseHostDelegate {

        void setRlViewVisible(int visibility);

        void exit();

        void setNoContentVisible(int visibility);

        void getTaskPointExecutionInfo(String taskId);

        void temporaryTaskComplete(String taskId);

        void toVacantRegisterActivity(VacantRoomBean.RoomsBean bean,boolean isScan,boolean isScore);

        void getPointScan(String tpId);

        void toScanView(int requestCode);

        /**
         * Unlike setRoomList, this takes a further page to add to the rooms already shown, plus
         * the total count.
         */
        void addRoomList(List<VacantRoomBean> roomsBean,int total);

        void initTabLayoutBar();

        /**
         * Both counts are set together so the two tab labels always describe the same data.
         */
        void setTabSumView(int uncheckedCount,int checkedCount);

        void initListener();

        void initActionBar();

        void initRecyclerView();

        void initMaterialRefresh();

        void setTvMustCheckPointText(String text);

        void getVacantRoomList(String taskId,int page);

        void setRoomList(List<VacantRoomBean> roomBeen,int total);

        void setTvOtherCheckPointText(String text);

        void setCanLoadMore(boolean isCanloadMore);
    }
}

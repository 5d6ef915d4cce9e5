package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

public interface RoomVisitContract {
    interface RoomVisitView extends BaseHostDelegate {

        /**
         * 初始化view
         */
        void initView();

        void setTitle(String customerName);

        void setEmptyVisible(int visible);

        void setList(List<UnVisitBean> list);

        /**
         * 获取项目下关联的客户坐落
         *
         * @param customerId
         */
        void loadRoomList(String customerId, String employeeNumber);

        /**
         * openRegister and openUserRegister take the same task id and room. Which one to call is
         * up to the presenter.
         */
        void openRegister(String taskId, UnVisitBean.RoomsBean room);

        void initListener();

        void openUserRegister(String taskId, UnVisitBean.RoomsBean room);
    }

    interface RoomVisitPresenter {
        void onPresenterStart();

        void loadArguments(Bundle args);

        /**
         * Only the employee number is passed here, while the view's loadRoomList also takes a
         * customer id.
         */
        void loadRooms(String employeeNumber);

        void setList(List<UnVisitBean> list);

        void onRoomSelected(UnVisitBean.RoomsBean room);

        void onRefresh();
    }
}

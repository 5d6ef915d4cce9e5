/*
 * Pairs the view and presenter for recording a visit against a customer and room. The presenter
 * reads the Intent and loads registrable users, the room's holders (ObjectUserBean.HoldInfo) and
 * visit ways, receiving each through its own setter. Its show*Text methods take the selection
 * picked in the matching dialog, and the view's setTv*Text methods fill the labels. The
 * presenter's submit takes the customer name, mobile and time. The view's toSave then sends the
 * whole record, with user, way and status as strings, and exit closes the screen.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.ObjectUserBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface VisitUserContract {
    interface VisitUserView extends BaseHostDelegate {
        /**
         * 初始化RecycleView
         */
        void initRecycleView();

        void initListener();

        void getUserList(String code, String projectId);

        void getWayList();

        void getObjectList(String customerId, String roomId);

        /**
         * 初始化ActionBar
         */
        void initActionBar();

        void toSave(String taskId, String customerId, String regUser, String roomId, String phone, String remark, String wayId, String status);

        void showObjectDialog(List<ObjectUserBean.HoldInfo> sources, ArrayList<ObjectUserBean.HoldInfo> targets);

        void showUserDialog(List<RegisterUserBean> list, List<RegisterUserBean> targets);

        void showWayDialog(List<VisitWayBean> list, List<VisitWayBean> selected);

        void exit();

        void setTvBespeakUserText(String text);

        void setTvTimeText(String text);

        void setTvBespeakObjectText(String text);

        void setTvMobileText(String text);

        void setTvRoomSignText(String text);

        void setTvStateText(String text);
    }

    interface VisitUserPresenter {
        void readIntent(Intent intent);

        void loadUsers();

        void loadObjects();

        void loadWays();

        void setUsers(List<RegisterUserBean> users);

        void setObjectInfo(ObjectUserBean info);

        void setWays(List<VisitWayBean> visitWays);

        void showUserText(List<RegisterUserBean> selectedUsers);

        void showObjectText(List<ObjectUserBean.HoldInfo> selectedUsers);

        void showWayText(List<VisitWayBean> selectedUsers);

        void submit(String custName, String mobile, String time);
    }


}

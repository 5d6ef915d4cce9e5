/*
 * Lists the incidents recorded for one task and room, and lets the user report a new one. init
 * reads the ids and room details from the extras and the current user's info, and closes the
 * screen after a second when the task or room id is blank. loadIncidents asks the view to fetch
 * the rows, and setIncidentList shows them. Adding opens a room report prefilled from these
 * fields, and clicking a row submits its incident id together with the task, room and detail ids.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Visit.contract.IncidentContract;
import tw.pelrolio.android.util.CommonUtils;

public class VisitIncidentPresenter implements IncidentContract.IncidentPresenter {
    private IncidentContract.IncidentView view;

    private UserRepository userManager;
    private UserInfo userInfo;
    private String taskId;
    private String roomId;
    private String roomName;
    private String custId;
    private String detailId;

    public VisitIncidentPresenter(IncidentContract.IncidentView view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
    }

    @Override
    public void init(Bundle extra) {
        view.initListener();
        view.initRecyclerView();

        // Read once here. toReport uses it to fill the contact name and phone, and leaves them
        // unset when it is null.
        userInfo = userManager.getUserInfo();
        taskId = extra.getString("mTaskId");
        roomId = extra.getString("mRoomID");
        roomName = extra.getString("mRoomName");
        custId = extra.getString("CustID");
        detailId = extra.getString("mDetailID");

        /**数据异常判断*/
        if (CommonUtils.isBlank(taskId) || CommonUtils.isBlank(roomId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.finishActivity();
                }
            }, 1000);
        }
    }

    @Override
    public void loadIncidents() {
        view.loadIncidents(taskId, roomId);
    }

    @Override
    public void setIncidentList(List<PointIncident> data) {
        if(data==null)data = new ArrayList<>();
        view.setEmptyVisibility(data.size()==0?View.VISIBLE:View.GONE);
        view.showIncidents(data);
    }

    @Override
    public void onAddClick() {
        // With content empty, the first test fails, so this always goes on to toReport with an
        // empty string.
        String content = "";
        if(!CommonUtils.isBlank(content) && "".equals("超过5项")){
            view.showOverLimitDialog();
        }else{
            toReport(content);
        }
    }

    @Override
    public void toReport(String content) {
        // Only the room id, customer id and room name come from the extras, and the first three
        // report arguments are passed as empty strings.
        final RoomSignBean mRoom = new RoomSignBean();
        mRoom.setRoomID(roomId);
        mRoom.setCustID(custId);
        mRoom.setRoomName(roomName);
        if (userInfo != null) {
            mRoom.setCustName(userInfo.getUserName());
            mRoom.setMobilePhone(userInfo.getMobileTel());
        }
        view.openRoomReport("", "", "", content, mRoom);
    }

    @Override
    public void onIncidentClick(PointIncident data) {
        // A null row does nothing.
        if(data!=null){
            view.submitIncident(taskId, roomId, data.getIncidentID(), detailId);
        }
    }
}

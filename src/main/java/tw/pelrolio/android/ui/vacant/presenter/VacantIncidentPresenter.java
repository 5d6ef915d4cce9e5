/*
 * Drives the incident-tracking screen for a vacant or decorate room. init reads the launch bundle
 * into fields and closes the screen after one second when tpId is empty. loadIncidents asks the
 * view to fetch incidents for tpId, and the view hands them back through setIncidentList.
 * onReportClick picks the stored unqualified-items string for the current mode; report builds a
 * RoomSignBean from the room object that matches the vacant flag, adds the logged-in user, and
 * passes it to the view. init must run first, because every other method reads the fields it
 * fills.
 */
package tw.pelrolio.android.ui.vacant.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.vacant.VacantObjectActivity;
import tw.pelrolio.android.ui.vacant.contract.IncidentContract.IncidentPresenter;
import tw.pelrolio.android.ui.vacant.contract.IncidentContract.IncidentView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @explain 空置房事件跟踪页面
 */
public class VacantIncidentPresenter implements IncidentPresenter {


    private IncidentView view;

    private UserRepository userRepository;

    private String tpId;
    private VacantRoomBean.RoomsBean vacantRoom;

    private long regionalId;
    private String regionalPlace;
    private UserInfo userInfo;

    /**
     * Chooses the data source: true uses vacantRoom and the vacant unqualified string, false uses
     * decorateRoom and the decorate string; it defaults to false when the bundle lacks the key.
     */
    private boolean vacant;
    private DecorateRoomBean decorateRoom;

    public VacantIncidentPresenter(IncidentView view) {
        this.view = view;
        this.userRepository = SessionManager.getInstance();
    }

    @Override
    public void init(Bundle bundle) {

        view.initActionBar();
        view.initRecyclerView();
        userInfo = userRepository.getUserInfo();

        vacant = bundle.getBoolean(DecorateRegisterActivity.isVacant, false);
        regionalId = bundle.getLong(DecorateRegisterActivity.RegionalID);
        regionalPlace = bundle.getString(DecorateRegisterActivity.RegionalPlace);
        tpId = bundle.getString(DecorateRegisterActivity.mTpId);
        decorateRoom = (DecorateRoomBean) bundle.getSerializable(DecorateRegisterActivity.mDecorateRoomBean);
        // Both room objects are read in either mode, but report dereferences only the one matching
        // vacant, so the other may be null.
        vacantRoom = (VacantRoomBean.RoomsBean) bundle.getSerializable(VacantObjectActivity.mVacantRoom);

        // Only tpId is checked here; the exit is delayed one second so the message can be seen
        // before the screen closes.
        if (CommonUtils.isEmpty(tpId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

    }

    @Override
    public void loadIncidents() {
        view.getIncidentList(tpId);
    }

    @Override
    public void setIncidentList(List<PointIncident> list) {
        // A null list is treated as empty, so the no-content view is shown instead of size()
        // failing.
        if (list == null) {
            list = new ArrayList<>();
        }

        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setIncidentList(list);

    }

    @Override
    public void onReportClick() {
        String result = vacant ? AppConfig.getInstance().getVacantUnQualifiesString() : AppConfig.getInstance().getDecorateUnQualifiesString();

        //需要判断不合格项
        if (CommonUtils.isEmpty(result) || !result.equals("超过5项")) {
            report(result);
        } else {
            view.showUnqualifiedDialog();
        }
    }

    @Override
    public void report(String result) {
        RoomSignBean roomSignBean = new RoomSignBean();
        if (vacant) {
            roomSignBean.setRoomID(vacantRoom.getPointId());
            roomSignBean.setCustID(String.valueOf(vacantRoom.getCustID()));
            roomSignBean.setRoomName(vacantRoom.getPointName());
        } else {
            roomSignBean.setRoomID(decorateRoom.getPointId());
            roomSignBean.setCustID(String.valueOf(decorateRoom.getCustID()));
            roomSignBean.setRoomName(decorateRoom.getPointName());
        }

        // Customer name and phone come from the logged-in user, not from the room; without stored
        // user info those fields stay unset.
        if (userInfo != null) {
            roomSignBean.setCustName(userInfo.getUserName());
            roomSignBean.setMobilePhone(userInfo.getMobileTel());
        }

        // The region ID is passed as text, and the third argument is always empty.
        view.toReport(String.valueOf(regionalId), regionalPlace, "", result, roomSignBean);

    }

    @Override
    public void addIncident(PointIncident item) {
        // Links the chosen incident to the current tpId through the view; only the incident ID is
        // passed on.
        view.saveIncident(tpId, item.getIncidentID());
    }
}

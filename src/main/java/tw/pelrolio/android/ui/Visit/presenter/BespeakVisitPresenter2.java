/*
 * Drives the screen that creates or edits an appointment for a follow-up visit to a room.
 * readIntent picks the mode and its source object from the Intent, then fillForm pre-fills the
 * form. Each load method asks the view to fetch its picker list once; the view hands the result
 * back through the matching set method, which caches it and reopens the picker. The show…Text
 * methods turn a picker selection into display text and into the comma-joined user codes and
 * visit-way IDs that submit checks and passes to view.toSave. readIntent must run first, because
 * the other methods read alter, bespeakVisit or room.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.bean.Visit.ObjectUserBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.bean.Visit.VisitWayBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Visit.contract.VisitUserContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 预约回访2的Presenter
 */

public class BespeakVisitPresenter2 implements VisitUserContract.VisitUserPresenter {

    private VisitUserContract.VisitUserView view;

    /**
     * True edits the existing appointment in bespeakVisit; false creates a new one for room. Every
     * room ID, customer ID and record ID below is taken from whichever of the two this flag
     * selects.
     */
    private boolean alter;

    // 任务ID
    private String taskId;

    // 未修改的预约记录
    private BespeakVisitBean bespeakVisit;

    // 新增的房
    private UnVisitBean.RoomsBean room;

    /**
     * Picker cache: null means the list has not been fetched yet, which makes loadUsers request it
     * instead of opening the dialog.
     */
    private List<RegisterUserBean> users;

    /**
     * Appointment-target cache built by setObjectInfo, with the owner first; null means not
     * fetched yet.
     */
    private List<ObjectUserBean.HoldInfo> holdInfos;

    private List<VisitWayBean> visitWays;

    /**
     * Comma-joined user codes of the chosen bookers, for example "01,02". fillForm sets it,
     * showUserText rebuilds it, and submit rejects a blank value.
     */
    private String userCodes;
    /**
     * Comma-joined IIDs of the chosen visit ways. In edit mode it is pre-filled from the record;
     * in create mode it stays unset until showWayText runs, so submit asks for a visit way.
     */
    private String visitWayIds;

    /**
     * Supplies the logged-in user, who becomes the default booker in create mode.
     */
    private UserRepository userManager;

    public BespeakVisitPresenter2(VisitUserContract.VisitUserView view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
    }

    /**
     * Only the object that the current mode needs is required. When it is missing, setup and
     * fillForm are skipped.
     */
    @Override
    public void readIntent(Intent intent) {

        // 获取参数
        alter = intent.getBooleanExtra("mAlter", false);
        taskId = intent.getStringExtra("mTaskId");
        bespeakVisit = (BespeakVisitBean) intent.getSerializableExtra("mBespeakVisitBean");
        room = (UnVisitBean.RoomsBean) intent.getSerializableExtra("mRoomsBean");

        // Only the object the current mode needs is checked. A missing one shows the message and
        // exits after 1000 ms, skipping setup and fillForm.
        if (alter) {
            if (bespeakVisit == null) {
                view.showMsg("参数错误");
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
                return;
            }
        } else {
            if (room == null) {
                view.showMsg("参数错误");
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
                return;
            }
        }

        view.initActionBar();
        view.initRecycleView();
        view.initListener();

        // 填充表格
        fillForm();
    }

    /**
     * First call: the view fetches the user list and is expected to answer through setUsers, which
     * calls back here. The cache is then non-null, so the dialog opens with an empty
     * pre-selection.
     */
    @Override
    public void loadUsers() {

        if (null == users) {
            view.getUserList(taskId, String.valueOf(alter ? bespeakVisit.getRoomID() : room.getRoomID()));
        } else {

            view.showUserDialog(users, new ArrayList<RegisterUserBean>());
        }
    }

    /**
     * Same fetch-then-show cycle as loadUsers. The customer ID and room ID come from the record in
     * edit mode and from the room in create mode.
     */
    @Override
    public void loadObjects() {

        if (null == holdInfos) {
            view.getObjectList(String.valueOf(alter ? bespeakVisit.getCustID() : room.getCustID()), String.valueOf(alter ? bespeakVisit.getRoomID() : room.getRoomID()));
        } else {

            view.showObjectDialog(holdInfos, new ArrayList<ObjectUserBean.HoldInfo>());
        }
    }

    @Override
    public void loadWays() {

        if (null == visitWays) {
            view.getWayList();
        } else {

            view.showWayDialog(visitWays, new ArrayList<VisitWayBean>());
        }
    }

    /**
     * 设置预约人
     */
    @Override
    public void setUsers(List<RegisterUserBean> users) {
        // A null or empty result is cached as an empty list so that loadUsers takes the show
        // branch; a null cache would send it back to fetching.
        this.users = CommonUtils.isListEmpty(users) ? new ArrayList<RegisterUserBean>() : users;
        loadUsers();
    }

    /**
     * 设置预约对象
     */
    @Override
    public void setObjectInfo(ObjectUserBean info) {
        // The result is the owner built from CustInfo with relation "业主本人", followed by the
        // returned related persons. For example, one related person gives a two-entry list. A null
        // info caches an empty list.
        List<ObjectUserBean.HoldInfo> ownerInfos = new ArrayList<>();

        if (null != info) {

            ObjectUserBean.CustInfo custBean = info.getCustInfo();

            // 业主信息初始为当前业主信息
            ObjectUserBean.HoldInfo defaultInfo = new ObjectUserBean.HoldInfo();

            defaultInfo.setHoldName(custBean.getCustName());
            defaultInfo.setHoldMobile(custBean.getCustMobile());
            defaultInfo.setRelationShip("业主本人");

            ownerInfos.add(defaultInfo);

            // 追加返回的业主关系人信息
            ownerInfos.addAll(info.getHoldInfo());
        }

        this.holdInfos = ownerInfos;
        loadObjects();
    }

    @Override
    public void setWays(List<VisitWayBean> visitWays) {
        this.visitWays = CommonUtils.isListEmpty(visitWays) ? new ArrayList<VisitWayBean>() : visitWays;
        loadWays();
    }

    /**
     * 显示预约人文本
     */
    @Override
    public void showUserText(List<RegisterUserBean> selectedUsers) {

        // Two selected users "Li" and "Wang" with codes "01" and "02" give the text "Li,Wang" and
        // userCodes "01,02". An empty selection leaves userCodes "", which submit rejects.
        if (null == selectedUsers)
            selectedUsers = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");

        // Reset on every call so that the new selection replaces the earlier codes instead of
        // adding to them.
        userCodes = ""; // 清空用户编号

        if (selectedUsers.size() > 0) {
            int size = selectedUsers.size();
            for (int i = 0; i < size; i++) {
                RegisterUserBean userBean = selectedUsers.get(i);
                if (userBean != null) {
                    builder.append(userBean.getUserName());
                    userCodes += userBean.getUserCode();

                    if (i != (size - 1)) {
                        builder.append(",");
                        userCodes += ",";
                    }
                }

            }
        }

        view.setTvBespeakUserText(builder.toString());
    }

    /**
     * 显示预约对象文本
     */
    @Override
    public void showObjectText(List<ObjectUserBean.HoldInfo> selectedUsers) {

        if (null == selectedUsers)
            selectedUsers = new ArrayList<>();
        StringBuilder builder = new StringBuilder("");

        // The joined mobiles only go to the mobile field and are not stored. submit takes the name
        // and mobile as parameters from the view.
        String mobiles = "";

        if (selectedUsers.size() > 0) {
            int size = selectedUsers.size();
            for (int i = 0; i < size; i++) {
                ObjectUserBean.HoldInfo userBean = selectedUsers.get(i);
                if (userBean != null) {
                    builder.append(userBean.getHoldName());
                    mobiles += userBean.getHoldMobile();

                    if (i != (size - 1)) {
                        builder.append(",");
                        mobiles += ",";
                    }
                }

            }
        }

        view.setTvBespeakObjectText(builder.toString());
        view.setTvMobileText(mobiles);
    }

    /**
     * 显示拜访方式文本
     */
    @Override
    public void showWayText(List<VisitWayBean> selectedUsers) {

        if (null == selectedUsers)
            selectedUsers = new ArrayList<>();

        StringBuilder builder = new StringBuilder("");
        StringBuilder builderIID = new StringBuilder("");

        if (selectedUsers.size() > 0) {
            int size = selectedUsers.size();
            for (int i = 0; i < size; i++) {
                VisitWayBean userBean = selectedUsers.get(i);
                if (userBean != null) {
                    builderIID.append(userBean.getIID());
                    builder.append(userBean.getVisitWay());

                    if (i != (size - 1)) {
                        builderIID.append(",");
                        builder.append(",");
                    }
                }

            }
        }

        // Stored for submit, while only the visit-way names are shown on screen.
        visitWayIds = builderIID.toString();

        view.setTvStateText(builder.toString());
    }

    /**
     * 提交预约
     */
    @Override
    public void submit(String custName, String mobile, String time) {

        // The checks run in form order and stop at the first one that fails, so only one message
        // shows at a time.
        if (CommonUtils.isBlank(userCodes)) {
            view.showMsg("请选择预约人");
            return;
        }

        if (CommonUtils.isBlank(custName)) {
            view.showMsg("请输入预约对象");
            return;
        }
        if (CommonUtils.isBlank(mobile)) {
            view.showMsg("请输入联系电话");
            return;
        }
        if (CommonUtils.isBlank(time)) {
            view.showMsg("请选择预约时间");
            return;
        }
        if (CommonUtils.isBlank(visitWayIds)) {
            view.showMsg("请选择拜访方式");
            return;
        }

        // Create mode sends an empty record ID; edit mode sends the existing IID so the record is
        // updated.
        view.toSave(alter ? bespeakVisit.getIID() : "", taskId, String.valueOf(alter ? bespeakVisit.getRoomID() : room.getRoomID()), mobile, userCodes, custName, time, visitWayIds);
    }

    // 填充表格
    private void fillForm() {

        // Edit mode restores every field, including the stored codes and way IDs. Create mode
        // fills only the room, the current user as booker and the room's customer and mobile; time
        // and visit way are left to the user.
        if (alter) {

            userCodes = bespeakVisit.getAppointmentUserCode();
            visitWayIds = bespeakVisit.getVisitWayID();

            view.setTvRoomSignText(bespeakVisit.getRoomName());
            view.setTvBespeakUserText(bespeakVisit.getAppointmentUserName());
            view.setTvBespeakObjectText(bespeakVisit.getAppointmentObject());
            view.setTvMobileText(bespeakVisit.getMobile());
            view.setTvTimeText(bespeakVisit.getAppointmentTime());
            view.setTvStateText(bespeakVisit.getVisitWay());
        } else {

            // 获取当前用户信息
            UserInfo userInfo = userManager.getUserInfo();

            userCodes = userInfo.getUserCode(); // 设置默认用户编号

            view.setTvRoomSignText(room.getRoomName());
            view.setTvBespeakUserText(userInfo.getUserName());
            view.setTvBespeakObjectText(room.getCustName());
            view.setTvMobileText(room.getMobilePhone());
        }
    }
}

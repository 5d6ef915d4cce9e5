/*
 * Drives an indoor (户内) incident report form: it gathers the room, reporter, report type, photos,
 * fee and dispatch choices, and leaves display, navigation and network work to a ReportSubmitView.
 * openIntent must run first; it reads the launching Intent's extras, sets up the view and loads
 * the logged-in user, which later methods dereference. Selection callbacks then update the fields
 * and the view. submit validates the fields and either hands the photo paths to the view for
 * upload or calls uploadContent directly, and handleIncidentResult turns the server reply into a
 * PointIncident. A form can be kept as a local draft through LineReportModel (saveDraft) and
 * reloaded with showLineIndoor; the draft is deleted once its report is sent.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.LineReportUtils;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportRepairView;
import tw.pelrolio.android.ui.Report.view.ReportSubmitView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class IndoorReportPresenter implements ReportRepairView {
    /**
     * Set to "户内" in the constructor and never reassigned. selectReportType and uploadContent test
     * it, so their public-area branches only run when it holds "公区".
     */
    private final String reportPlace;
    private final UserRepository userManager;
    private final ReportSubmitView view;
    /**
     * Null until initUserInfo runs. updateReporterInfo (self-check case) and showPublicArea read
     * it without a null check, so they rely on openIntent having run first.
     */
    private UserInfo userInfo;
    /**
     * The selected room. submit refuses to send without it, and setBigReportType reads its room ID
     * for written reports.
     */
    private RoomSignBean roomSign;
    /**
     * Holds the real, unmasked reporter name. saveDraft and submit compare the text field against
     * CommonUtils.maskName of this value: if the field still matches the masked form, this value
     * is kept; otherwise the typed text replaces it.
     */
    private String reporterName = "";
    private String reporterPhone = "";

    /**
     * 通过设备带过来的属性
     */
    private String taskEquiId = "";
    /**
     * Set with taskEquiId and equipmentName from the Intent. When all three are non-blank,
     * initUserInfo marks the report as coming from an equipment task.
     */
    private String equiId = "";
    private String equipmentName;
    /**
     * Plan launch flag from the Intent. It turns on the plan photos and content in initUserInfo,
     * the regional-ID choice in uploadContent and the plan result path in handleIncidentResult.
     */
    private boolean isPlan;

    /**
     * 0 means reported by a user and 1 means self-check, as in updateReporterInfo's cases; it
     * decides where the reporter fields are filled from.
     */
    private int reportFrom;
    /**
     * 1 is a written report and 2 a verbal one, as labelled in handleIncidentResult. Verbal
     * reports need a small type and turn dispatch off.
     */
    private int reportType;
    /**
     * -1 until a big type is chosen, then the type's complaint flag. It is sent as is and saved
     * with drafts.
     */
    private int isComplaints;
    private String ownerType;
    /**
     * Passed to the report type picker; setResponsibleType and drafts change it.
     */
    private String responsibleType;

    /**
     * Big and small category. submit requires bigType, and verbal reports also require smallType;
     * many resets null bigType.
     */
    private JhReportTypeBean bigType;
    private JhReportTypeBean smallType;

    /**
     * Comma-joined local photo paths. photoCount is recomputed by splitting this string whenever
     * it changes.
     */
    private String filePaths;
    private String commId;
    private String reserveDate;
    private String content;
    private ReportPublicAreaBean publicArea;
    private String equipmentState;
    private EquipmentFixingBean equipment;
    /**
     * Capped at 10 by openCamera and openAlbum before the view is asked for a new photo.
     */
    private int photoCount;
    /**
     * Local store of indoor drafts, used for saving, updating, deleting and counting them.
     */
    private final LineReportModel lineReportModel;
    /**
     * The draft being edited, if any. When non-null, saveDraft updates it in place and
     * handleIncidentResult deletes it after sending.
     */
    private LineIndoorBean indoorBean;
    /**
     * Area ID from the Intent, replaced by the chosen public area's ID in showPublicArea.
     */
    private String regionalId = "";
    private String regionalPlace = "";
    /**
     * Comma-joined names and user codes of the lead handlers, built by showSelectedDealUsers and
     * cleared by setCanDispatch.
     */
    private String dealMan;
    private String dealManUserCode;
    /**
     * The assistant handlers, stored the same way as dealMan: names here and comma-joined user
     * codes in assistant.
     */
    private String assistantMan;
    private String assistant;
    private String remark;
    /**
     * True only when the Intent carried the equipment task, equipment ID and name. uploadContent
     * then sends the Intent's equipment IDs instead of a picked equipment's ID.
     */
    private boolean fromPlanIntent;
    private String planFile;
    private String planContent;
    /**
     * Set by selectDealUsers before the user list is fetched, and read later when the list and the
     * selection come back, so both callbacks know which role they are filling.
     */
    private int dealUserType;//处理人类别(1领导人，2协助人)
    private int isFees;
    /**
     * 1 shows the dispatch section; verbal reports force 0.
     */
    private int isCanDispatch;

    /**
     * Starts with user-reported, written, no complaint flag, owner and property-type defaults, no
     * fees and no dispatch.
     */
    public IndoorReportPresenter(ReportSubmitView view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
        reportPlace = "户内";
        reportFrom = 0;
        reportType = 1;
        isComplaints = -1;
        ownerType = "业主";
        responsibleType = "物业类";
        lineReportModel = new LineReportModel();
        isFees = 0;
        isCanDispatch = 0;
    }

    /**
     * Extras are read before initUserInfo because that method decides the report source and photos
     * from them. A missing extra leaves the field null.
     */
    @Override
    public void openIntent(Intent intent) {
        //获取设备传过来的设备属性
        taskEquiId = intent.getStringExtra("taskEquiID");
        equiId = intent.getStringExtra("equiID");
        equipmentName = intent.getStringExtra("equiIdName");
        isPlan = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");
        roomSign = intent.getParcelableExtra("mRoomBean");
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        initUserInfo();
    }

    /**
     * When no user is logged in, it shows a message and closes the screen one second later,
     * skipping all later setup.
     */
    private void initUserInfo() {
        userInfo = userManager.getUserInfo();
        if (userInfo == null) {
            view.showMsg("身份认证失败");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // The equipment task flow makes the report a self-check and checks the second
        // report-source option in the view.
        if (!CommonUtils.isBlank(taskEquiId) && !CommonUtils.isBlank(equiId) && !CommonUtils.isBlank(equipmentName)) {
            fromPlanIntent = true;
            reportFrom = 1;
            view.setRbreportfrom2(true);
        } else {
            fromPlanIntent = false;
        }
        if (roomSign != null) {
            showRoomSign(roomSign);
        }
        // Plan launches switch to self-check and prefill the content. Unless VERSION_TYPE is the
        // single value tested here, the plan's files become the photos: "a.jpg,b.jpg" gives
        // photoCount 2.
        if (isPlan) {
            if (!x.app().getString(R.string.VERSION_TYPE).equals("dafa")) {
                filePaths = planFile;
                photoCount = CommonUtils.isBlank(filePaths) ? 0 : filePaths.split(",").length;
            }
            reportFrom = 1;
            view.setRbreportfrom2(true);
            view.setEdContentText(planContent);
        }
        commId = String.valueOf(userInfo.getCommID());
        // Default handling time is now plus 30 minutes; 30 * 60 * 1000 = 1,800,000 ms fits in an
        // int.
        view.setDealTimeText(DateUtils.formatMillis(System.currentTimeMillis() + 30 * 60 * 1000, "yyyy-MM-dd HH:mm:ss"));
        // Runs last so it uses the reportFrom value chosen above.
        updateReporterInfo();
    }

    /**
     * Fills the reporter fields for the current source. For a user report with a room,
     * setOwnerType takes them from the room; without a room they are cleared. For self-check they
     * come from the logged-in user. Other values change nothing.
     */
    private void updateReporterInfo() {
        switch (reportFrom) {
            case 0://用户
                if (roomSign != null) {
                    setOwnerType(ownerType);
                } else {
                    view.setEtReportPersonText("");
                    view.setEtReportPhoneText("");
                }
                break;
            case 1://自查
                reporterName = userInfo.getUserName();
                reporterPhone = userInfo.getMobileTel();
                view.setEtReportPersonText(userInfo.getUserName());
                view.setEtReportPhoneText(userInfo.getMobileTel());
                break;
        }
    }

    @Override
    public void refreshFileList() {
        // Always passes one group to the view, even when empty. Blank entries and paths that do
        // not contain "jpg" are left out of the group but stay in filePaths.
        List<FileTypeBean> fileTypeBeens = new ArrayList<>();
        FileTypeBean fileType = new FileTypeBean();
        fileType.typeName = "报事图片";
        if (!CommonUtils.isBlank(filePaths)) {
            String[] paths = filePaths.split(",");
            for (String path : paths) {
                if (CommonUtils.isBlank(path))
                    continue;
                if (!path.contains("jpg"))
                    continue;
                fileType.files.add(path);
            }
        }

        fileTypeBeens.add(fileType);

        view.setFileList(fileTypeBeens);
    }

    @Override
    public void onReportTypeChecked(int checkedId) {
        // Changing the type resets the big type and the complaint choice. The small-type row is
        // shown only for verbal (2). Fee choice is disabled for verbal and reset to the first
        // option. Verbal also turns dispatch off, which clears the chosen handlers.
        reportType = checkedId;
        view.setLlReportSmallTypeVisible(checkedId == 2 ? View.VISIBLE : View.GONE);
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);

        view.setRbFeesEnable(checkedId != 2);
        view.setRbFees1Check(true);
        if (this.reportType == 2) {
            setCanDispatch(0);
        }
    }

    @Override
    public void onReportFromChecked(int checkedId) {
        reportFrom = checkedId;
        updateReporterInfo();
    }

    @Override
    public void setFlag(boolean b) {

    }

    @Override
    public void setOwnerType(String message) {
        // "家庭成员" is stored as "家属". The resident lookup below still compares against the unmapped
        // message.
        ownerType = message.equals("家庭成员") ? "家属" : message;
        if (roomSign != null) {
            // Which branch runs depends on a VERSION_TYPE prefix. The first branch takes the
            // room's customer name and mobile. The other scans the residents for ones whose live
            // type equals the message and uses the first match: with residents [tenant A, owner B,
            // owner C] and the owner type, B is used; with no match both fields become "".
            if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")) {
                //只需要责任人即可
                reporterName = roomSign.getCustName();
                reporterPhone = roomSign.getMobilePhone();
                view.setEtReportPersonText(roomSign.getCustName());
                view.setEtReportPhoneText(roomSign.getMobilePhone());
            } else {
                //获取当前业主类型的下的责任人
                String name = "";
                String phone = "";
                List<RoomSignBean.LiveBean> liveBeenS = new ArrayList<>();
                //遍历住客
                List<RoomSignBean.LiveBean> liveBeens = roomSign.getLives();
                for (RoomSignBean.LiveBean liveBean : liveBeens) {
                    if (message.equals(liveBean.getLiveType()))
                        liveBeenS.add(liveBean);
                }
                //联系人的电话，即为第一个业主的电话
                if (liveBeenS.size() > 0) {
                    RoomSignBean.LiveBean liveBean = liveBeenS.get(0);
                    name = liveBean.getCustName();
                    phone = liveBean.getCustMobile();
                }
                reporterName = name;
                reporterPhone = phone;
                view.setEtReportPersonText(name);
                view.setEtReportPhoneText(phone);
            }
        }
    }

    @Override
    public void selectRoom() {
        view.toSelectRoom();
    }

    @Override
    public void selectReportType() {
        // Opening the type picker needs a place: a room for indoor reports, otherwise a public
        // area or an area ID from the Intent.
        if ("户内".equals(reportPlace)) {
            if (roomSign == null) {
                view.showMsg("请选择房屋名称");
                return;
            }
        } else {
            //公区的情况下，判断是否选择了
            if (publicArea == null && CommonUtils.isBlank(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }
        view.toSelectReportType(reportPlace, reportType, responsibleType, -1);
    }

    @Override
    public void selectSmallType() {
        // The small-type picker is filtered by the big type's code, so a big type must be chosen
        // first.
        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }
        view.toSelectReportSmallType(reportPlace, reportType, bigType.getTypeCode(), responsibleType, isComplaints);
    }

    @Override
    public void setBigReportType(@Nullable JhReportTypeBean bigType) {
        // A null choice is ignored. A new big type clears the small type and takes its complaint
        // flag from the type. Verbal reports switch dispatch off; written ones ask the view
        // whether this type can be assigned for the room, which needs roomSign to be non-null.
        if (bigType != null) {
            this.bigType = bigType;
            view.setTvReportBigTypeText(bigType.getTypeName() + "(点击重选)");
            this.smallType = null;
            view.setTvReportSmallTypeText("");
            isComplaints = bigType.getIsTousu();
            if (bigType.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }

            if (reportType == 2) {
                setCanDispatch(0);
            } else {
                view.getCanAssign(this.bigType.getCorpTypeID(), "0", roomSign.getRoomID());
            }

        }
    }

    @Override
    public void setReportType(@Nullable JhReportTypeBean item) {
        // Only the small type and the complaint radio change here; the isComplaints field keeps
        // the value set from the big type.
        if (item != null) {
            smallType = item;
            view.setTvReportSmallTypeText(item.getTypeName() + "(点击重选)");
            if (item.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void showEquipmentFixing(EquipmentFixingBean equipmentFixingBean) {
        // A null bean shows an error and keeps any previously chosen equipment.
        if (equipmentFixingBean == null) {
            view.showMsg("数据异常");
            return;
        }
        this.equipment = equipmentFixingBean;
    }

    @Override
    public void selectTime() {
        view.showTime();
    }


    @Override
    public void setFees(int index) {
        isFees = index;
    }

    @Override
    public void saveDraft(String userName, String userPhone, String content, String reserveDateStr, String remarkStr) {
        // Only the content is required for a draft. Reusing indoorBean makes the update below
        // target the same stored record. Room fields become "" when no room is chosen, and the
        // masked-field check keeps the real name and phone.
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入报事内容");
            return;
        }
        String maskNameSign = CommonUtils.maskName(reporterName);
        String maskPhoneSign = CommonUtils.maskPhoneNumber(this.reporterPhone);

        LineIndoorBean bean = new LineIndoorBean();
        if (indoorBean != null)
            bean = indoorBean;

        bean.setReportFrom(reportFrom);
        bean.setReportType(reportType);
        bean.setIsComplaints(isComplaints);
        bean.setRoomName(roomSign == null ? "" : roomSign.getRoomName());
        bean.setRoomID(roomSign == null ? "" : roomSign.getRoomID());
        bean.setCustID(roomSign == null ? "" : roomSign.getCustID());
        bean.setContSubDate(roomSign == null ? "" : roomSign.getContSubDate());
        bean.setUserName(userName.equals(maskNameSign) ? reporterName : userName);
        bean.setUserPhone(userPhone.equals(maskPhoneSign) ? this.reporterPhone : userPhone);
        bean.setContent(content);
        bean.setReportResponsible(responsibleType);
        bean.setTypeName(bigType == null ? "" : bigType.getTypeName());
        bean.setCorpTypeID(bigType == null ? "" : bigType.getCorpTypeID());
        bean.setTypeCode(bigType == null ? "" : bigType.getTypeCode());
        bean.setSmallTypeName(smallType == null ? "" : smallType.getTypeName());
        bean.setSmallCorpTypeID(smallType == null ? "" : smallType.getCorpTypeID());
        bean.setReserveDate(reserveDateStr);
        bean.setFileStr(filePaths);
        bean.setIsFees(isFees);
        bean.setIsCanDis(isCanDispatch);
        bean.setDealMan(dealMan);
        bean.setDealManUserCode(dealManUserCode);
        bean.setAssistantMan(assistantMan);
        bean.setAssistant(assistant);
        bean.setRemark(remarkStr);

        // A new draft is inserted and an existing one updated, and the screen closes one second
        // after the confirmation.
        if (indoorBean == null) {
            lineReportModel.saveLineIndoorBean(bean);
        } else {
            lineReportModel.updateLineIndoorBean(bean);
        }
        view.showMsg("本地保存成功");
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);

    }

    @Override
    public void toReportLine() {
        view.toReportLineActivity();
    }

    @Override
    public void showLineIndoor(LineIndoorBean item) {
        // Keeping the item makes a later saveDraft update it and a successful send delete it.
        indoorBean = item;
        reportFrom = item.getReportFrom();
        if (reportFrom == 0) {
            view.setRbReportFrom1Checked(true);
            view.setRbReportFrom2Checked(false);
        } else {
            view.setRbReportFrom1Checked(false);
            view.setRbReportFrom2Checked(true);
        }

        reportType = item.getReportType();
        if (1 == reportType) {
            view.setReportType1(true);
            view.setReportType2(false);
        } else {
            view.setReportType1(false);
            view.setReportType2(true);
        }

        // onReportTypeChecked clears the big type and, for verbal reports, the dispatch handlers. It must
        // run before those are restored below, or they would be wiped.
        onReportTypeChecked(reportType);
        // The complaint flag is restored after onReportTypeChecked so that its reset does not win.
        isComplaints = item.getIsComplaints();
        if (isComplaints == 1) {
            view.setRbReportComplaints1Checked(false);
            view.setRbReportComplaints2Checked(true);
        } else {
            view.setRbReportComplaints1Checked(true);
            view.setRbReportComplaints2Checked(false);
        }
        // The room is rebuilt from only the saved name, IDs and signing date. showRoomSign may
        // overwrite the reporter fields, so the draft's name and phone are applied after it.
        if (!CommonUtils.isBlank(item.getRoomID())) {
            RoomSignBean roomSignBean = new RoomSignBean();
            roomSignBean.setRoomName(item.getRoomName());
            roomSignBean.setRoomID(item.getRoomID());
            roomSignBean.setCustID(item.getCustID());
            roomSignBean.setContSubDate(item.getContSubDate());
            showRoomSign(roomSignBean);
        }
        reporterName = item.getUserName();
        reporterPhone = item.getUserPhone();
        view.setEtReportPersonText(item.getUserName());
        view.setEtReportPhoneText(item.getUserPhone());
        view.setEdContentText(item.getContent());

        // Both responsibility radios follow the saved value; a value matching neither leaves both
        // unchecked.
        responsibleType = item.getReportResponsible();
        view.setRbReportResponsible1Checked("物业类".equals(responsibleType));
        view.setRbReportResponsible2Checked("地产类".equals(responsibleType));

        // The big type is rebuilt from the saved name, corp type ID and code and set directly, so
        // no assignability query runs and the complaint flag restored above is kept.
        if (!CommonUtils.isBlank(item.getCorpTypeID())) {
            JhReportTypeBean jhReportTypeBean = new JhReportTypeBean();
            jhReportTypeBean.setTypeName(item.getTypeName());
            jhReportTypeBean.setCorpTypeID(item.getCorpTypeID());
            jhReportTypeBean.setTypeCode(item.getTypeCode());
            bigType = jhReportTypeBean;
            view.setTvReportBigTypeText(jhReportTypeBean.getTypeName() + "(点击重选)");
        }

        // Restored after onReportTypeChecked, so the draft's dispatch flag wins over the reset for verbal
        // reports, and the draft's fee choice over the reset to the first fee option.
        isCanDispatch = item.getIsCanDis();
        view.setDispatchVisible(1 == isCanDispatch ? View.VISIBLE : View.GONE);
        isFees = item.getIsFees();
        view.setRbFees1Check(isFees == 0);

        // The small type goes through setReportType, so the complaint radio is set again from the
        // rebuilt bean.
        if (!CommonUtils.isBlank(item.getSmallCorpTypeID())) {
            JhReportTypeBean jhReportTypeBean = new JhReportTypeBean();
            jhReportTypeBean.setTypeName(item.getSmallTypeName());
            jhReportTypeBean.setCorpTypeID(item.getSmallCorpTypeID());

            setReportType(jhReportTypeBean);
        }
        reserveDate = item.getReserveDate();
        view.setDealTimeText(reserveDate);

        filePaths = item.getFileStr();
        // Same count rule as addPicture: the number of comma-separated entries, or 0 when blank.
        photoCount = CommonUtils.isBlank(filePaths) ? 0 : filePaths.split(",").length;

        dealMan = item.getDealMan();
        dealManUserCode = item.getDealManUserCode();
        view.setTvDispatchUserText(item.getDealMan());

        assistantMan = item.getAssistantMan();
        assistant = item.getAssistant();
        view.setTvAssistantManText(item.getAssistantMan());

        remark = item.getRemark();
        view.setTvRemarkText(item.getRemark());
    }

    @Override
    public void setCanDispatch(int checkedId) {
        // Every call clears the lead handlers, assistants and remark, even when the value does not
        // change, so a handler choice never survives a dispatch toggle.
        isCanDispatch = checkedId;
        view.setDispatchVisible(1 == isCanDispatch ? View.VISIBLE : View.GONE);

        dealMan = "";
        dealManUserCode = "";
        assistantMan = "";
        assistant = "";
        remark = "";
        view.setTvDispatchUserText("");
        view.setTvAssistantManText("");
    }

    @Override
    public void selectDealUsers(int type) {
        // The role is stored before validation. Picking assistants needs a lead handler first, and
        // the user list is looked up by the big type's corp type ID.
        dealUserType = type;
        if (bigType == null) {
            view.showMsg("请选择报事类别");
        } else if (type == 2 && CommonUtils.isBlank(dealMan)) {
            view.showMsg("请选择责任人");
        } else {
            view.getDispatchUser(bigType.getCorpTypeID());
        }
    }

    @Override
    public void showDealUserList(List<ReportDealUserBean> dealUserBeanList) {
        // The second argument is true only when assistants are being picked.
        view.showDealUserDialog(dealUserBeanList, dealUserType == 2);
    }

    @Override
    public void showSelectedDealUsers(List<ReportDealUserBean> checkDealUserList) {
        // Names and codes are joined in the same order, so position i in one string matches
        // position i in the other: [A(u1), B(u2)] gives "A,B" and "u1,u2". A null list gives empty
        // strings.
        if (checkDealUserList == null) {
            checkDealUserList = new ArrayList<>();
        }
        StringBuilder dealName = new StringBuilder();
        StringBuilder dealCode = new StringBuilder();
        int size = checkDealUserList.size();
        if (checkDealUserList.size() > 0) {
            for (int i = 0; i < size; i++) {
                ReportDealUserBean userBean = checkDealUserList.get(i);
                if (null != userBean) {
                    dealName.append(userBean.getUserName());
                    dealCode.append(userBean.getUserCode());
                    if (i != size - 1) {
                        dealName.append(",");
                        dealCode.append(",");
                    }
                }
            }
        }
        // The result goes to the role recorded by selectDealUsers; any role other than 1 or 2
        // drops it.
        if (1 == dealUserType) {
            dealMan = dealName.toString();
            dealManUserCode = dealCode.toString();
            view.setTvDispatchUserText(dealName.toString());
        }
        if (2 == dealUserType) {
            assistantMan = dealName.toString();
            assistant = dealCode.toString();
            view.setTvAssistantManText(dealName.toString());
        }
    }

    @Override
    public void updateLineCount() {
        // Counts every indoor draft in local storage, not only drafts related to this screen.
        int sumValue = lineReportModel.loadLineIndoorList().size();
        view.setLineSum(sumValue);
    }

    @Override
    public void editPicture(String targetPath) {
        // Both a blank path and a file missing on disk count as a failed save.
        if (CommonUtils.isBlank(targetPath)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        if (!new File(targetPath).exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(targetPath);
    }

    @Override
    public void addPicture(String path) {
        // Only files that exist on disk are appended. photoCount is recomputed from the joined
        // string, then the list is rebuilt.
        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        if (!new File(path).exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        if (CommonUtils.isBlank(filePaths)) {
            filePaths = path;
        } else {
            filePaths += "," + path;
        }
        photoCount = filePaths.split(",").length;
        refreshFileList();
    }

    @Override
    public void previewPicture(String file) {
        if (CommonUtils.isBlank(file)) {
            view.showMsg("不存在该文件");
            refreshFileList();
            return;
        }
        // Uses the same "jpg" substring rule as refreshFileList.
        if (!file.contains("jpg")) {
            view.showMsg("文件类型错误");
            return;
        }
        view.toPictureView(file);
    }

    @Override
    public void removePicture(String file) {
        if (CommonUtils.isBlank(filePaths)) {
            view.showMsg("不存在该文件");
            refreshFileList();
            return;
        }
        // The check is a substring test on the joined string; the loop below removes only entries
        // equal to the given path.
        if (!filePaths.contains(file)) {
            view.showMsg("不存在该文件");
            refreshFileList();
            return;
        }
        // Rebuilds the list without the file or any blank entries, then trims the trailing comma:
        // removing "b.jpg" from "a.jpg,b.jpg,c.jpg" gives "a.jpg,c.jpg,", then "a.jpg,c.jpg".
        String[] paths = filePaths.split(",");
        StringBuilder builder = new StringBuilder();
        for (String path : paths) {
            if (path.equals(file) || CommonUtils.isBlank(path))
                continue;
            builder.append(path).append(",");
        }
        filePaths = builder.toString();
        if (!CommonUtils.isBlank(filePaths)) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        filePaths = builder.toString();
        photoCount = filePaths.split(",").length;
        refreshFileList();
    }

    @Override
    public void showSelectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void openCamera(int index) {
        // Blocks the camera at 10 photos, using the count kept in step with filePaths.
        if (photoCount >= 10) {
            view.showMsg("最多只能添加10张照片");
            return;
        }
        view.toCameraView(index);
    }

    @Override
    public void openAlbum(int index) {
        if (photoCount >= 10) {
            view.showMsg("最多只能添加10张照片");
            return;
        }
        view.toSelectView(index);
    }

    @Override
    public void showPublicAreaList(List<ReportPublicAreaBean> reportPublicAreaBeen) {
        // A null list is shown as an empty one.
        if (reportPublicAreaBeen == null) {
            reportPublicAreaBeen = new ArrayList<>();
        }
        view.showSelectArea(reportPublicAreaBeen);
    }

    @Override
    public void showPublicArea(ReportPublicAreaBean areaBean) {
        // Clearing the area clears the reporter fields. Choosing one makes the logged-in user the
        // reporter and replaces the Intent's area ID with the area's.
        publicArea = areaBean;
        if (areaBean == null) {
            view.setEtReportPersonText("");
            view.setEtReportPhoneText("");
        } else {
            reporterName = userInfo.getUserName();
            reporterPhone = userInfo.getMobileTel();
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
            regionalId = areaBean.getRegionalID();
        }
    }


    /**
     * Sends the report. It is called with the uploaded file list, or "" when there are no photos.
     * bigType must be non-null; submit checks this first.
     */
    @Override
    public void uploadContent(String contactList) {

        String contactListStr = contactList;
        // For VERSION_TYPE values with the prefix tested here, the file list is reduced with
        // CommonUtils.joinJsonValues before sending.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            contactListStr = CommonUtils.joinJsonValues(contactListStr);
        }

        // Missing room IDs are sent as "". The area ID is sent only for "公区": plan launches prefer
        // the Intent's ID unless it is blank or "0", and otherwise use the chosen area's.
        // Equipment IDs come from the Intent for task launches, otherwise from the picked
        // equipment. Blank handler fields become "".
        view.uploadContent(
                reportPlace,
                roomSign == null ? "" : CommonUtils.isBlank(roomSign.getCustID()) ? "" : roomSign.getCustID(),
                roomSign == null ? "" : CommonUtils.isBlank(roomSign.getRoomID()) ? "" : roomSign.getRoomID(),
                "公区".equals(reportPlace) ?
                        (isPlan ? (CommonUtils.isBlank(regionalId) || "0".equals(regionalId) ?
                                (CommonUtils.isBlank(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID()) : regionalId) :
                                CommonUtils.isBlank(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())
                        : "",
                "".equals(equipmentState) ? "" : fromPlanIntent ? equiId : (equipment == null ? "" : equipment.getId()),
                "".equals(equipmentState) ? "" : fromPlanIntent ? taskEquiId : "",
                bigType.getCorpTypeID(),
                smallType == null ? "" : smallType.getCorpTypeID(),
                reportType,
                commId,
                reportFrom,
                isComplaints,
                reporterName,
                this.reporterPhone,
                content,
                responsibleType,
                reserveDate,
                contactListStr,
                isFees,
                CommonUtils.isBlank(dealMan) ? "" : dealMan,
                CommonUtils.isBlank(dealManUserCode) ? "" : dealManUserCode,
                //协助人编号集合
                CommonUtils.isBlank(assistant) ? "" : assistant,
                CommonUtils.isBlank(remark) ? "" : remark
        );
    }


    @Override
    public void setResponsibleType(String responsibleType) {
        // Changing responsibility clears the chosen big type and complaint choice, because the
        // type picker is filtered by responsibility.
        this.responsibleType = responsibleType;
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
    }

    @Override
    public void handleIncidentResult(final String json) {
        // Work runs after a one-second delay. A reply that does not parse, or lacks one of the
        // keys, leaves the IDs empty, but the PointIncident is still built and routed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("查看返回的数据", json);
                String incidentID = "";
                String incidentNum = "";
                PointIncident pointIncident = new PointIncident();
                try {
                    JSONObject object = new JSONObject(json);
                    incidentID = object.getString("IncidentID");
                    incidentNum = object.getString("IncidentNum");
                    String message = object.getString("Message");//返回的消息
                    view.showMsg(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //关联的位置名称(报事地点选择)
                pointIncident.setIncidentPlace(reportPlace);
                //报事类型
                pointIncident.setDrClass(reportType);
                //报事ID
                pointIncident.setIncidentID(incidentID);
                //报事编号
                pointIncident.setIncidentNum(incidentNum);
                //报事内容(报事内容填写)
                pointIncident.setIncidentContent(content);
                pointIncident.setEmergencyDegree(1);
                //区域名称(报事地点选择)
                pointIncident.setRegionalName(isPlan ?
                        (CommonUtils.isBlank(regionalPlace) ? (publicArea == null ? "" : publicArea.getRegionalPlace())
                                : regionalPlace)
                        : (publicArea == null ? "" : publicArea.getRegionalPlace()));
                // bigType is read without a null check, relying on submit having required it.
                pointIncident.setTypeName(bigType.getTypeName());
                //联系方式（报事联系方式）
                pointIncident.setPhone(reporterPhone);
                //工单类型：报事
                String reportTypeStr = "";
                if (1 == reportType)
                    reportTypeStr = "书面报事";
                else if (2 == reportType)
                    reportTypeStr = "口头报事";
                pointIncident.setReportType(reportTypeStr);
                //设置随机主键
                pointIncident.setTiId(UUID.randomUUID().toString());
                // An equipment task gets the raw JSON, a plan launch gets the PointIncident, and
                // any other launch just closes the screen.
                if (!CommonUtils.isBlank(taskEquiId)) {
                    view.result(json);
                } else if (isPlan) {
                    Log.e("添加的报事信息", pointIncident.toString());
                    view.setPlanResult(pointIncident);
                } else {
                    view.exit();
                }

                // A draft that was sent is removed from storage, and its result is saved under the
                // draft's title with the equipment IDs.
                if (indoorBean != null) {
                    lineReportModel.deleteLineIndoorBean(indoorBean);
                    //保存离线数据的返回值
                    LineReportUtils.getInstance().saveIndoorIncident(indoorBean.getTitle(),
                            taskEquiId, equiId, pointIncident);
                }
            }
        }, 1000);
    }

    @Override
    public void showRoomSign(@Nullable RoomSignBean roomSign) {
        this.roomSign = roomSign;
        // Reporter fields are refreshed first so a user-reported form takes its contact details
        // from the new room.
        updateReporterInfo();
        if (roomSign == null) {
            view.setTvRoomSignText("");
        } else {
            // A blank signing date counts as 0, so the duration is very large and the first
            // responsibility option is checked.
            long signDate = CommonUtils.isBlank(this.roomSign.getContSubDate()) ? 0
                    : DateUtils.parseTimeMillis(this.roomSign.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            long duration = System.currentTimeMillis() - signDate;
            //签约超过两年选物业类，否则选地产类
            if (duration > 2 * 365 * 24 * 60 * 60 * 1000L) {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }
            view.setTvRoomSignText(roomSign.getRoomName() + "(点击重选)");
        }
    }

    @Override
    public void submit(String userName, String phone, String content, String reserveDateStr, String remarkStr) {
        // The date and remark are stored before validation, so they are kept even when a check
        // below fails.
        reserveDate = reserveDateStr;
        remark = remarkStr;
        if (roomSign == null) {
            view.showMsg("请选择房屋名称");
            return;
        }
        if (CommonUtils.isBlank(userName)) {
            view.showMsg("请输入报事人名称");
            return;
        }
        if (CommonUtils.isBlank(phone)) {
            view.showMsg("请输入报事电话");
            return;
        }
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入报事内容");
            return;
        }
        // Reporter values and content are stored before the type checks, so they are kept when the
        // user is sent back to pick a type.
        String maskNameSign = CommonUtils.maskName(reporterName);
        this.reporterName = userName.equals(maskNameSign) ? this.reporterName : userName;
        String maskPhoneSign = CommonUtils.maskPhoneNumber(this.reporterPhone);
        this.reporterPhone = phone.equals(maskPhoneSign) ? reporterPhone : phone;
        this.content = content;
        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }
        if (2 == reportType && smallType == null) {
            view.showMsg("请选择报事细类");
            return;
        }
        // For VERSION_TYPE values with the tested prefix, a self-check report must have at least
        // one photo.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")
                && 1 == reportFrom && CommonUtils.isBlank(filePaths)) {
            view.showMsg("自查报事，要求必须拍照");
            return;
        }
        // With photos, the paths go to the view for upload; without photos the content is sent at
        // once with an empty file list.
        if (!CommonUtils.isBlank(filePaths)) {
            view.uploadImage(filePaths.split(","));
        } else {
            uploadContent("");
        }
    }
}

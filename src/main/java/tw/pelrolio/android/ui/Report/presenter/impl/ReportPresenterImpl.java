/*
 * Drives a report-creation form: it reads launch extras, keeps every choice the user makes in
 * fields, validates the form and then submits it or stores it as a local draft through
 * LineReportModel. initFromIntent must run first, because it loads userInfo, and several setters
 * (setRoomSign, setPublicArea) read the reporter name and phone from it. The view reports the
 * user's picks back through setters such as setBigType, setRoomSign, setPublicArea, setEquipment
 * and setDealUsers, and each one updates both the fields and the widgets. submitReport checks the
 * fields in a fixed order. It then either asks the view to upload the photos or calls
 * uploadContent directly, which posts the final view.uploadContent call. handleIncidentResult
 * parses the server reply, builds a PointIncident, routes the result, and deletes the draft if one
 * was being edited.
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

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.LineReportUtils;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportEditView;
import tw.pelrolio.android.ui.Report.view.ReportCreateView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Implements ReportEditView: the view forwards clicks and selection results here, and this class
 * decides what the view shows next.
 */
public class ReportPresenterImpl implements ReportEditView {
    private final ReportCreateView view;
    private final UserRepository userManager;
    /**
     * Set once, in the constructor, to the public-area value. It is passed to type selection and
     * upload, and it is written into the saved incident.
     */
    private final String areaType;
    private final LineReportModel lineReportModel;
    /**
     * Always 0. It is written to drafts and sent on upload as the fee flag.
     */
    private final int feeFlag = 0;
    /**
     * taskId, tpId and pointId come from the intent or from a restored draft, and are copied into
     * the PointIncident built after submission.
     */
    public String taskId;
    public String tpId;
    public String pointId;
    /**
     * 0 means a customer report, which needs a room before submitting. 1, the constructor default,
     * reports as the logged-in user.
     */
    private int reportFrom;
    /**
     * 1 is a written report and 2 a verbal one (see the text mapping in handleIncidentResult).
     * Verbal reports require a small type and never allow dispatch.
     */
    private int reportType;
    /**
     * Starts at -1 and is then copied from the big type's complaint flag. A value of 1 selects the
     * complaint radio button.
     */
    private int isComplaints;
    private String responsibility;
    /**
     * When this is 1, the dispatch section with assignee, assistant and remark is shown.
     */
    private int dispatchFlag;
    /**
     * functionFlag and positionFlag: a value of 1 makes the matching selection mandatory in
     * submitReport.
     */
    private int functionFlag;
    private int positionFlag;
    private String title;
    private String equipmentCode;
    private String content;
    /**
     * Comma-separated photo paths; blank means no photos. It is the single source for the file
     * list, photoCount and the upload.
     */
    private String fileStr;
    private UserInfo userInfo;
    private RoomSignBean roomBean;
    /**
     * True when the intent supplied a task-equipment id, an equipment id and a name. The equipment
     * picker is then disabled and the intent ids are sent on upload.
     */
    private boolean equipmentLocked;
    private ReportPublicAreaBean publicArea;
    private RoomSignBean roomSign;
    private JhReportTypeBean bigType;
    private String reserveDate;
    private EquipmentFixingBean equipmentBean;
    private JhReportTypeBean smallType;
    private int dealType;
    /**
     * These "" defaults are overwritten in initFromIntent by getStringExtra, so the fields can
     * hold null afterwards.
     */
    private String taskEquipmentId = "", equipmentId = "", equipmentName, spaceId = "", regionalId = "";
    private String regionalPlace = "";
    private boolean isPlan;
    private String planFile;
    private String planContent;
    /**
     * Number of comma-separated entries in fileStr. It is recalculated after each change and
     * checked against the limit of 10 before the camera or album is opened.
     */
    private int photoCount;
    /**
     * The draft being edited, or null. When it is non-null, saving updates instead of inserting,
     * and a successful submit deletes it.
     */
    private LinePublicBean linePublic;
    private String commId;
    /**
     * Sets the defaults: public area, self report, written type, no complaint value yet,
     * property-type responsibility, and owner role.
     */
    public ReportPresenterImpl(ReportCreateView view) {
        this.view = view;
        userManager = SessionManager.getInstance();
        areaType = "公区";
        reportFrom = 1;
        reportType = 1;
        isComplaints = -1;
        responsibility = "物业类";
        lineReportModel = new LineReportModel();
        roleType = "业主";
    }

    /**
     * All extras are read before loadUserInfo, because that method already uses taskEquipmentId,
     * equipmentId, equipmentName, isPlan, planFile, planContent and the regional values.
     */
    @Override
    public void initFromIntent(Intent intent) {
        title = intent.getStringExtra("mTitle");
        taskId = intent.getStringExtra("mTaskId");
        tpId = intent.getStringExtra("mTpId");
        pointId = intent.getStringExtra("mPointId");
        taskEquipmentId = intent.getStringExtra("taskEquiID");
        equipmentId = intent.getStringExtra("equiID");
        equipmentName = intent.getStringExtra("equiIdName");
        spaceId = intent.getStringExtra("mSpaceID");
        isPlan = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");
        roomBean = (RoomSignBean) intent.getParcelableExtra("mRoomBean");

        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        loadUserInfo();
        // Without a user, the delayed exit is already scheduled, so the draft is not restored.
        if (userInfo == null) {
            return;
        }

        // The draft is restored after the user defaults so that its saved reporter name, phone and
        // selections replace the values refreshReporterInfo just set.
        LinePublicBean lineBean = (LinePublicBean) intent.getSerializableExtra("mLinePublic");
        restoreLinePublic(lineBean);
        //判断版本类型
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")){
            view.setRuiBangView(reportFrom);
        }
    }

    /**
     * Loads the logged-in user. Without one, it shows an authentication failure and closes the
     * screen. Otherwise it sets up the equipment lock, the plan prefill, commId, the current time
     * and the reporter fields.
     */
    private void loadUserInfo() {
        userInfo = userManager.getUserInfo();
        if (userInfo == null) {
            view.showMsg("身份认证失败");
            // The one-second delay lets the message show before the screen exits.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        // The equipment is fixed only when all three intent values are non-blank. If any one is
        // missing, the picker and its clear icon stay active.
        if (!CommonUtils.isBlank(taskEquipmentId) && !CommonUtils.isBlank(equipmentId)
                && !CommonUtils.isBlank(equipmentName)) {
            equipmentLocked = true;
            view.setTvEquipmentText(equipmentName);
            view.setTvDeviceClickable(false);
            view.setImCleanVisible(View.GONE);
        } else {
            equipmentLocked = false;
            view.setTvDeviceClickable(true);
            view.setImCleanVisible(View.VISIBLE);
        }
        if (isPlan) {
            fileStr = planFile;
            // For example, a planFile of "a.jpg,b.jpg" counts as 2 photos toward the limit of 10.
            photoCount = CommonUtils.isBlank(fileStr) ? 0 : fileStr.split(",").length;
            view.setEdContentText(planContent);
            updateAreaView();
        }
        commId = String.valueOf(userInfo.getCommID());
        // Shows the current time in yyyy-MM-dd HH:mm:ss form as the initial deal time.
        // submitReport receives the reserve date separately.
        view.setDealTimeText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        refreshReporterInfo();
    }

    /**
     * Caches the logged-in user's name and phone as the unmasked reporter values. It then fills
     * the person and phone widgets according to reportFrom; any value other than 0 or 1 leaves the
     * widgets unchanged.
     */
    private void refreshReporterInfo() {
        userName = userInfo.getUserName();
        userPhone = userInfo.getMobileTel();
        switch (reportFrom) {
            case 0:
                // For a customer report with a room already chosen, the contact comes from the
                // room through setRoleType, using the current role.
                if (roomSign != null) {
                    setRoleType(roleType);
                } else {
                    view.setEtReportPersonText(userInfo.getUserName());
                    view.setEtReportPhoneText(userInfo.getMobileTel());
                }
                break;
            case 1:
                view.setEtReportPersonText(userInfo.getUserName());
                view.setEtReportPhoneText(userInfo.getMobileTel());
                break;
        }
    }

    /**
     * Locks the area field to the intent's place when regionalId is non-blank and not "0" and the
     * place is non-blank. In every other case the user may pick an area.
     */
    private void updateAreaView() {
        if (!CommonUtils.isBlank(regionalId) && !"0".equals(regionalId)
                && !CommonUtils.isBlank(regionalPlace)) {
            view.setTvAreaNameEnable(false);
            view.setTvAreaNameText(regionalPlace);
        } else {
            view.setTvAreaNameEnable(true);
        }
    }

    /**
     * Builds one photo group from fileStr, keeping only non-blank entries that contain "jpg". For
     * example, "a.jpg,,b.png" yields just a.jpg. The single group is sent even when it has no
     * files.
     */
    @Override
    public void refreshFileList() {
        List<FileTypeBean> list = new ArrayList<>();
        final FileTypeBean fileType = new FileTypeBean();
        fileType.typeName = "报事图片";
        if (!CommonUtils.isBlank(fileStr)) {
            final String[] fileArr = fileStr.split(",");
            String filePath;
            for (int j = 0, len = fileArr.length; j < len; j++) {
                filePath = fileArr[j];
                if (!CommonUtils.isBlank(filePath) && filePath.contains("jpg")) {
                    fileType.files.add(filePath);
                }
            }
        }
        list.add(fileType);
        view.setFileList(list);
    }

    /**
     * Changing the report type invalidates the chosen big type, clears both type labels and resets
     * the complaint radios to "no".
     */
    @Override
    public void setReportType(int type) {
        reportType = type;
        //口头报事
        view.setLlReportSmallTypeVisible(reportType == 2 ? View.VISIBLE : View.GONE);
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
        if (reportType == 2) {
            // A verbal report cannot be dispatched, so dispatch is switched off, which also clears
            // any chosen assignee and assistant.
            setDispatchType(0);
        }
    }

    /**
     * Re-derives the reporter name and phone for the new source, then reapplies the alternate
     * layout for builds with that particular prefix.
     */
    @Override
    public void setReportFrom(int from) {
        reportFrom = from;
        refreshReporterInfo();
        //判断版本类型
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")){
            view.setRuiBangView(reportFrom);
        }
    }

    @Override
    public void onCheckChanged(boolean resp) {
    }

    /**
     * Initialised to the owner role in the constructor, whose body runs after this field
     * initialiser. refreshReporterInfo passes it back to setRoleType.
     */
    private String roleType;
    @Override
    public void setRoleType(String type) {
        // The owner value is kept, "家庭成员" becomes "家属", and any other value is stored as given.
        // The zhuguang lookup below still filters on the original type argument.
        roleType="业主".equals(type)?"业主":type.equals("家庭成员")?"家属":type;
        if(roomSign!=null){
            // Builds whose VERSION_TYPE does not start with "zhuguang" use the room's own customer
            // name and phone.
            if(!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")){
                userName=roomSign.getCustName();
                userPhone=roomSign.getMobilePhone();
                view.setEtReportPersonText(roomSign.getCustName());
                view.setEtReportPhoneText(roomSign.getMobilePhone());
            }else {
                String contact="";
                String phone="";
                List<RoomSignBean.LiveBean> livesList2=new ArrayList<>();
                // Other builds take the first resident whose live type equals the requested type.
                // When no resident matches, the name and phone become blank.
                for(RoomSignBean.LiveBean bean:roomSign.getLives()){
                    if(type.equals(bean.getLiveType()))
                        livesList2.add(bean);
                }
                if(livesList2.size()>0){
                    contact=livesList2.get(0).getCustName();
                    phone=livesList2.get(0).getCustMobile();
                }
                userName=contact;
                userPhone=phone;
                view.setEtReportPersonText(contact);
                view.setEtReportPhoneText(phone);
            }

        }
    }
    @Override
    public void onSelectRoomClick() {
        view.toSelectRoom();
    }

    @Override
    public void onSelectAreaClick() {
        view.getAreaName();
    }

    /**
     * An indoor area needs a room, and the public area needs either a chosen area or an intent
     * regionalId, before types can be listed.
     */
    @Override
    public void onSelectReportTypeClick() {
        if ("户内".equals(areaType)) {
            if (roomSign == null) {
                view.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (publicArea == null && CommonUtils.isBlank(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }
        view.toSelectReportType(areaType, reportType, responsibility, isComplaints);
    }

    /**
     * Small types are listed under the chosen big type's code, so a big type must be picked first.
     */
    @Override
    public void onSelectSmallTypeClick() {
        if (bigType == null) {
            view.showMsg("请选择报事类别");
        } else {
            view.toSelectReportSmallType(areaType, reportType, bigType.getTypeCode(), responsibility, isComplaints);
        }
    }

    /**
     * A null result (for example, a cancelled picker) leaves the current selection untouched. A
     * new big type clears the small type and copies its complaint flag into isComplaints and the
     * radios.
     */
    @Override
    public void setBigType(@Nullable JhReportTypeBean report) {
        if (report != null) {
            bigType = report;
            view.setTvReportBigTypeText(bigType.getTypeName() + "(点击重选)");
            smallType = null;
            view.setTvReportSmallTypeText("");
            isComplaints = bigType.getIsTousu();
            if (bigType.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
            //口头报事的时候去掉是否可以分配
            if(reportType==2){
                setDispatchType(0);
            }else {
                // Written reports ask the view whether this type can be assigned. The room id is
                // sent, or "" when there is no room.
                view.getCanAssign(bigType.getCorpTypeID(), "0", roomSign == null ? "" : roomSign.getRoomID());

            }
        }
    }


    /**
     * Every change of dispatch mode clears the assignee, assistant and remark, in both fields and
     * widgets, so an earlier choice is never carried over.
     */
    @Override
    public void setDispatchType(int flag) {
        dispatchFlag = flag;
        view.setDispatchVisible(1 == dispatchFlag ? View.VISIBLE : View.GONE);
        dealMan = "";
        dealManCode = "";
        assistantMan = "";
        assistantCode = "";
        remark = "";
        view.setTvDispatchUserText("");
        view.setTvAssistantManText("");
    }

    /**
     * Only the label and radios change here. isComplaints keeps the value taken from the big type.
     */
    @Override
    public void setSmallType(@Nullable JhReportTypeBean report) {
        if (report != null) {
            smallType = report;
            view.setTvReportSmallTypeText(smallType.getTypeName() + "(点击重选)");
            if (smallType.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
        }
    }

    @Override
    public void onSelectEquipmentClick() {
        // The equipment list is scoped to commId, spaceId and regionalId. setPublicArea fills
        // regionalId, so a picked area is enough.
        if (CommonUtils.isBlank(regionalId)) {
            view.showMsg("请先选择公区");
        } else {
            view.getEquipmentNameActivity(
                    commId,
                    spaceId,
                    regionalId
            );
        }
    }

    @Override
    public void setEquipment(EquipmentFixingBean equipment) {
        if (equipment == null) {
            view.showMsg("数据异常");
        } else {
            equipmentBean = equipment;
            view.setTvEquipmentText(equipmentBean.getEquipmentName() + "(点击重选)");
            // Picking equipment replaces the content text with its install position, or with ""
            // when the position is blank.
            view.setEdContentText(CommonUtils.isBlank(equipmentBean.getInstallPosition()) ? "" : equipmentBean.getInstallPosition());
        }
    }

    /**
     * Only the label is cleared; equipmentBean keeps its value.
     */
    @Override
    public void clearEquipment() {
        view.setTvEquipmentText("");
    }

    @Override
    public void onSelectTimeClick() {
        view.showTime();
    }

    /**
     * Saves the form as a draft without validating anything but the content, then closes the
     * screen after one second. Intent-supplied region and equipment values take precedence over
     * values picked in the form.
     */
    @Override
    public void saveLocal(String userName, String userPhone, String content, String reserveDate, String remark) {
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入报事内容");
        } else {
            LinePublicBean bean = new LinePublicBean();
            // Editing an existing draft reuses that object, so the update below writes to the same
            // record.
            if (linePublic != null) {
                bean = linePublic;
            }
            bean.setTitle(title);
            bean.setTaskId(taskId);
            bean.setTpId(tpId);
            bean.setPointId(pointId);
            bean.setReportFrom(reportFrom);
            bean.setReportType(reportType);
            bean.setIsComplaints(isComplaints);
            bean.setRegionalID(CommonUtils.isBlank(regionalId) ?
                    (publicArea == null ? "" : publicArea.getRegionalID()) : regionalId);
            bean.setRegionalPlace(CommonUtils.isBlank(regionalPlace) ?
                    (publicArea == null ? "" : publicArea.getRegionalPlace()) : regionalPlace);
            // Stores whether the area was picked in the form (true when regionalId is blank).
            // restoreLinePublic uses this to decide whether the area field stays editable.
            bean.setIsRegional(CommonUtils.isBlank(regionalId));
            bean.setEquipmentName(CommonUtils.isBlank(equipmentName)
                    ? (equipmentBean == null ? "" : equipmentBean.getEquipmentName()) : equipmentName);
            bean.setEquipmentId(CommonUtils.isBlank(equipmentId)
                    ? (equipmentBean == null ? "" : equipmentBean.getEquipmentId()) : equipmentId);
            // Same rule for equipment: true means the equipment came from the picker, so restore
            // keeps the device field clickable.
            bean.setIsEquipment(CommonUtils.isBlank(equipmentId));
            bean.setRoomName(roomSign == null ? "" : roomSign.getRoomName());
            bean.setRoomID(roomSign == null ? "" : roomSign.getRoomID());
            bean.setCustID(roomSign == null ? "" : roomSign.getCustID());
            bean.setContSubDate(roomSign == null ? "" : roomSign.getContSubDate());
            // If the field text equals CommonUtils.maskName of the cached name, the user did not
            // edit it, so the real cached name is stored. Any other text is saved as typed. The
            // phone below follows the same rule.
            bean.setUserName(userName.equals(CommonUtils.maskName(this.userName))
                    ? this.userName : userName);
            bean.setUserPhone(userPhone.equals(CommonUtils.maskPhoneNumber(this.userPhone))
                    ? this.userPhone : userPhone);
            bean.setContent(content);
            bean.setReportResponsible(responsibility);
            bean.setTypeName(bigType == null ? "" : bigType.getTypeName());
            bean.setCorpTypeID(bigType == null ? "" : bigType.getCorpTypeID());
            bean.setTypeCode(bigType == null ? "" : bigType.getTypeCode());
            bean.setSmallTypeName(smallType == null ? "" : smallType.getTypeName());
            bean.setSmallCorpTypeID(smallType == null ? "" : smallType.getCorpTypeID());
            bean.setReserveDate(reserveDate);
            bean.setFileStr(fileStr);
            bean.setIsFees(feeFlag);
            bean.setIsCanDis(dispatchFlag);
            bean.setDealMan(dealMan);
            bean.setDealManUserCode(dealManCode);
            bean.setAssistantMan(assistantMan);
            bean.setAssistant(assistantCode);
            bean.setRemark(remark);
            // A new draft is inserted; a restored draft is updated in place.
            if(linePublic == null) {
                lineReportModel.saveLinePublicBean(bean);
            }else {
                lineReportModel.updateLinePublicBean(bean);
            }
            view.showMsg("本地保存成功");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void onLineReportClick() {
        view.toReportLineActivity();
    }

    /**
     * Rebuilds all form state from a draft. The order matters, because several setters used here
     * reset values that are restored later.
     */
    @Override
    public void restoreLinePublic(LinePublicBean bean) {
        if (bean != null) {
            linePublic = bean;
            title = bean.getTitle();
            taskId = bean.getTaskId();
            tpId = bean.getTpId();
            pointId = bean.getPointId();
            reportFrom = bean.getReportFrom();
            if (reportFrom == 0) {
                view.setRbReportFrom1Checked(true);
                view.setRbReportFrom2Checked(false);
            } else {
                view.setRbReportFrom1Checked(false);
                view.setRbReportFrom2Checked(true);
            }
            reportType = bean.getReportType();
            if (1 == reportType) {
                view.setReportType1(true);
                view.setReportType2(false);
            } else {
                view.setReportType1(false);
                view.setReportType2(true);
            }
            // setReportType clears bigType and resets the complaint radios, so it runs before
            // isComplaints and the big type are restored.
            setReportType(reportType);
            isComplaints = bean.getIsComplaints();
            if (isComplaints == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
            if (!CommonUtils.isBlank(bean.getRegionalID())) {
                ReportPublicAreaBean area = new ReportPublicAreaBean();
                area.setRegionalID(bean.getRegionalID());
                area.setRegionalPlace(bean.getRegionalPlace());
                // setPublicArea and updateAreaView may lock or unlock the area field, and the
                // stored isRegional flag then decides the final enabled state.
                setPublicArea(area);
                updateAreaView();
                view.setTvAreaNameEnable(bean.getIsRegional());
            }
            if (!CommonUtils.isBlank(bean.getEquipmentId())) {
                EquipmentFixingBean eq = new EquipmentFixingBean();
                eq.setEquipmentId(linePublic.getEquipmentId());
                eq.setEquipmentName(linePublic.getEquipmentName());
                setEquipment(eq);
                // The stored isEquipment flag decides whether the device picker stays clickable,
                // which replaces the lock from loadUserInfo.
                view.setTvDeviceClickable(linePublic.getIsEquipment());
            }
            if (!CommonUtils.isBlank(bean.getRoomID())) {
                RoomSignBean sign = new RoomSignBean();
                sign.setRoomName(bean.getRoomName());
                sign.setRoomID(bean.getRoomID());
                sign.setCustID(bean.getCustID());
                sign.setContSubDate(bean.getContSubDate());
                // setRoomSign also resets the reporter fields and responsibility radios. The lines
                // below restore the saved values over them.
                setRoomSign(sign);
            }
            userName = bean.getUserName();
            userPhone = bean.getUserPhone();
            view.setEtReportPersonText(bean.getUserName());
            view.setEtReportPhoneText(bean.getUserPhone());
            view.setEdContentText(bean.getContent());
            responsibility = bean.getReportResponsible();
            view.setRbReportResponsible1Checked("物业类".equals(responsibility));
            view.setRbReportResponsible2Checked("地产类".equals(responsibility));
            if (!CommonUtils.isBlank(bean.getCorpTypeID())) {
                JhReportTypeBean type = new JhReportTypeBean();
                type.setTypeName(bean.getTypeName());
                type.setCorpTypeID(bean.getCorpTypeID());
                type.setTypeCode(bean.getTypeCode());
                // The big type is set directly instead of through setBigType. This avoids another
                // assignability query and keeps the small type restored below.
                bigType = type;
                view.setTvReportBigTypeText(bigType.getTypeName() + "(点击重选)");
            }

            // Read after setReportType, which turns dispatch off for verbal reports, so the saved
            // flag wins.
            dispatchFlag = linePublic.getIsCanDis();
            view.setDispatchVisible(1 == dispatchFlag ? View.VISIBLE : View.GONE);
            if (!CommonUtils.isBlank(bean.getSmallCorpTypeID())) {
                JhReportTypeBean type = new JhReportTypeBean();
                type.setTypeName(bean.getSmallTypeName());
                type.setCorpTypeID(bean.getSmallCorpTypeID());
                setSmallType(type);
            }
            reserveDate = bean.getReserveDate();
            view.setDealTimeText(reserveDate);
            fileStr = bean.getFileStr();
            // Recounts photos so the limit of 10 also applies to a restored draft.
            photoCount = CommonUtils.isBlank(fileStr) ? 0 : fileStr.split(",").length;
            dealMan = bean.getDealMan();
            dealManCode = bean.getDealManUserCode();
            view.setTvDispatchUserText(bean.getDealMan());
            assistantMan = bean.getAssistantMan();
            assistantCode = bean.getAssistant();
            view.setTvAssistantManText(bean.getAssistantMan());
            remark = bean.getRemark();
            view.setTvRemarkText(bean.getRemark());
        }
    }

    @Override
    public void updateLineCount() {
        // Shows how many drafts are stored locally.
        int count = lineReportModel.loadLinePublicList().size();
        view.setLineSum(count);
    }

    @Override
    public void onSelectPositionClick() {
        view.getPositionList();
    }

    @Override
    public void onSelectFunctionClick() {
        view.getFunctionList();
    }

    /**
     * An empty or null list gets a message instead of an empty dialog.
     */
    @Override
    public void onPositionsLoaded(List<AreaPositionBean> list) {
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("没有公区方位可以选择");
        } else {
            view.showPositionDialog(list);
        }
    }


    /**
     * Comma-joined IIDs of the chosen positions, in the same order as the names shown. Blank means
     * nothing is chosen.
     */
    private String positionIds = "";

    /**
     * Rebuilds positionIds and the label from the picked list; null counts as an empty selection.
     * For example, items named A (IID 3) and B (IID 7) give the text "A,B" and the ids "3,7".
     */
    @Override
    public void setPositions(final List<AreaPositionBean> list) {
        final List<AreaPositionBean> beans = list == null ? new ArrayList<AreaPositionBean>() : list;
        final StringBuilder builder = new StringBuilder();
        positionIds = "";
        if (beans.size() > 0) {
            AreaPositionBean bean;
            for (int i = 0, len = beans.size(); i < len; i++) {
                bean = beans.get(i);
                if (bean != null) {
                    builder.append(bean.getName());
                    positionIds += bean.getIID();
                    if (i != len - 1) {
                        builder.append(",");
                        positionIds += ",";
                    }
                }
            }
        }
        view.setTvPositionText(builder.toString());
    }

    /**
     * Comma-joined IIDs of the chosen functions, built the same way as positionIds.
     */
    private String functionIds = "";

    @Override
    public void onFunctionsLoaded(List<AreaPositionBean> list) {
        if (CommonUtils.isListEmpty(list)) {
            view.showMsg("没有公区功能可以选择");
        } else {
            view.showFunctionDialog(list);
        }
    }

    /**
     * Same join as setPositions, writing functionIds and the function label.
     */
    @Override
    public void setFunctions(final List<AreaPositionBean> list) {
        final List<AreaPositionBean> beans = list == null ? new ArrayList<AreaPositionBean>() : list;
        final StringBuilder builder = new StringBuilder();
        functionIds = "";
        if (beans.size() > 0) {
            AreaPositionBean bean;
            for (int i = 0, len = beans.size(); i < len; i++) {
                bean = beans.get(i);
                if (bean != null) {
                    builder.append(bean.getName());
                    functionIds += bean.getIID();
                    if (i != len - 1) {
                        builder.append(",");
                        functionIds += ",";
                    }
                }
            }
        }
        view.setTvFunctionText(builder.toString());
    }

    /**
     * A flag of 1 highlights the field with the blue background and, outside builds with one
     * particular VERSION_TYPE prefix, makes the selection required in submitReport.
     */
    @Override
    public void setSelectionFlags(final int positionFlag, final int functionFlag) {
        this.positionFlag = positionFlag;
        this.functionFlag = functionFlag;
        view.setPositionBackground(positionFlag == 1 ?
                R.drawable.input_bg_blue : R.drawable.input_bg);
        view.setFunctionBackground(functionFlag == 1 ?
                R.drawable.input_bg_blue : R.drawable.input_bg);
    }
    //分配人
    private String dealMan = "", dealManCode = "";
    //协助人
    private String assistantMan = "", assistantCode = "";
    //备注
    private String remark = "";

    /**
     * dealType 1 picks the assignee and 2 the assistant. It is stored so that the loaded list and
     * the later selection go to the right role. An assistant can only be picked after an assignee.
     */
    @Override
    public void onSelectDealUserClick(int dealType) {
        this.dealType = dealType;
        if (bigType == null) {
            view.showMsg("请选择报事类别");
        } else {
            if(dealType==2&&CommonUtils.isBlank(dealMan)) {
                view.showMsg("请选择责任人");
            }else {
                view.getDispatchUser(bigType.getCorpTypeID());
            }
        }
    }

    @Override
    public void onDealUsersLoaded(List<ReportDealUserBean> list) {
        // The boolean tells the dialog it is choosing an assistant (dealType 2).
        view.showDealUserDialog(list,dealType==2);
    }

    /**
     * Joins the picked users' names and codes with commas, in the same order. They are stored as
     * assignee or assistant according to the last dealType; any other dealType discards the
     * result.
     */
    @Override
    public void setDealUsers(final List<ReportDealUserBean> list) {
        final List<ReportDealUserBean> beans = list == null ? new ArrayList<ReportDealUserBean>() : list;
        final StringBuilder nameBuilder = new StringBuilder();
        final StringBuilder codeBuilder = new StringBuilder();
        if (beans.size() > 0) {
            ReportDealUserBean bean;
            for (int i = 0, len = beans.size(); i < len; i++) {
                bean = beans.get(i);
                if (bean != null) {
                    nameBuilder.append(bean.getUserName());
                    codeBuilder.append(bean.getUserCode());
                    if (i != len - 1) {
                        nameBuilder.append(",");
                        codeBuilder.append(",");
                    }
                }
            }
        }
        if(1==dealType) {
            dealMan = nameBuilder.toString();
            dealManCode = codeBuilder.toString();
            view.setTvDispatchUserText(nameBuilder.toString());
        }
        if(2==dealType){
            assistantMan = nameBuilder.toString();
            assistantCode = codeBuilder.toString();
            view.setTvAssistantManText(nameBuilder.toString());
        }
    }

    /**
     * The picture editor opens only if the path is non-blank and the file exists on disk.
     */
    @Override
    public void previewPicture(final String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(filePath).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEditerView(filePath);
        }
    }

    /**
     * Appends an existing file to fileStr and recounts. For example, "a.jpg" plus "b.jpg" gives
     * "a.jpg,b.jpg" and photoCount 2. The limit of 10 is checked before capture, not here.
     */
    @Override
    public void addPicture(final String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else if (!new File(filePath).exists()) {
            view.showMsg("添加失败,图片不存在");
        } else {
            if (CommonUtils.isBlank(fileStr)) {
                fileStr = filePath;
            } else {
                fileStr += "," + filePath;
            }
            photoCount = fileStr.split(",").length;
            refreshFileList();
        }
    }

    /**
     * Only paths containing "jpg" can be viewed; a blank path also triggers a list refresh.
     */
    @Override
    public void viewPicture(final String filePath) {
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("不存在该文件");
            refreshFileList();
        } else if (!filePath.contains("jpg")) {
            view.showMsg("文件类型错误");
        } else {
            view.toPictureView(filePath);
        }
    }

    /**
     * Rebuilds fileStr without every entry equal to filePath and without blank entries, then
     * removes the trailing comma. For example, "a.jpg,b.jpg,c.jpg" minus b.jpg becomes
     * "a.jpg,c.jpg" with photoCount 2.
     */
    @Override
    public void removePicture(final String filePath) {
        if (CommonUtils.isBlank(fileStr) || !fileStr.contains(filePath)) {
            view.showMsg("不存在该文件");
            refreshFileList();
        } else {
            final String[] split = fileStr.split(",");
            String newFiles = "";
            for (String file : split) {
                if (!file.equals(filePath) && !CommonUtils.isBlank(file)) {
                    newFiles += file + ",";
                }
            }
            fileStr = CommonUtils.isBlank(newFiles) ? newFiles : newFiles.substring(0, newFiles.length() - 1);
            photoCount = CommonUtils.isBlank(fileStr) ? 0 : fileStr.split(",").length;
            refreshFileList();
        }
    }

    @Override
    public void onCameraClick() {
        view.showSelectCamera();
    }

    /**
     * At 10 or more photos the camera is not opened; the type is passed through to the view
     * unchanged.
     */
    @Override
    public void openCamera(final int type) {
        //拍照数量限制
        if (photoCount >= 10) {
            view.showMsg("最多只能添加10张照片");
        } else {
            view.toCameraView(type);
        }
    }

    /**
     * Uses the same limit of 10 as openCamera, this time before the album picker opens.
     */
    @Override
    public void openAlbum(final int type) {
        if (photoCount >= 10) {
            view.showMsg("最多只能添加10张照片");
        } else {
            view.toSelectView(type);
        }
    }

    /**
     * A null list is replaced by an empty one so the area dialog always receives a list.
     */
    @Override
    public void onAreaListLoaded(List<ReportPublicAreaBean> list) {
        final List<ReportPublicAreaBean> areas = list == null ? new ArrayList<ReportPublicAreaBean>() : list;
        view.showSelectArea(areas);
    }

    /**
     * Replaces the chosen public area. Outside plan mode the chosen equipment is cleared, since
     * equipment is listed per area. A non-null area resets the reporter to the logged-in user and
     * updates regionalId for equipment lookup and upload.
     */
    @Override
    public void setPublicArea(ReportPublicAreaBean bean) {
        publicArea = bean;
        if (isPlan == false) {
            equipmentBean = null;
            view.setTvEquipmentText("");
        }
        // Clearing the area blanks the reporter fields and the label, but regionalId keeps its
        // last value.
        if (bean == null) {
            userName = "";
            userPhone = "";
            view.setEtReportPersonText("");
            view.setEtReportPhoneText("");
            view.setTvAreaNameText("");
        } else {
            userName = userInfo.getUserName();
            userPhone = userInfo.getMobileTel();
            view.setTvAreaNameText(bean.getRegionalPlace());
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
            regionalId = bean.getRegionalID();
        }
    }

    /**
     * Sends the final report after 100 ms, with the photo reference already returned by the
     * upload. Builds whose VERSION_TYPE starts with "longtai" reformat it through joinJsonValues
     * first. bigType is dereferenced, which submitReport guarantees is set.
     */
    @Override
    public void uploadContent(final String files) {
        final String picture = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") ? CommonUtils.joinJsonValues(files) : files;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For the public area, plan mode prefers a valid intent regionalId over the picked
                // area, while normal mode prefers the picked area and falls back to regionalId.
                // Equipment ids are "" when equipmentCode is ""; otherwise locked equipment sends
                // the intent ids and picked equipment sends its own id.
                view.uploadContent(
                        areaType,
                        roomSign == null || CommonUtils.isBlank(roomSign.getCustID()) ? "" : roomSign.getCustID(),
                        roomSign == null || CommonUtils.isBlank(roomSign.getRoomID()) ? "" : roomSign.getRoomID(),
                        "公区".equals(areaType) ? (isPlan ? (CommonUtils.isBlank(regionalId) == false && !"0".equals(regionalId) ? regionalId
                                : (CommonUtils.isBlank(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())) :
                                (publicArea == null ? regionalId : (CommonUtils.isBlank(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID()))) : "",
                        "".equals(equipmentCode) ? "" :
                                (equipmentLocked ? equipmentId :
                                        (equipmentBean == null ? "" : equipmentBean.getEquipmentId())
                                ),
                        "".equals(equipmentCode) ? "" :
                                (equipmentLocked ? taskEquipmentId : ""),
                        bigType.getCorpTypeID(),
                        smallType == null ? "" : smallType.getCorpTypeID(),
                        reportType,
                        commId,
                        reportFrom,
                        isComplaints,
                        userName,
                        userPhone,
                        content,
                        responsibility,
                        reserveDate,
                        picture,
                        positionIds,
                        functionIds,
                        feeFlag,
                        CommonUtils.isBlank(dealMan)?"":dealMan,
                        CommonUtils.isBlank(dealManCode)?"":dealManCode,
                        CommonUtils.isBlank(assistantCode)?"":assistantCode,//协助人code
                        CommonUtils.isBlank(remark)?"":remark//备注
                );
            }
        }, 100);
    }

    /**
     * Types are listed per responsibility, so changing it drops the chosen big type and resets the
     * complaint radios to "no".
     */
    @Override
    public void setResponsibility(String responsibility) {
        this.responsibility = responsibility;
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
    }

    /**
     * Handles the server reply one second later: it parses the ids, builds a PointIncident, routes
     * the result to the caller, and cleans up any draft.
     */
    @Override
    public void handleIncidentResult(final String incidentResult) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("查看返回的数据",incidentResult);
                String incidentID = "";
                String incidentNum = "";
                PointIncident incident = new PointIncident();
                incident.setTaskId(taskId);
                incident.setPointId(pointId);
                // If parsing fails partway, any values already read are kept and the rest stay "".
                // For example, a reply without Message keeps the ids but shows no message.
                // Processing then continues.
                try {
                    JSONObject json = new JSONObject(incidentResult);
                    incidentID = json.getString("IncidentID");
                    incidentNum = json.getString("IncidentNum");
                    String Message = json.getString("Message");
                    view.showMsg(Message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                incident.setIncidentPlace(areaType);
                incident.setDrClass(reportType);
                incident.setIncidentID(incidentID);
                incident.setIncidentNum(incidentNum);
                incident.setIncidentContent(content);//报事内容
                incident.setEmergencyDegree(1);
                // In plan mode the intent's regionalPlace wins when it is non-blank; otherwise the
                // picked area's place is used, or "" when there is none.
                incident.setRegionalName(isPlan ? CommonUtils.isBlank(regionalPlace) ?
                        publicArea == null ? "" : publicArea.getRegionalPlace() : regionalPlace :
                        (publicArea == null ? "" : publicArea.getRegionalPlace()));
                incident.setTypeName(bigType.getTypeName());
                incident.setPhone(userPhone);
                String reportTypeText = "";
                // Maps 1 to written and 2 to verbal; any other type leaves the text blank.
                switch (reportType) {
                    case 1:
                        reportTypeText = "书面报事";
                        break;
                    case 2:
                        reportTypeText = "口头报事";
                        break;
                }
                incident.setReportType(reportTypeText);
                incident.setTiId(UUID.randomUUID().toString());

                // Equipment-task reports return the incident id, plan reports return the whole
                // incident, and all other reports just close the screen.
                if (!CommonUtils.isBlank(taskEquipmentId)) {
                    view.result(incidentID);
                } else {
                    if (isPlan) {
                        view.setPlanResult(incident);
                    } else {
                        view.exit();
                    }
                }

                // A submitted draft is linked to its task (if it had one), recorded through
                // LineReportUtils, and then deleted from local storage.
                if (linePublic != null) {
                    if (!CommonUtils.isBlank(linePublic.getTaskId())) {
                        view.saveTaskIncident(incidentID,
                                linePublic.getTitle(), linePublic.getTaskId(), linePublic.getTpId());
                    }
                    LineReportUtils.getInstance().saveIndoorIncident(
                            linePublic.getTitle(),
                            taskEquipmentId, linePublic.getEquipmentId(), incident
                    );
                    lineReportModel.deleteLinePublicBean(linePublic);
                }
            }
        }, 1000);

    }

    /**
     * Replaces the chosen room and resets the cached reporter to the logged-in user before
     * choosing whose contact to show.
     */
    @Override
    public void setRoomSign(@Nullable RoomSignBean sign) {
        roomSign = sign;
        userName=userInfo.getUserName();
        userPhone=userInfo.getMobileTel();
        if (roomSign == null) {
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
            view.setTvRoomSignText("");
        } else {
            long contSubTimeMillis = 0;
            if (!CommonUtils.isBlank(roomSign.getContSubDate())) {
                // A blank contract date leaves 0, so the date check below always sees more than
                // two years.
                contSubTimeMillis = DateUtils.parseTimeMillis(roomSign.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            }
            // Two years is 2*365*24*60*60*1000 = 63,072,000,000 ms. Contracts older than that
            // select the first responsibility radio, and newer ones the second. Only the radios
            // change here; the responsibility field does not.
            if (System.currentTimeMillis() - contSubTimeMillis > 2 * 365 * 24 * 60 * 60 * 1000L) {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }
            // A self report keeps the logged-in user as the reporter. Any other source takes the
            // room customer's name and phone.
            if(reportFrom ==1){
                view.setEtReportPersonText(userInfo.getUserName());
                view.setEtReportPhoneText(userInfo.getMobileTel());
            }else{
                userName=roomSign.getCustName();
                userPhone=roomSign.getMobilePhone();
                view.setEtReportPersonText(roomSign.getCustName());
                view.setEtReportPhoneText(roomSign.getMobilePhone());
            }
            view.setTvRoomSignText(roomSign.getRoomName() + "(点击重选)");
        }
    }

    /**
     * Cached unmasked reporter name and phone. The masking checks in saveLocal and submitReport
     * compare the field text against these.
     */
    private String userName = "";
    private String userPhone = "";
    /**
     * Stores the reserve date, equipment code and remark even if validation fails. It then checks
     * the fields in order and stops at the first failure, showing its message.
     */
    @Override
    public void submitReport(String userName, String userPhone,
                             String content, String reserveDate,
                             String equipmentCode,
                             String remark) {
        this.reserveDate = reserveDate;
        this.equipmentCode = equipmentCode;
        this.remark = remark;

        if (reportFrom == 0 && roomSign == null) {
            view.showMsg("客户报事，请选择房屋名称");
        } else if (publicArea == null && (CommonUtils.isBlank(regionalId) || "0".equals(regionalId))) {
            view.showMsg("请选择公区名称");
        } else if (CommonUtils.isBlank(positionIds) && 1 == positionFlag &&
                !App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            view.showMsg("请选择公区方位");
        } else if (CommonUtils.isBlank(functionIds) && 1 == functionFlag &&
                !App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            view.showMsg("请选择公区功能");
        } else if (CommonUtils.isBlank(userName)) {
            view.showMsg("请输入报事人名称");
        } else {
            // Keeps the cached name when the field still shows its masked form; otherwise the
            // typed text replaces it. The phone check below works the same way.
            this.userName =  userName.equals(CommonUtils.maskName(this.userName)) ? this.userName : userName;
            if (CommonUtils.isBlank(userPhone)) {
                view.showMsg("请输入报事电话");
            } else {
                this.userPhone = userPhone.equals(CommonUtils.maskPhoneNumber(this.userPhone)) ? this.userPhone : userPhone;
                if (CommonUtils.isBlank(content)) {
                    view.showMsg("请输入报事内容");
                } else {
                    this.content = content;
                    if (bigType == null) {
                        view.showMsg("请选择报事类别");
                    } else if (2 == reportType && smallType == null) {
                        view.showMsg("请选择报事细类");
                    } else if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") && reportFrom == 1 && CommonUtils.isBlank(fileStr)) {
                        view.showMsg("自查报事，要求必须拍照");
                    } else {
                        // With photos, the view uploads each path from fileStr. Without photos,
                        // the content is sent at once with an empty picture string.
                        if (!CommonUtils.isBlank(fileStr)) {
                            view.uploadImage(fileStr.split(","));
                        } else {
                            uploadContent("");
                        }
                    }
                }
            }
        }
    }
}

/*
 * Collects the filters for a report or complaint search and hands them to the view as flat
 * strings. Each select or show method opens a picker in the view. If the picker's candidates are
 * not loaded yet, it asks the view to fetch them instead; the matching setUserList or
 * set...Candidates callback stores the result and calls the select method again, which opens the
 * picker. Selection callbacks store the choice and show a comma-joined label with a re-select
 * hint. search turns the stored lists into comma-separated names, codes or ids. Project picking
 * drills through organisation codes and keeps each shown list on projectStack so goBackProject can
 * step back.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.support.annotation.Nullable;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportInputView;
import tw.pelrolio.android.ui.Search.view.ReportTypeSearchView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportSearchPresenter implements ReportInputView {

    private final ReportTypeSearchView mView;
    private final UserRepository dataRepository;
    private String reportType;
    /**
     * 0 matches the first reportTypes entry, whose type string is "0". setReportType parses the
     * chosen entry's type into this field.
     */
    private int reportTypeId;
    /**
     * Set only by initDefaultValues; search takes its dates as arguments instead.
     */
    private String startTime;
    private String endTime;
    private String endTimeText;
    private String startTimeText;
    private List<String> sourceList;
    private List<String> statusList;
    /**
     * Read from the intent extra, false when absent, and changed by setComplaintMode. It chooses
     * the title, the flag passed to the type picker and the flag sent with the search.
     */
    private boolean complaintMode;

    /**
     * Candidates fetched by setUserList and shared by the deal-user and responsible-user pickers.
     * dealUsers and responsibleUsers hold what was picked from them.
     */
    private List<JhUserBean> loadedDealUsers;
    private List<JhUserBean> dealUsers;
    private List<JhUserBean> responsibleUsers;

    private List<JhUserBean> loadedHouseKeepers;
    private List<JhUserBean> houseKeepers;

    /**
     * The single room whose id search sends. setSelectedRooms only changes the label and leaves
     * this field alone.
     */
    private RoomSignBean selectedRoom;

    private List<ReportPublicAreaBean> loadedPublicAreas;
    private List<ReportPublicAreaBean> selectedPublicAreas;

    private List<Community> projects = new ArrayList<>();
    private Community project;
    /**
     * Lists shown while drilling down through projects. The top entry is the list on screen; a
     * pick that has no children clears the stack.
     */
    private final List<List<Community>> projectStack = new ArrayList<>();
    private JhReportTypeBean bigType;
    private List<ClassesBean> reportTypes;

    /**
     * The three report types carry the string ids "0" to "2", which setReportType parses with
     * Integer.parseInt.
     */
    public ReportSearchPresenter(ReportTypeSearchView view) {
        mView = view;
        dataRepository = SessionManager.getInstance();
        reportTypeId = 0;
        reportTypes = new ArrayList<>();
        reportTypes.add(new ClassesBean("0", "全部"));
        reportTypes.add(new ClassesBean("1", "书面报事"));
        reportTypes.add(new ClassesBean("2", "口派报事"));
    }

    @Override
    public void loadIntent(Intent intent) {
        complaintMode = intent.getBooleanExtra("isComplaints", false);
        mView.initActionBar(complaintMode ? "投诉查询" : "报事查询");
        mView.initListener();

        // Fills the default time range, pre-selects users on some builds and syncs the radio
        // buttons with the mode just read.
        initDefaultValues();
    }

    @Override
    public void showDutySelector() {
        // Two fixed duty categories. setDutyType keeps only the first one chosen.
        List<String> types = new ArrayList<>();
        types.add("物业类");
        types.add("地产类");
        mView.showDutyDialog(types);
    }

    @Override
    public void setDutyType(List<String> list) {
        // Only the first element is kept. A null or empty list leaves the previous duty type in
        // place.
        if (!CommonUtils.isListEmpty(list) && list.size() != 0) {
            reportType = list.get(0);
        }
    }

    @Override
    public void showReportTypeSelector() {
        mView.showClassesDialog(reportTypes);
    }

    @Override
    public void setReportType(List<ClassesBean> list) {
        if (!CommonUtils.isListEmpty(list) && list.size() != 0) {
            // Only the first chosen entry counts. Its type string must be numeric, which holds for
            // the three entries built in the constructor.
            reportTypeId = Integer.parseInt(list.get(0).getType());
            mView.setTvReportTypeText(list.get(0).getTypeName());
        }
    }

    @Override
    public void showSourceSelector() {
        // Seven fixed source names. search sends only the first two characters of each chosen
        // name.
        List<String> sources = new ArrayList<>();
        sources.add("品质系统报事");
        sources.add("巡查系统报事");
        sources.add("设备系统报事");
        sources.add("安全管理报事");
        sources.add("环境管理报事");
        sources.add("拜访管理报事");
        sources.add("验房系统报事");
        mView.toSelectReportSourceLis(sources);
    }

    @Override
    public void showStatusSelector() {
        List<String> statuses = new ArrayList<>();
        // Builds whose VERSION_TYPE starts with "zhangtai" get seven statuses, with the
        // in-progress stage split into assigned, accepted and on-site; other builds get five.
        // search sends the chosen names unchanged.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhangtai")) {
            statuses.add("未分派");
            statuses.add("已分派");
            statuses.add("已接单");
            statuses.add("已到场");
            statuses.add("已完成");
            statuses.add("已关闭");
            statuses.add("已回访");
        } else {
            statuses.add("未分派");
            statuses.add("处理中");
            statuses.add("已完成");
            statuses.add("已关闭");
            statuses.add("已回访");
        }
        mView.toSelectReportStatus(statuses);
    }

    @Override
    public void showBigTypeSelector() {
        // The project's permission string is used only when a project is chosen and the string is
        // not blank; otherwise it is empty. search and openSearchDetail follow the same rule.
        String projectPowerID = "";
        if (project != null && !CommonUtils.isBlank(project.getInPopedom())) {
            projectPowerID = project.getInPopedom();
        }

        mView.toSelectReportType("", 1,
                CommonUtils.isBlank(reportType) ? "" : reportType,
                complaintMode ? 1 : 0,
                projectPowerID);
    }

    @Override
    public void setReportSources(List<String> sourceList) {
        // Null becomes an empty list, so the stored list is never null after this call and the
        // label is cleared. Two entries "A" and "B" give "A,B" followed by the re-select hint; an
        // empty list gives an empty label.
        if (sourceList == null) {
            sourceList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (sourceList.size() > 0) {
            int count = sourceList.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                builder.append(sourceList.get(i));
                if (i != count - 1) {
                    builder.append(divide);
                }
            }
            builder.append("(点击重选)");
        }
        this.sourceList = sourceList;
        mView.setTvReportSourceText(builder.toString());
    }

    @Override
    public void setReportStatuses(List<String> statusList) {
        if (statusList == null) {
            statusList = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (statusList.size() > 0) {
            int count = statusList.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                builder.append(statusList.get(i));
                if (i != count - 1) {
                    builder.append(divide);
                }
            }
            builder.append("(点击重选)");
        }
        this.statusList = statusList;
        mView.setTvReportStatusText(builder.toString());
    }

    @Override
    public void selectProject() {
        mView.getProject();
    }

    @Override
    public void selectDealUser() {
        // Loads on demand: with no candidates it asks the view to fetch users with type 1 and
        // returns. setUserList then stores them and calls back here, and this time the picker
        // opens with the current deal users passed in.
        if (loadedDealUsers == null || loadedDealUsers.size() == 0) {
            mView.getJhUserList(1);
            return;
        }

        mView.toSelectReportDealUser(loadedDealUsers, dealUsers);
    }

    @Override
    public void selectResponsibleUser() {
        // Shares loadedDealUsers with the deal-user picker but fetches with type 2, so setUserList
        // reopens this picker instead.
        if (loadedDealUsers == null || loadedDealUsers.size() == 0) {
            mView.getJhUserList(2);
            return;
        }

        mView.toSelectResponsibleUser(loadedDealUsers, responsibleUsers);
    }

    @Override
    public void setResponsibleUsers(List<JhUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (users.size() > 0) {
            int count = users.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                JhUserBean user = users.get(i);
                // Null entries are skipped. The separator is added after any entry that is not at
                // the last index.
                if (user != null) {
                    builder.append(user.getUserName());
                    if (i != count - 1) {
                        builder.append(divide);
                    }
                }
            }
            builder.append("(点击重选)");
        }
        this.responsibleUsers = users;
        mView.setTvSelectResponsibleUserText(builder.toString());
    }

    @Override
    public void selectHouseKeeper() {
        if (loadedHouseKeepers == null || loadedHouseKeepers.size() == 0) {
            mView.getJhHouseKeeperUserList();
            return;
        }

        mView.toSelectHouseKeeperUser(loadedHouseKeepers, houseKeepers);
    }

    @Override
    public void setHouseKeeperCandidates(List<JhUserBean> userCandidates) {
        loadedHouseKeepers = userCandidates;
        // An empty fetch shows a retry message and stops here, so selectHouseKeeper is not called
        // again and no fetch loop starts.
        if (loadedHouseKeepers == null || loadedHouseKeepers.size() == 0) {
            mView.showMsg("没有获取到楼栋管家列表,请重试");
            return;
        }

        selectHouseKeeper();
    }

    @Override
    public void setHouseKeepers(List<JhUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (users.size() > 0) {
            int count = users.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                JhUserBean user = users.get(i);
                if (user != null) {
                    builder.append(user.getUserName());
                    if (i != count - 1) {
                        builder.append(divide);
                    }
                }
            }
            builder.append("(点击重选)");
        }
        this.houseKeepers = users;
        mView.setTvSelectHouseKeeperUserText(builder.toString());
    }

    @Override
    public void selectRoom() {
        mView.toSelectRoom();
    }

    /**
     * Only builds the label from the room signs. Nothing is stored here; search uses the room set
     * by setSelectedRoom.
     */
    @Override
    public void setSelectedRooms(List<JhRoomSignBean> rooms) {
        if (rooms == null) {
            rooms = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (rooms.size() > 0) {
            int count = rooms.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                JhRoomSignBean room = rooms.get(i);
                if (room != null) {
                    builder.append(room.getRoomSign());
                    if (i != count - 1) {
                        builder.append(divide);
                    }
                }
            }
            builder.append("(点击重选)");
        }

        mView.setTvSelectRoomText(builder.toString());
    }

    @Override
    public void selectPublicArea() {
        if (loadedPublicAreas == null || loadedPublicAreas.size() == 0) {
            mView.getReportPublicAreaList();
            return;
        }

        // Unlike the user pickers, no current selection is passed to this picker.
        mView.toSelectPublic(loadedPublicAreas);
    }

    @Override
    public void setPublicAreaCandidates(List<ReportPublicAreaBean> publicAreaBeanList) {
        // Same on-demand pattern as the house keepers. An empty result shows a retry message
        // instead of reopening the picker.
        loadedPublicAreas = publicAreaBeanList;
        if (loadedPublicAreas == null || loadedPublicAreas.size() == 0) {
            mView.showMsg("没有获取到公区列表,请重试");
            return;
        }

        selectPublicArea();
    }

    @Override
    public void setSelectedPublicAreas(List<ReportPublicAreaBean> areaBeans) {
        if (areaBeans == null) {
            areaBeans = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (areaBeans.size() > 0) {
            int count = areaBeans.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                ReportPublicAreaBean area = areaBeans.get(i);
                if (area != null) {
                    builder.append(area.getRegionalPlace());
                    if (i != count - 1) {
                        builder.append(divide);
                    }
                }
            }
            builder.append("(点击重选)");
        }
        this.selectedPublicAreas = areaBeans;
        mView.setTvSelectPublicText(builder.toString());
    }

    @Override
    public void search(String incidentNo, String startDate, String endDate, String room, String incidentType) {
        // Each filter becomes a comma-separated string, empty when nothing was chosen. Statuses go
        // in as names, the three user lists as user codes and public areas as regional ids. For
        // example, deal users with codes "a1" and "b2" give "a1,b2".
        StringBuilder typeIds = new StringBuilder("");
        String dividePlace = ",";
        if (sourceList != null) {
            int count = sourceList.size();
            for (int i = 0; i < count; i++) {
                // only the first two characters of each source name are sent
                typeIds.append(sourceList.get(i).substring(0, 2));
                if (i != count - 1) {
                    typeIds.append(dividePlace);
                }
            }
        }

        StringBuilder statusIds = new StringBuilder("");
        if (statusList != null) {
            int count = statusList.size();
            for (int i = 0; i < count; i++) {
                statusIds.append(statusList.get(i));
                if (i != count - 1) {
                    statusIds.append(dividePlace);
                }
            }
        }

        StringBuilder dealUserCodes = new StringBuilder("");
        if (dealUsers != null) {
            int count = dealUsers.size();
            for (int i = 0; i < count; i++) {
                JhUserBean user = dealUsers.get(i);
                if (user != null) {
                    dealUserCodes.append(user.getUserCode());
                    if (i != count - 1) {
                        dealUserCodes.append(dividePlace);
                    }
                }
            }
        }

        StringBuilder responsibleCodes = new StringBuilder("");
        if (responsibleUsers != null) {
            int count = responsibleUsers.size();
            for (int i = 0; i < count; i++) {
                JhUserBean user = responsibleUsers.get(i);
                if (user != null) {
                    responsibleCodes.append(user.getUserCode());
                    if (i != count - 1) {
                        responsibleCodes.append(dividePlace);
                    }
                }
            }
        }

        StringBuilder houseKeeperCodes = new StringBuilder("");
        if (houseKeepers != null) {
            int count = houseKeepers.size();
            for (int i = 0; i < count; i++) {
                JhUserBean user = houseKeepers.get(i);
                if (user != null) {
                    houseKeeperCodes.append(user.getUserCode());
                    if (i != count - 1) {
                        houseKeeperCodes.append(dividePlace);
                    }
                }
            }
        }
        // Stays blank when no single room was chosen.
        String roomId = "";
        if (selectedRoom != null) {
            roomId = selectedRoom.getRoomID();
        }

        StringBuilder publicAreaIds = new StringBuilder("");
        if (selectedPublicAreas != null) {
            int count = selectedPublicAreas.size();
            for (int i = 0; i < count; i++) {
                ReportPublicAreaBean publicArea = selectedPublicAreas.get(i);
                if (publicArea != null) {
                    publicAreaIds.append(publicArea.getRegionalID());
                    if (i != count - 1) {
                        publicAreaIds.append(dividePlace);
                    }
                }
            }
        }

        String projectPowerID = "";
        if (project != null && !CommonUtils.isBlank(project.getInPopedom())) {
            projectPowerID = project.getInPopedom();
        }


        // reportType and the big type's corp type id fall back to "" when none was picked. The
        // number, dates, room text and incident type come straight from the caller.
        mView.toReportSearchDetail(
                incidentNo, startDate, endDate, room,
                reportTypeId, complaintMode,
                typeIds.toString(), statusIds.toString(),
                dealUserCodes.toString(), responsibleCodes.toString(), houseKeeperCodes.toString(),
                roomId, publicAreaIds.toString(), incidentType,
                projectPowerID,
                CommonUtils.isBlank(reportType) ? "" : reportType,
                bigType == null ? "" : bigType.getCorpTypeID());
    }

    @Override
    public void setComplaintMode(boolean complaint) {
        complaintMode = complaint;
        // Keeps the two radio buttons exclusive: the second is checked in complaint mode, the
        // first otherwise.
        if (complaint) {
            mView.setRbReportTousu1Checked(false);
            mView.setRbReportTousu2Checked(true);
        } else {
            mView.setRbReportTousu1Checked(true);
            mView.setRbReportTousu2Checked(false);
        }
    }

    @Override
    public void setDealUsers(List<JhUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder("");
        if (users.size() > 0) {
            int count = users.size();
            String divide = ",";
            for (int i = 0; i < count; i++) {
                JhUserBean user = users.get(i);
                if (user != null) {
                    builder.append(user.getUserName());
                    if (i != count - 1) {
                        builder.append(divide);
                    }
                }
            }
            builder.append("(点击重选)");
        }
        this.dealUsers = users;
        mView.setTvSelectDealUserText(builder.toString());
    }

    @Override
    public void setUserList(List<JhUserBean> userList, int userType) {
        // The list is stored before the emptiness check, so an empty result also drops earlier
        // candidates. userType 1 reopens the deal-user picker and 2 the responsible-user picker;
        // any other value only stores the list.
        loadedDealUsers = userList;
        if (loadedDealUsers == null || loadedDealUsers.size() == 0) {
            mView.showMsg("没有获取到用户列表,请重试");
            return;
        }

        if (userType == 1) {
            selectDealUser();
        } else if (userType == 2) {
            selectResponsibleUser();
        }
    }

    private void initDefaultValues() {
        // The default range comes from DateUtils types 5 and 6, reformatted to drop the
        // milliseconds, so a value ending in seconds plus ".123" ends at the seconds.
        startTimeText = DateUtils.convertDateFormat(DateUtils.getRangeByType(5),
                "yyyy-MM-dd HH:mm:ss.SSS",
                "yyyy-MM-dd HH:mm:ss");
        endTimeText = DateUtils.convertDateFormat(DateUtils.getRangeByType(6),
                "yyyy-MM-dd HH:mm:ss.SSS",
                "yyyy-MM-dd HH:mm:ss");

        startTime = startTimeText;
        endTime = endTimeText;

        mView.setTvStartTimeText(startTime);
        mView.setTvEndTimeText(endTime);

        // The logged-in user from the session becomes a one-element list. Only builds whose
        // VERSION_TYPE starts with "zhuguang" pre-fill it as both the responsible user and the
        // deal user.
        UserInfo user = dataRepository.getUserInfo();
        List<JhUserBean> users = new ArrayList<>();
        JhUserBean currentUser = new JhUserBean();
        currentUser.setUserCode(user.getUserCode());
        currentUser.setUserName(user.getUserName());
        users.add(currentUser);

        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")) {
            setResponsibleUsers(users);
            setDealUsers(users);
        }

        setComplaintMode(complaintMode);
    }

    @Override
    public void setProjects(List<Community> projects) {
        // Firms are the two-character organisation codes. The first list shown holds the
        // four-character codes, except on the "jh" and "jhtest" builds, where it holds the
        // two-character ones. That list becomes the bottom of projectStack.
        if (CommonUtils.isListEmpty(projects)) {
            mView.showMsg("没有机构可以切换");
        } else {
            this.projects = projects;
            List<Community> firms = new ArrayList<>();
            List<Community> cs = new ArrayList<>();
            for (Community project : projects) {
                if (project.getOrganCode().length() == 2) {
                    firms.add(project);
                }
                if (!x.app().getString(R.string.VERSION_TYPE).equals("jh") && !x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                    if (project.getOrganCode().length() == 4) {
                        cs.add(project);
                    }
                } else {
                    if (project.getOrganCode().length() == 2) {
                        cs.add(project);
                    }
                }
            }
            mView.setTvFirm(firms);
            projectStack.add(cs);
            mView.showProjectList(cs);
        }
    }

    @Override
    public void setProject(Community project) {
        this.project = project;
        // A null project is stored but leaves the label and the dialog as they were.
        if (project != null) {
            mView.setTvProjectName(project.getOrganName());
            dismissDialog();
        }
    }

    @Override
    public void selectSubProjects(Community project) {
        List<Community> children = new ArrayList<>();
        // Codes nest by prefix. For a code of four or more characters, every longer code starting
        // with it counts, so "0101" picks up both "010101" and "01010101". For a shorter code,
        // only four-character codes with that prefix count, so "01" gives "0101" and "0102".
        if (project.getOrganCode().length() >= 4) {
            for (Community source : projects) {
                if (source.getOrganCode().length() > project.getOrganCode().length()) {
                    if (source.getOrganCode().substring(0, project.getOrganCode().length()).equals(project.getOrganCode())) {
                        children.add(source);
                    }
                }
            }
        } else {
            for (Community source : projects) {
                if (source.getOrganCode().length() == 4) {
                    if (source.getOrganCode().substring(0, project.getOrganCode().length()).equals(project.getOrganCode())) {
                        children.add(source);
                    }
                }
            }
        }

        // A project with no children is the final pick: it is set, the dialog closes and the stack
        // is cleared for the next opening. Otherwise its children are shown and pushed onto the
        // stack.
        if (CommonUtils.isListEmpty(children)) {
            setProject(project);
            projectStack.clear();
        } else {
            mView.showProjectList(children);
            projectStack.add(children);
        }
    }

    @Override
    public void goBackProject() {
        // Needs at least two levels, so the bottom list is never popped.
        if (projectStack == null || projectStack.size() - 1 <= 0) {
            return;
        }
        projectStack.remove(projectStack.size() - 1);
        mView.showProjectList(projectStack.get(projectStack.size() - 1));
    }

    @Override
    public void dismissDialog() {
        mView.dialogDismiss();
    }

    @Override
    public void setSelectedRoom(RoomSignBean selectedRoom) {
        this.selectedRoom = selectedRoom;
        // A null room clears the label.
        if (selectedRoom == null) {
            mView.setTvSelectRoomText("");
        } else {
            mView.setTvSelectRoomText(selectedRoom.getRoomName() + "(点击重选)");
        }
    }

    @Override
    public void setBigType(@Nullable JhReportTypeBean bigType) {
        // A null type is ignored, so the previous big type stays in effect.
        if (bigType != null) {
            this.bigType = bigType;
            mView.setTvReportBigTypeText(bigType.getTypeName() + "(点击重选)");
        }
    }

    @Override
    public void openSearchDetail() {
        // Same permission-string rule as showBigTypeSelector and search.
        String projectPowerId = "";
        if (project != null && !CommonUtils.isBlank(project.getInPopedom())) {
            projectPowerId = project.getInPopedom();
        }
        mView.toReportSearchDetailActivity(projectPowerId);
    }


}

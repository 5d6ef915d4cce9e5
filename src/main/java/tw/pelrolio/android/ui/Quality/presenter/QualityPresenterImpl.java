/*
 * Holds the search choices for quality checks and turns them into one navigation call. View events
 * fill the fields: a status button's text maps to a code, a type button's text becomes taskType,
 * and each user or role dialog result keeps at most its first item. handleIntent must run first;
 * it sets up the screen and, through start, sets the date range from the first of the current
 * month to today. submitChange checks the range and passes every choice to the list screen.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskChangeContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 品质核查的查询条件：任务种类（综合巡视、设备巡检、督查）、状态、执行人、岗位、时间段；
 * 查询打开 QualityListActivity，种类名即其标题（列表按标题里的“设备”“督查”选接口）。
 */
public class QualityPresenterImpl implements TaskChangeContract.Presenter {
    static final String TYPE_COMPREHENSIVE = "综合巡视";
    static final String TYPE_EQUIPMENT = "设备巡检";
    static final String TYPE_SUPERVISION = "督查";

    private final TaskChangeContract.View2 view;
    /**
     * Defaults to the first type, which is also the text of the first button.
     */
    private String taskType = TYPE_COMPREHENSIVE;
    /** 空为全部，0 下发、1 进行中、2 关闭（同列表行的 TaskStatue） */
    private String taskState = "";
    /**
     * Code of the single chosen executor; empty when none is chosen.
     */
    private String userCode = "";
    private String roleCode = "";
    /**
     * Passed back to the dialog as the current pick; holds zero or one entry.
     */
    private final ArrayList<RegisterUserBean> selectedUsers = new ArrayList<>();
    private final ArrayList<RoleBean> selectedRoles = new ArrayList<>();

    public QualityPresenterImpl(TaskChangeContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        String module = intent.getStringExtra(QualityActivity.mTitle);
        // The pattern [A-Za-z]+ matches ASCII letters only, so a title like "Quality" falls back
        // to the default title, while a Chinese module name is shown as given.
        view.initActionBar(CommonUtils.isBlank(module) || module.matches("[A-Za-z]+") ? "品质核查" : module);
        view.initListener();
        view.setType1Text(TYPE_COMPREHENSIVE);
        view.setType2Text(TYPE_EQUIPMENT);
        view.setType3Text(TYPE_SUPERVISION);
        view.setType4Visible(View.GONE);
        start();
    }

    @Override
    public void start() {
        String today = DateUtils.formatCurrentTime("yyyy-MM-dd");
        // Keeps the first eight characters of the yyyy-MM-dd text, which are the year, the month
        // and both dashes, then adds "01".
        view.setTvStartTimeText(today.substring(0, 8) + "01");
        view.setTvEndTimeText(today);
    }

    @Override
    public void loadUsers() {
        view.getUserInfo();
    }

    @Override
    public void onUsersLoaded(List<RegisterUserBean> items) {
        if (CommonUtils.isListEmpty(items)) {
            view.showMsg("没有可选的执行人");
            return;
        }
        // Passes the current selection so the dialog can mark it.
        view.showUserDialog(items, selectedUsers);
    }

    @Override
    public void onUsersAdded(List<RegisterUserBean> items) {
        selectedUsers.clear();
        if (!CommonUtils.isListEmpty(items)) {
            // Only the first item is kept, so the selection holds one entry even when the dialog
            // returns several.
            selectedUsers.add(items.get(0));
        }
        // An empty result clears both the stored code and the shown name.
        userCode = selectedUsers.isEmpty() ? "" : selectedUsers.get(0).getUserCode();
        view.setTvUserText(selectedUsers.isEmpty() ? "" : selectedUsers.get(0).getUserName());
    }

    @Override
    public void loadRoles() {
        view.getCommunityRoles();
    }

    @Override
    public void onRolesLoaded(List<RoleBean> items) {
        if (CommonUtils.isListEmpty(items)) {
            view.showMsg("没有可选的岗位");
            return;
        }
        view.showRolesDialog(items, selectedRoles);
    }

    @Override
    public void onRolesAdded(List<RoleBean> items) {
        selectedRoles.clear();
        if (!CommonUtils.isListEmpty(items)) {
            selectedRoles.add(items.get(0));
        }
        // Same single-pick rule as users: an empty result clears the role code and the shown name.
        roleCode = selectedRoles.isEmpty() ? "" : selectedRoles.get(0).getRoleCode();
        view.setTvRolesText(selectedRoles.isEmpty() ? "" : selectedRoles.get(0).getRoleName());
    }

    /** 状态组的选择：按钮上的文字 */
    @Override
    public void onUserSelected(String s) {
        // Any other text gives an empty string, which the field's comment treats as all states.
        switch (s) {
            case "下发":
                taskState = "0";
                break;
            case "进行中":
                taskState = "1";
                break;
            case "关闭":
                taskState = "2";
                break;
            default:
                taskState = "";
        }
    }

    /** 种类组的选择：按钮上的文字 */
    @Override
    public void onDutySet(String s) {
        // Stored as given, with no check that it is one of the three type names.
        taskType = s;
    }

    /** 查询：任务编号与时间段取自界面 */
    @Override
    public void submitChange(String taskNo, String startTime, String endTime) {
        String start = startTime == null ? "" : startTime.trim();
        String end = endTime == null ? "" : endTime.trim();
        // Plain string comparison, which is correct for dates in the fixed yyyy-MM-dd form that
        // start sets. A start later than the end is refused, and a blank side skips the check.
        if (!CommonUtils.isBlank(start) && !CommonUtils.isBlank(end) && start.compareTo(end) > 0) {
            view.showMsg("开始时间不能晚于结束时间");
            return;
        }
        // taskType is passed twice, once as the title and once as the type. A null task number
        // becomes an empty string.
        view.toQualityListActivity(taskType, taskType, taskState, taskNo == null ? "" : taskNo.trim(),
                userCode, roleCode, start, end);
    }
}

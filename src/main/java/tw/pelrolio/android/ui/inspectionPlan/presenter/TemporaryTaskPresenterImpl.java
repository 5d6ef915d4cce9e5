/*
 * Collects the choices for a new temporary task and turns them into one saveTask call on the view.
 * Each selection callback stores comma-joined names and codes, updates its label, and rebuilds the
 * project title from the community's organ name plus levels, then users or roles. initData must
 * run before any callback or clear method that rebuilds the title, because it is the only place
 * community is assigned. save checks that levels are set and that roles or users are set, then
 * reads the dictionary entry for the type id.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.LiableUserBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean;
import tw.pelrolio.android.bean.InspectionPlan.TaskLevelInfoBean.CheckRolesBean;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.CommunityRepository;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.CommunityDbRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.inspectionPlan.contract.TemporaryTaskPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.TaskLevelView;
import tw.pelrolio.android.util.CommonUtils;

public class TemporaryTaskPresenterImpl implements TemporaryTaskPresenter {

    /**
     * Receives every label update, message and navigation request; the presenter has no other
     * output path.
     */
    private TaskLevelView view;
    private UserRepository userSession;
    private CommunityRepository communityService;
    /**
     * Looks up dictionary entries by the key 品质核查. loadTaskLevels uses the entry's type name, and
     * save uses its id.
     */
    private BaseInfoBeanModel baseInfoModel;
    private UserInfo userInfo;
    /**
     * Assigned only in initData; each of the six title rebuilds calls getOrganName on it.
     */
    private Community community;

    /**
     * Passed to saveTask unchanged, so "0" goes out for any of these four whose setter was never
     * called.
     */
    private String typeId = "0";
    private String modeId = "0";
    private String periodId = "0";
    private String scoreId = "0";
    /**
     * Both start null, unlike the string fields below. levelIds is written only by
     * onTaskLevelsSelected; userCodes is also defaulted in initData and emptied by
     * clearLiableUsers.
     */
    private String levelIds;
    private String userCodes;
    /**
     * Stored as given, with the percent sign added only to the label: "30" shows as 30% but saves
     * as "30".
     */
    private String rate = "0";
    /**
     * Comma-joined in selection order. The names feed the title and labels, and the codes feed
     * saveTask.
     */
    private String roleCodes = "";
    private String levelNames = "";
    private String userNames = "";
    private String roleNames = "";

    private List<TaskLevelInfoBean> taskLevels = new ArrayList<>();
    /**
     * Holds the current level picks; only the first entry supplies the roles offered by
     * selectCheckRoles. Both selection lists are handed back to the view so it can show what is
     * already chosen.
     */
    private List<TaskLevelInfoBean> selectedTaskLevels = new ArrayList<>();
    private List<CheckRolesBean> selectedCheckRoles = new ArrayList<>();

    public TemporaryTaskPresenterImpl(TaskLevelView view) {
        this.view = view;
        this.userSession = SessionManager.getInstance();
        this.communityService = CommunityDbRepository.getInstance();
        this.baseInfoModel = new BaseInfoBeanModel();
    }

    @Override
    public void init() {
        // 初始化 ActionBar 和单击事件监听器
        view.initActionBar();
        view.initListener();
    }

    /**
     * Call this before any selection callback or clear method. community is set only here, and
     * each of those methods dereferences it for the title, so calling one earlier throws
     * NullPointerException.
     */
    @Override
    public void initData() {
        userInfo = userSession.getUserInfo();
        community = communityService.findByInPopedom("" + userInfo.getCommID());

        // 设置默认责任人名称
        if (!CommonUtils.isBlank(userCodes)) {
            view.setTextLiableUserName(userNames);
        } else {
            // No liable user has been picked yet, so the logged-in user becomes the default. With
            // userCodes filled, save's role-or-user check passes even when no role is chosen.
            userCodes = userInfo.getUserCode();
            userNames = userInfo.getUserName();
            view.setTextLiableUserName(userInfo.getUserName());
        }

        // The title is the organ name, then "-" plus levels if there are any, then users, or roles
        // only when users are blank, then "-临时任务". Example: organ Org, levels L1,L2, no users and
        // roles R1 give Org-L1,L2-R1-临时任务; adding user UserA gives Org-L1,L2-UserA-临时任务, with the
        // roles left out.
        if (!CommonUtils.isBlank(levelNames)) {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-临时任务");
            }
        } else {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-临时任务");
            }
        }
    }

    /**
     * Looks up the 品质核查 dictionary entry and passes its type name to the view to fetch levels. A
     * missing entry or a blank type name only shows a message asking the user to log in again.
     */
    @Override
    public void loadTaskLevels() {
        BaseDic baseDic = baseInfoModel.getBaseDic("品质核查");
        if (baseDic != null && !CommonUtils.isBlank(baseDic.getTypeName())) {
            String typeName = baseDic.getTypeName();
            view.getTaskLevel(typeName);
        } else {
            view.showMsg("获取初始化数据失败，请重新登录");
        }
    }

    /**
     * A null or empty list changes nothing, so an earlier pick stays; clearLiableUsers is what
     * empties it.
     */
    @Override
    public void onLiableUsersSelected(List<LiableUserBean> liableUserList) {
        // 设置责任人
        if (liableUserList != null && liableUserList.size() > 0) {
            StringBuilder liableUserName = new StringBuilder();
            StringBuilder liableUserCode = new StringBuilder();
            // Names and codes are joined in the same order, with commas only between items:
            // (UserA, u1) and (UserB, u2) give "UserA,UserB" and "u1,u2". A null name or code is
            // appended as the text null.
            int length = liableUserList.size();
            for (int i = 0; i < length; i++) {
                liableUserName.append(liableUserList.get(i).getUserName());
                liableUserCode.append(liableUserList.get(i).getUserCode());
                if (i != (length - 1)) {
                    liableUserName.append(",");
                    liableUserCode.append(",");
                }
            }
            userCodes = liableUserCode.toString();
            userNames = liableUserName.toString();
            view.setTextLiableUserName(liableUserName.toString());

            // 设置任务标题
            if (!CommonUtils.isBlank(levelNames)) {
                if (!CommonUtils.isBlank(userNames)) {
                    view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + userNames + "-临时任务");
                } else if (!CommonUtils.isBlank(roleNames)) {
                    view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + roleNames + "-临时任务");
                } else {
                    view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-临时任务");
                }
            } else {
                if (!CommonUtils.isBlank(userNames)) {
                    view.setTextProjectName(community.getOrganName() + "-" + userNames + "-临时任务");
                } else if (!CommonUtils.isBlank(roleNames)) {
                    view.setTextProjectName(community.getOrganName() + "-" + roleNames + "-临时任务");
                } else {
                    view.setTextProjectName(community.getOrganName() + "-临时任务");
                }
            }
        }
    }

    /**
     * Roles come only from the first selected level. If no level is chosen, or that level has no
     * roles, a message is shown instead. The current role picks are passed along so the view can
     * show them.
     */
    @Override
    public void selectCheckRoles() {
        if (CommonUtils.isListEmpty(selectedTaskLevels)) {
            view.showMsg("请先选择任务级别");
        } else if (CommonUtils.isListEmpty(selectedTaskLevels.get(0).getCheckRoles())) {
            view.showMsg("没有岗位可供选择");
        } else {
            view.setCheckRolesList(selectedTaskLevels.get(0).getCheckRoles(), selectedCheckRoles);
        }
    }

    @Override
    public void openLiableUserQuery() {
        // 跳转至责任人查询页面
        view.toLiableUserQUeryActivity();
    }

    @Override
    public void showRateEditor() {
        // 弹出任务比率的编辑框
        view.showRateEditDialog();
    }

    /**
     * A null list becomes an empty one before it is stored and shown. The current picks are passed
     * so the view can mark them.
     */
    @Override
    public void setTaskLevels(List<TaskLevelInfoBean> taskLevelList) {
        if (taskLevelList == null) {
            taskLevelList = new ArrayList<>();
        }
        this.taskLevels = taskLevelList;
        view.setTaskLevelList(taskLevelList, selectedTaskLevels);
    }

    /**
     * Null is treated as an empty selection, which empties levelIds and levelNames and makes save
     * stop with its level message. The list passed in becomes selectedTaskLevels, and the role
     * picks are left as they were.
     */
    @Override
    public void onTaskLevelsSelected(List<TaskLevelInfoBean> taskLevels) {
        if (taskLevels == null) {
            taskLevels = new ArrayList<>();
        }
        selectedTaskLevels = new ArrayList<>();
        StringBuilder descriptionStr = new StringBuilder("");
        StringBuilder idStr = new StringBuilder("");
        if (taskLevels.size() > 0) {
            for (int i = 0, size = taskLevels.size(); i < size; i++) {
                descriptionStr.append(taskLevels.get(i).getLevelName());
                idStr.append(taskLevels.get(i).getLevelId());
                if (i != size - 1) {
                    descriptionStr.append(",");
                    idStr.append(",");
                }
            }
        }
        // Levels (L1, id 3) and (L2, id 5) give levelIds "3,5" and levelNames "L1,L2"; these ids
        // are what save sends.
        levelIds = idStr.toString();
        levelNames = descriptionStr.toString();
        selectedTaskLevels = taskLevels;
        view.setTvTaskLevelText(descriptionStr.toString());

        // 设置项目名称文本
        if (!CommonUtils.isBlank(levelNames)) {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-临时任务");
            }
        } else {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-临时任务");
            }
        }
    }

    /**
     * Joins the same way as for levels: roles (R1, c1) and (R2, c2) give "R1,R2" and "c1,c2", and
     * null clears both. Role names appear in the title only while userNames is blank.
     */
    @Override
    public void onCheckRolesSelected(List<CheckRolesBean> roles) {
        if (roles == null) {
            roles = new ArrayList<>();
        }
        selectedCheckRoles = new ArrayList<>();
        StringBuilder codeStr = new StringBuilder("");
        StringBuilder nameStr = new StringBuilder("");
        if (roles.size() > 0) {
            for (int i = 0, size = roles.size(); i < size; i++) {
                nameStr.append(roles.get(i).getRoleName());
                codeStr.append(roles.get(i).getRoleCode());
                if (i != size - 1) {
                    nameStr.append(",");
                    codeStr.append(",");
                }
            }
        }
        roleCodes = codeStr.toString();
        roleNames = nameStr.toString();
        selectedCheckRoles = roles;
        view.setTvCheckRoleText(nameStr.toString());

        // 设置项目名称文本
        if (!CommonUtils.isBlank(levelNames)) {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-临时任务");
            }
        } else {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-临时任务");
            }
        }
    }

    @Override
    public void setRate(String rate) {
        this.rate = rate;
        view.setTvRateText(rate + "%");
    }

    @Override
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    @Override
    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    @Override
    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    /**
     * Checks in order: levels first, then roles or users (either one is enough), then the
     * dictionary id. Each failure shows one message and stops.
     */
    @Override
    public void save(String remark) {
        if (CommonUtils.isBlank(levelIds)) {
            view.showMsg("请选择任务级别");
        } else if (CommonUtils.isBlank(roleCodes) && CommonUtils.isBlank(userCodes)) {
            view.showMsg("请选择核查岗位/核查人");
        } else {
            BaseDic baseDic = baseInfoModel.getBaseDic("品质核查");
            if (baseDic != null && !CommonUtils.isBlank(baseDic.getId())) {
                // This local typeId, the dictionary id, shadows the field. saveTask gets it first
                // and gets the field set by setTypeId sixth. With defaults: saveTask(id, "3,5",
                // "u1", "", "0", "0", "0", "0", "0", remark).
                String typeId = baseDic.getId();
                view.saveTask(typeId, levelIds, userCodes, roleCodes, rate, this.typeId, modeId, periodId, scoreId, remark);
            } else {
                view.showMsg("获取初始化数据失败，请重新登录");
            }
        }
    }

    @Override
    public void clearCheckRoles() {
        // Codes, names and the selected roles are reset. The title is then rebuilt, falling back
        // to users or levels.
        selectedCheckRoles = new ArrayList<>();
        roleCodes = "";
        roleNames = "";
        view.setTvCheckRoleText("");

        // roleNames is now empty, so the title can hold only levels and users: with levels L1 and
        // no users it is Org-L1-临时任务.
        if (!CommonUtils.isBlank(levelNames)) {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-临时任务");
            }
        } else {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-临时任务");
            }
        }
    }

    /**
     * Empties the users without touching roles, so save then needs a role pick to pass its second
     * check.
     */
    @Override
    public void clearLiableUsers() {
        userCodes = "";
        userNames = "";
        view.setTextLiableUserName("");

        // With userNames empty, the title falls back to roles when any are chosen, and otherwise
        // to levels alone.
        if (!CommonUtils.isBlank(levelNames)) {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-" + levelNames + "-临时任务");
            }
        } else {
            if (!CommonUtils.isBlank(userNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + userNames + "-临时任务");
            } else if (!CommonUtils.isBlank(roleNames)) {
                view.setTextProjectName(community.getOrganName() + "-" + roleNames + "-临时任务");
            } else {
                view.setTextProjectName(community.getOrganName() + "-临时任务");
            }
        }
    }
}

/*
 * Drives the add-duty form: it fills a header from the signed-in user and their community, then
 * lets the user pick posts, duty users and shifts in dialogs, and finally hands the three chosen
 * codes to the view to save. When choosePost or chooseUsers finds no cached list, it asks the view
 * to fetch one. Once setPosts or setUsers stores the result, it calls back into choosePost or
 * chooseUsers, which now opens the dialog. Each selection callback joins the chosen beans into
 * comma-separated strings kept in postTemplateId, userCode and classesType. save checks those
 * three in that order before calling getSave.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.OnDuty.PostBean;
import tw.pelrolio.android.bean.OnDuty.UserBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.CommunityRepository;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.CommunityDbRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.OnDuty.contract.AddDutyContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AddOnDutyPresenter implements AddDutyContract.PickerCallback {

    private AddDutyContract.AddDutyView view;
    private UserRepository userInfoService;
    private CommunityRepository communityService;

    /**
     * Null until setPosts runs, and choosePost reads null as "not fetched yet"; an empty result is
     * stored as an empty list so it is not fetched again.
     */
    private List<PostBean> postList;
    /**
     * Reset to null by setPostSelection, so the users of a newly chosen post are fetched again.
     */
    private List<UserBean> userList;
    /**
     * Fixed four shifts built in the constructor; their codes "1" to "4" are what setClasses joins
     * into classesType.
     */
    private List<ClassesBean> classesList;

    /**
     * Template id of the last selected post; chooseUsers and save both need it to be non-blank.
     */
    private String postTemplateId;
    /**
     * Set to the signed-in user's code only when initHeader finds a community, later replaced by
     * the joined codes from setUserSelection.
     */
    private String userCode;
    /**
     * Comma-joined shift codes, for example picking the first and third shifts gives "1,3".
     */
    private String classesType;

    public AddOnDutyPresenter(AddDutyContract.AddDutyView view) {
        this.view = view;
        userInfoService = SessionManager.getInstance();
        communityService = CommunityDbRepository.getInstance();

        //初始化班次的数据
        classesList = new ArrayList<>();
        classesList.add(new ClassesBean("1", "白班"));
        classesList.add(new ClassesBean("2", "中班"));
        classesList.add(new ClassesBean("3", "夜班"));
        classesList.add(new ClassesBean("4", "行政班"));
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        initHeader();
    }

    private void initHeader() {
        UserInfo userInfo = userInfoService.getUserInfo();
        // The community is looked up by the user's community id as a string; if none is found the
        // header stays empty and userCode stays null, so save asks for a duty user until one is
        // picked.
        Community community = communityService.findByInPopedom(String.valueOf(userInfo.getCommID()));
        if (community != null) {
            userCode = userInfo.getUserCode();
            view.setTvTitleText(community.getOrganName());
            view.setTvUserNameText(userInfo.getUserName());
            // The date shows only yyyy-MM-dd while the start time shows the full timestamp, each
            // read from the clock separately.
            view.setTvDataText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"));
            view.setTvStartTimeText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void choosePost() {
        // Null means the posts were never fetched, so the view is asked for them instead of a
        // dialog being shown.
        if (postList == null) {
            view.getPost();
        } else {
            view.showPostDialog(postList, new ArrayList<PostBean>());
        }
    }

    @Override
    public void setPosts(List<PostBean> list) {
        // Null or empty input is stored as a non-null empty list, so the choosePost that follows
        // shows an empty dialog rather than fetching again.
        this.postList = CommonUtils.isListEmpty(list) ? new ArrayList<PostBean>() : list;
        choosePost();
    }

    @Override
    public void setPostSelection(List<PostBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Dropping the cached users makes the next chooseUsers fetch the users for the new post.
        userList = null;
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder pointStr = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PostBean bean = list.get(i);
                // Overwritten on every pass, so with several posts selected only the last one's
                // template id is kept.
                postTemplateId = bean.getTemplateId();
                if (bean != null) {
                    nameStr.append(bean.getRoleName());
                    pointStr.append(bean.getDutyPoint());
                    // The separator is skipped after the last index, so posts A and B give names
                    // "A,B" and points joined the same way.
                    if (i != size - 1) {
                        nameStr.append(",");
                        pointStr.append(",");
                    }
                }
            }
        }
        view.setTvNameText(nameStr.toString());
        view.setTvPointText(pointStr.toString());
    }

    @Override
    public void chooseUsers() {
        // Users are fetched per post, so without a template id only a prompt is shown.
        if (CommonUtils.isBlank(postTemplateId)) {
            view.showMsg("请先选择岗位");
        } else if (userList == null) {
            // userList is fetched only while it is null, so after a load it is reused until the
            // post selection changes.
            view.getUser(postTemplateId);
        } else {
            view.showUserDialog(userList, new ArrayList<UserBean>());
        }
    }

    @Override
    public void setUsers(List<UserBean> list) {
        // As in setPosts, an empty result becomes a non-null empty list, so the following
        // chooseUsers opens the dialog instead of fetching again.
        this.userList = CommonUtils.isListEmpty(list) ? new ArrayList<UserBean>() : list;
        chooseUsers();
    }

    @Override
    public void setUserSelection(List<UserBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder codeStr = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                UserBean bean = list.get(i);
                if (bean != null) {
                    nameStr.append(bean.getUserName());
                    codeStr.append(bean.getUserCode());
                    if (i != size - 1) {
                        nameStr.append(",");
                        codeStr.append(",");
                    }
                }
            }
        }
        // Replaces the default userCode from initHeader. An empty selection sets it to "", which
        // save then rejects.
        userCode = codeStr.toString();
        // The header's user name, first set from the signed-in user, is replaced by the chosen
        // names.
        view.setTvUserNameText(nameStr.toString());
    }

    @Override
    public void chooseClasses() {
        // The shift list is built locally, so this dialog never needs a fetch.
        view.showClassesDialog(classesList, new ArrayList<ClassesBean>());
    }

    @Override
    public void setClasses(List<ClassesBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        StringBuilder nameStr = new StringBuilder("");
        StringBuilder typeStr = new StringBuilder("");
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ClassesBean bean = list.get(i);
                if (bean != null) {
                    nameStr.append(bean.getTypeName());
                    typeStr.append(bean.getType());
                    if (i != size - 1) {
                        nameStr.append(",");
                        typeStr.append(",");
                    }
                }
            }
        }
        // An empty selection stores "", which save treats as blank.
        classesType = typeStr.toString();
        view.setTvClassesText(nameStr.toString());
    }

    @Override
    public void save() {
        // Only the first missing value is reported, and getSave runs only when all three are
        // non-blank.
        if (CommonUtils.isBlank(postTemplateId)) {
            view.showMsg("请选择岗位名称");
        } else if (CommonUtils.isBlank(userCode)) {
            view.showMsg("请选择值班人");
        } else if (CommonUtils.isBlank(classesType)) {
            view.showMsg("请选择班次");
        } else {
            view.getSave(postTemplateId, userCode, classesType);
        }
    }

}

/*
 * Runs the home screen's logic between MainView and the session's user store. init checks for a
 * logged-in user and asks for the project list. setCommunityList caches that list and, when a
 * dialog is wanted, drives a layered project dialog through organPath; selectCommunity makes a
 * choice the current project and reloads the desktop. setModuleList turns module groups into the
 * display list and keeps a map from each shown item to its module, so that setBadge can update
 * counts and onModuleClick can route by Code to a native screen, a mini-program or a web page.
 * clock waits for one location fix before sending a clock record.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.view.View;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.CommunityDbRepository;
import tw.pelrolio.android.session.NewsRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Main.contract.MainContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.LocationFetcher;

/**
 * 首页 presenter：把服务器的模块分组（AppModules）做成首页列表，点击时按模块编码（Code）打开对应功能；
 * 项目（机构）按 OrganCode 分层（每层多两位）选择，选中后保存为当前项目并重新加载桌面
 */
public class MainPresenterImpl implements MainContract.MainPresenter {

    private final MainContract.MainView view;
    private final UserRepository userStore;
    /**
     * Identity keys: the MainInfoBean instance the view hands back on click must be the very one
     * built in setModuleList, and look-ups never depend on the bean's equals. Rebuilt on each
     * setModuleList.
     */
    private final Map<MainInfoBean, AppModuleBean> moduleOf = new IdentityHashMap<>();
    /**
     * The project dialog's stack: the head is the level currently shown and the last element is
     * the root set when the dialog opens; push, pop and peek all work at the head.
     */
    private final LinkedList<Community> organPath = new LinkedList<>();
    /**
     * The same list object the view received; setBadge edits its items in place and shows it
     * again.
     */
    private List<MainBean> mainList = new ArrayList<>();
    /**
     * The last non-empty list given to setCommunityList; childrenOf searches it.
     */
    private List<Community> communities = new ArrayList<>();

    public MainPresenterImpl(MainContract.MainView view) {
        this.view = view;
        this.userStore = SessionManager.getInstance();
    }

    @Override
    public void init() {
        view.initView();
        view.initListener();
        UserInfo userInfo = userStore.getUserInfo();
        // Without a stored user, neither the project name nor the project list is set, and the
        // view goes to login.
        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
            return;
        }
        view.setProjectName(userInfo.getCommName());
        view.setProjectId(userInfo.getCommID());
        // false: refresh and store the project list without opening a dialog.
        view.loadCommunityList(false);
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            view.loadGrantRateAmount();
        }
    }

    @Override
    public void refresh() {
        // Both loads start together and neither waits for the other; no loading dialog is asked
        // for.
        view.loadAppDesktop(false);
        view.loadWorkList();
    }

    @Override
    public void switchOrgan() {
        // true: the list comes back to setCommunityList with the dialog wanted.
        view.loadCommunityList(true);
    }

    @Override
    public void onMessageClick() {
        view.toNews();
    }

    @Override
    public void clockIn() {
        clock(1);
    }

    @Override
    public void clockOut() {
        clock(0);
    }

    /** 定位后上传打卡：1 上班，0 下班 */
    private void clock(final int type) {
        // The user is read before locating, so the record carries the user from the moment of the
        // click even if it changes before the fix arrives.
        final UserInfo userInfo = userStore.getUserInfo();
        if (userInfo == null) {
            view.toLogin();
            return;
        }
        LocationFetcher.getInstance().requestLocation(new LocationFetcher.SingleLocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // Order matches MainView.updateLocation: user code, CommID, longitude, latitude,
                // then 1 or 0.
                view.updateLocation(userInfo.getUserCode(), userInfo.getCommID(),
                        location.getLongitude(), location.getLatitude(), type);
            }
        });
    }

    // ---------------------------------------------------------------- 切换项目

    @Override
    public void setCommunityList(List<Community> list, boolean showDialog) {
        // A null or empty list leaves both the stored list and communities untouched.
        if (CommonUtils.isListEmpty(list)) {
            if (showDialog) {
                view.showTipDialog("没有可切换的项目");
            }
            return;
        }
        communities = list;
        // The stored list is replaced as a whole: old entries are removed first, so none from an
        // earlier list remain.
        CommunityDbRepository.getInstance().deleteAll();
        CommunityDbRepository.getInstance().saveAll(list);
        // Silent loads stop here, after caching.
        if (!showDialog) {
            return;
        }
        // Each opening starts fresh with the first item as the root; e.g. codes
        // ["01","0101","0102","010101"] root at "01" and list "0101" and "0102".
        organPath.clear();
        organPath.push(list.get(0));
        view.setCommunities(list);
        // 第一项为上级机构时列出它的下一层，列表不分层时全部列出
        List<Community> first = childrenOf(list.get(0));
        view.showProjectDialog(first.isEmpty() ? list : first);
    }

    /** 下一层：OrganCode 以上级开头且多两位 */
    private List<Community> childrenOf(Community parent) {
        List<Community> children = new ArrayList<>();
        // A null parent code counts as "", so its children are the codes exactly two characters
        // long.
        String code = parent.getOrganCode() == null ? "" : parent.getOrganCode();
        for (Community c : communities) {
            String cc = c.getOrganCode();
            // E.g. for parent "0101", "010102" matches, while "01010201" (two levels down) and
            // "0201" do not; items with a null code never match.
            if (cc != null && cc.startsWith(code) && cc.length() == code.length() + 2) {
                children.add(c);
            }
        }
        return children;
    }

    @Override
    public void onProjectClick(Community community) {
        List<Community> children = childrenOf(community);
        // A leaf becomes the current project at once; a branch is pushed so that Back can return
        // to the level above.
        if (children.isEmpty()) {
            selectCommunity(community);
        } else {
            organPath.push(community);
            view.showProjectDialog(children);
        }
    }

    @Override
    public void onProjectLongClick(Community community) {
        // Selects even a branch, which a plain click would open instead.
        selectCommunity(community);
    }

    @Override
    public void onBackClick() {
        // Below the root, Back pops the current level and lists the children of the new head; at
        // the root the dialog closes.
        if (organPath.size() > 1) {
            organPath.pop();
            view.showProjectDialog(childrenOf(organPath.peek()));
        } else {
            view.dismissProjectDialog();
        }
    }

    @Override
    public void onCancelClick() {
        view.dismissProjectDialog();
    }

    /** 选中项目：存为当前项目，清空上一个项目的基础数据，重新加载桌面 */
    private void selectCommunity(Community community) {
        UserInfo userInfo = userStore.getUserInfo();
        if (userInfo == null) {
            view.toLogin();
            return;
        }
        // CommID takes the project's InPopedom, and both CommName and OrganName take its
        // OrganName.
        userInfo.setCommID(community.getInPopedom());
        userInfo.setCommName(community.getOrganName());
        userInfo.setOrganCode(community.getOrganCode());
        userInfo.setOrganName(community.getOrganName());
        userStore.saveUserInfo(userInfo);
        new BaseInfoBeanModel().deleteAll();
        view.setProjectName(community.getOrganName());
        view.setProjectId(community.getInPopedom());
        // true: unlike refresh, this reload asks for a loading dialog.
        view.loadAppDesktop(true);
    }

    // ---------------------------------------------------------------- 桌面和模块

    @Override
    public void setDesktop(List<AppDesktopBean> desktops, ERPMessageBean erpMessage) {
        // Null inputs become an empty list and a new ERPMessageBean, so the view never receives
        // null.
        view.showDesktop(desktops == null ? new ArrayList<AppDesktopBean>() : desktops,
                erpMessage == null ? new ERPMessageBean() : erpMessage);
    }

    @Override
    public void setModuleList(List<AppModuleBean> modules) {
        // The raw list, null included, goes to AppConfig before anything is built.
        AppConfig.getInstance().setAppModuleList(modules);
        moduleOf.clear();
        // A new list rather than one cleared in place, so the list the view showed before is not
        // emptied under it.
        mainList = new ArrayList<>();
        if (modules != null) {
            for (AppModuleBean group : modules) {
                // Every group adds a section even without children, so the empty view shows only
                // when modules is null or empty.
                MainBean mainBean = new MainBean(group.getName());
                if (group.getChildren() != null) {
                    for (AppModuleBean module : group.getChildren()) {
                        // Each item starts from the module's Count, with the same icon and a false
                        // flag; badges may later overwrite tagNumber.
                        MainInfoBean info = new MainInfoBean(module.getCount(), R.mipmap.icon_daily_work, module.getName(), false);
                        // Keyed by this exact instance; onModuleClick and setBadge find the module
                        // through it.
                        moduleOf.put(info, module);
                        mainBean.tagInfoList.add(info);
                    }
                }
                mainList.add(mainBean);
            }
        }
        boolean empty = mainList.isEmpty();
        view.setEmptyViewVisible(empty ? View.VISIBLE : View.GONE);
        view.setContentVisible(empty ? View.GONE : View.VISIBLE);
        view.showModuleList(mainList);
        // Badges are asked for after the list is shown, one request for each group Code.
        if (modules != null) {
            for (AppModuleBean group : modules) {
                view.loadAppDesktopBadge(group.getCode());
            }
        }
    }

    @Override
    public void onLoadDesktopFailed(String errorMsg) {
        // Shows the message and the empty view and ends the refresh; moduleOf and mainList keep
        // their last contents.
        view.showMsg(errorMsg);
        view.setEmptyViewVisible(View.VISIBLE);
        view.setContentVisible(View.GONE);
        view.finishRefresh();
    }

    /** 角标：data 为 [{"Code":..,"Count":..}] */
    @Override
    public void setBadge(String data) {
        List<AppModuleBean> badges;
        // Malformed JSON raises Gson's JsonParseException, a RuntimeException, and is ignored with
        // nothing changed.
        try {
            badges = new Gson().fromJson(data, new TypeToken<List<AppModuleBean>>() {
            }.getType());
        } catch (RuntimeException e) {
            return;
        }
        // Gson returns null for null input, which is also ignored.
        if (badges == null) {
            return;
        }
        boolean changed = false;
        // Every module with a matching Code is updated, so two items that share a Code both take
        // the count, e.g. {"Code":"Report","Count":3} sets tagNumber 3 on each Report item;
        // modules with a null Code never match.
        for (AppModuleBean badge : badges) {
            for (Map.Entry<MainInfoBean, AppModuleBean> entry : moduleOf.entrySet()) {
                if (entry.getValue().getCode() != null && entry.getValue().getCode().equals(badge.getCode())) {
                    entry.getKey().tagNumber = badge.getCount();
                    changed = true;
                }
            }
        }
        // The list is shown again once, and only if at least one item changed.
        if (changed) {
            view.showModuleList(mainList);
        }
    }

    @Override
    public void setWorkList(List<NewsInfoBean> news) {
        // Null is stored as an empty list, so saveAllNews always gets a list.
        NewsRepository.getInstance().saveAllNews(news == null ? new ArrayList<NewsInfoBean>() : news);
    }

    @Override
    public void onModuleClick(MainInfoBean model) {
        // Found by identity; an item not built by the latest setModuleList is ignored.
        AppModuleBean module = moduleOf.get(model);
        if (module == null) {
            return;
        }
        // A null Code becomes "", which no case matches, so it falls through to openUrlModule.
        String code = module.getCode() == null ? "" : module.getCode();
        switch (code) {
            case "Report": view.toReport(false); break;
            case "ReportIndoor": view.toReport(true); break;
            case "ReportDeal": view.toReportDeal(); break;
            case "ReportOrderPool": view.toReportOrderPool(); break;
            case "ReportClose": view.toReportClose(); break;
            case "ReportWarning": view.toReportWarning(); break;
            case "ReportSearch": view.toReportSearch(false); break;
            case "ComplainSearch": view.toReportSearch(true); break;
            case "InspectionPlan": view.toInspectionPlan(); break;
            case "QualityInspector": view.toQualityInspector(); break;
            // Passes the code itself, which is "Quality" in this case.
            case "Quality": view.toQuality(code); break;
            case "Secure": view.toSecure(); break;
            case "Ambient": view.toAmbient(); break;
            case "Green": view.toGreen(); break;
            case "Pest": view.toPest(); break;
            case "Trash": view.toTrash(); break;
            case "PubLick": view.toPubLick(); break;
            case "Vacant": view.toVacant(); break;
            case "LineRoomInspection": view.toLineRoomInspection(); break;
            case "DecoratePlan": view.toDecoratePlan(); break;
            case "DecoratePass": view.toDecoratePass(); break;
            case "EquipmentPatrol": view.toEquipmentPatrolTypeOne(); break;
            case "EquipmentMaintenance": view.toEquipmentPatrolTypeTwo(); break;
            case "FirePatrol": view.toEquipmentPatrolTypeThree(); break;
            case "MeterArea": view.toMeterArea(); break;
            case "MeterReaderRoom": view.toMeterReaderRoom(); break;
            case "TableBoxMeterRead": view.toTableBoxMeterRead(); break;
            case "Visit": view.toVisit(); break;
            case "VisitorCancel": view.toVisitorCancel(); break;
            case "OnDuty": view.toOnDuty(true); break;
            case "OnDutyRecord": view.toOnDuty(false); break;
            case "SelfTasks": view.toSelfTasks(); break;
            case "ArrearsSearch": view.toArrearsSearch(); break;
            case "CostPrestore": view.toCostPrestore(); break;
            case "CoustInput": view.toCoustInput(); break;
            case "CustomerSearch": view.toCustomerSearch(); break;
            case "EquipmentSearch": view.toEquipmentSearch(); break;
            case "MaterialSearch": view.toMaterialSearch(); break;
            case "UserSearch": view.toUserSearch(); break;
            case "SpaceSearch": view.toSpaceSearch(); break;
            case "PointSearch": view.toPointSearch(); break;
            case "ParkSearch": view.toParkSearch(); break;
            case "CommunicationSearch": view.toCommunicationSearch(); break;
            case "OnLineSMS": view.toOnLineSMS(); break;
            case "QrCode": view.toQrCode(); break;
            case "News": view.toNews(); break;
            case "MyProcess": view.toMyProcess(); break;
            // Any code without a native screen, the empty one included, opens by the module's Url.
            default: openUrlModule(module); break;
        }
    }

    /**
     * 没有本地功能的模块：__UNI__ 开头的地址是小程序，其余为网页（相对地址接在服务地址后）
     */
    private void openUrlModule(AppModuleBean module) {
        String url = module.getUrl();
        if (CommonUtils.isBlank(url)) {
            view.showMsg("功能暂未开放");
        } else if (url.startsWith("__UNI__")) {
            JSONObject params = new JSONObject();
            UserInfo userInfo = userStore.getUserInfo();
            try {
                // With no stored user both keys are sent as empty strings instead of failing.
                params.put("UserCode", userInfo == null ? "" : userInfo.getUserCode());
                params.put("CommID", userInfo == null ? "" : userInfo.getCommID());
            } catch (JSONException e) {
                // A JSONException is only printed; the mini-program still starts with whatever
                // keys were put.
                e.printStackTrace();
            }
            view.startUniMP(url, params);
        } else if (url.startsWith("http")) {
            // The prefix check covers http and https alike, and the URL is passed on unchanged.
            view.toWeb(url);
        } else {
            // A relative URL is appended with no separator added, e.g. "a/b.html" becomes
            // SERVICE_WEB_URL followed directly by "a/b.html".
            view.toWebDetail(App.getApplication().getString(R.string.SERVICE_WEB_URL) + url);
        }
    }
}

/*
 * Pairs the home screen view with its presenter. The presenter asks the view to load project
 * lists, the desktop, badges and work items, and to show dialogs, lists and visibility changes.
 * The results of those loads come back through the presenter's setters. The many toXxx() methods
 * are navigation targets that MainPresenterImpl picks by module code, some with a flag that tells
 * two modules apart.
 */
package tw.pelrolio.android.ui.Main.contract;

import org.json.JSONObject;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppDesktopBean;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 首页：信息桌面、模块列表、消息、切换项目、打卡；每个模块由 MainView 的 toXxx() 打开
 */
public interface MainContract {

    /**
     * showMsg, which the presenter calls, is not declared here and so comes through
     * BaseHostDelegate.
     */
    interface MainView extends BaseHostDelegate {

        void initView();

        void initListener();

        void setProjectName(String projectName);

        void setProjectId(String projectId);

        void showTipDialog(String msg);

        /**
         * showDialog is passed on to MainPresenter.setCommunityList; false only refreshes the
         * stored project list.
         */
        void loadCommunityList(boolean showDialog);

        void setCommunities(List<Community> communities);

        void showProjectDialog(List<Community> data);

        void dismissProjectDialog();

        void loadAppDesktop(boolean showDialog);

        void showDesktop(List<AppDesktopBean> appDeskTopBeanList, ERPMessageBean erpMessageBean);

        /**
         * Takes View.VISIBLE or View.GONE; MainPresenterImpl always gives setContentVisible the
         * opposite value.
         */
        void setEmptyViewVisible(int visibility);

        void setContentVisible(int visibility);

        void showModuleList(List<MainBean> mainList);

        /**
         * Called once for each module group, with the group's Code; MainPresenterImpl parses badge
         * JSON in setBadge.
         */
        void loadAppDesktopBadge(String mainCode);

        void loadWorkList();

        void loadGrantRateAmount();

        void finishRefresh();

        void setPushAlias(String alias);

        /**
         * type is 1 for clock-in and 0 for clock-out; longitude comes before latitude.
         */
        void updateLocation(String userId, String communityCode, double longitude, double latitude, int type);

        /**
         * appId is a module URL starting with __UNI__; params carry UserCode and CommID.
         */
        void startUniMP(String appId, JSONObject params);

        void toLogin();

        void toWebLogin(String url);

        void toWeb(String url);

        /**
         * Gets SERVICE_WEB_URL joined with a relative module URL, while toWeb gets URLs that start
         * with http.
         */
        void toWebDetail(String url);

        void toNews();

        void toMyProcess();

        /**
         * isIndoor is true for the ReportIndoor code and false for Report.
         */
        void toReport(boolean isIndoor);

        void toReportDeal();

        void toReportOrderPool();

        void toReportClose();

        void toReportWarning();

        /**
         * isComplaints is true for ComplainSearch and false for ReportSearch.
         */
        void toReportSearch(boolean isComplaints);

        void toInspectionPlan();

        void toQualityInspector();

        /**
         * MainPresenterImpl passes the module code, which is "Quality" in that case.
         */
        void toQuality(String mTaskType);

        void toSecure();

        void toAmbient();

        void toGreen();

        void toPest();

        void toTrash();

        void toPubLick();

        void toVacant();

        void toLineRoomInspection();

        void toDecoratePlan();

        void toDecoratePass();

        void toEquipmentPatrolTypeOne();

        void toEquipmentPatrolTypeTwo();

        void toEquipmentPatrolTypeThree();

        void toMeterArea();

        void toMeterReaderRoom();

        void toTableBoxMeterRead();

        void toVisit();

        void toVisitorCancel();

        /**
         * true for OnDuty, false for OnDutyRecord.
         */
        void toOnDuty(boolean mIsOnDuty);

        void toSelfTasks();

        void toArrearsSearch();

        void toCostPrestore();

        void toCoustInput();

        void toCustomerSearch();

        void toEquipmentSearch();

        void toMaterialSearch();

        void toUserSearch();

        void toSpaceSearch();

        void toPointSearch();

        void toParkSearch();

        void toCommunicationSearch();

        void toOnLineSMS();

        void toQrCode();
    }

    /**
     * Called by the view for startup, refresh, clock actions and project-dialog navigation, and to
     * deliver the results of the view's desktop, module, badge and work-list loads.
     */
    interface MainPresenter {

        void init();

        void refresh();

        void switchOrgan();

        void onMessageClick();

        void clockIn();

        void clockOut();

        void setCommunityList(List<Community> communities, boolean showDialog);

        /**
         * onProjectClick opens a lower level when one exists, while onProjectLongClick selects the
         * project directly.
         */
        void onProjectClick(Community community);

        void onProjectLongClick(Community community);

        void onBackClick();

        void onCancelClick();

        void setDesktop(List<AppDesktopBean> desktops, ERPMessageBean erpMessage);

        void setModuleList(List<AppModuleBean> modules);

        void onLoadDesktopFailed(String errorMsg);

        void setBadge(String data);

        void setWorkList(List<NewsInfoBean> news);

        void onModuleClick(MainInfoBean model);
    }
}

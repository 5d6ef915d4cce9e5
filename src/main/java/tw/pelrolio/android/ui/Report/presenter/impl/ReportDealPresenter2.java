/*
 * Drives a paged list of report incidents across four tabs, loading either from the server or from
 * a local store kept by ReportDealModel. The tab and filter setters update the query state
 * (tabType, dealStatus, isOffLine, filterType) and call initData, which resets to page one and
 * calls loadReportList. loadMore advances pageNumber and sets isLoadingMore so that the next
 * result is appended instead of replacing the list. Online results return through showDealList,
 * while in offline mode a delivered list is saved to the model and then read back locally. The
 * remaining handlers turn an action on one incident into a view call that carries the current
 * commId.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportDealTypeView;
import tw.pelrolio.android.ui.Report.view.ReportDealListView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportDealPresenter2 implements ReportDealTypeView {

    private final ReportDealListView view;
    private final ReportDealModel reportDealModel;
    /**
     * Fixed at 10 rows per request; loadMouthSum also sends it.
     */
    private final int pageSize;
    private final UserRepository userInfoManager;
    /**
     * 1 or 2 as chosen by setTab; it is sent with the list and offline requests and tells the view
     * how to render rows.
     */
    private int tabType;
    /**
     * Chooses between replacing and appending, both when loading and when showing results; set by
     * initData and loadMore only.
     */
    private boolean isLoadingMore;

    private String commId;  // 当前选中的园区
    private int filterType; // 筛选的类型
    private boolean isOffLine;    // 离线加载
    /**
     * One-based page index, reset to 1 by initData and increased by loadMore.
     */
    private int pageNumber;
    private int dealStatus; // 是已处理还是待处理  0 待处理  1 已处理

    public ReportDealPresenter2(ReportDealListView view) {
        this.view = view;
        userInfoManager = SessionManager.getInstance();
        reportDealModel = new ReportDealModel();

        tabType = 1;
        filterType = 1;
        pageNumber = 1;
        pageSize = 10;
        dealStatus = 0;
        isOffLine = false;

        // The presenter starts online, so pull-to-refresh starts enabled.
        this.view.setRefreshEnable(!isOffLine);
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        view.initActionBar();
        view.initTab();
        view.initRecyclerView();
        view.initMaterialRefresh();
        // commId is taken from the session user here, so it is null for any request made before
        // initView.
        commId = String.valueOf(userInfoManager.getUserInfo().getCommID());
        // Only under one VERSION_TYPE prefix does the first load start here; otherwise the first
        // load waits for setTab or setFilterType.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("ruibang")) {
            initData();
            loadMouthSum();
        }
    }

    /**
     * @param position 标签位置
     */
    @Override
    public void setTab(int position) {
        // Tab 0 is online pending with tab type 1, tab 1 the same but offline, tab 2 online
        // pending with tab type 2, and tab 3 online handled with tab type 1. Any other position
        // keeps the previous state but still reloads.
        switch (position) {
            case 0:
                tabType = 1;
                dealStatus = 0;
                isOffLine = false;
                break;
            case 1:
                tabType = 1;
                dealStatus = 0;
                isOffLine = true;
                break;
            case 2:
                tabType = 2;
                dealStatus = 0;
                isOffLine = false;
                break;
            case 3:
                tabType = 1;
                dealStatus = 1;
                isOffLine = false;
                break;
        }
        view.setRefreshEnable(!isOffLine);
        initData();
    }

    /**
     * 设置筛选类型
     *
     * @param position 类型位置
     */
    @Override
    public void setFilterType(int position) {
        // 接口type从1开始 而position从0开始
        filterType = position + 1;
        initData();
    }

    /**
     * 刷新离线数据
     */
    @Override
    public void refreshOffLineData() {
        // The local store is emptied before refetching. The new list is saved only if it reaches
        // showDealList while isOffLine is still true; otherwise it is shown as an online page.
        reportDealModel.deleteAll();
        view.getReportOffLineList(commId, tabType);
        view.getReportTypeList();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        isLoadingMore = false;
        pageNumber = 1;
        // Page 1 with isLoadingMore false, so loadReportList clears the current rows before
        // requesting.
        loadReportList();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        isLoadingMore = true;
        // The page advances before the request, so after initData two loadMore calls request pages
        // 2 and 3.
        pageNumber++;
        loadReportList();
    }

    public void loadReportList() {
        // Offline mode reads the whole local list at once; pageNumber and pageSize are ignored.
        if (isOffLine) {
            // 查询本地
            List<ReportDealBean> list = reportDealModel.getReportDealList();
            if (list == null) list = new ArrayList<>();
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE, isOffLine);
            // Offline rows are always shown with tab type 1 and status 0, whatever tab values are
            // current.
            view.setReportList(list, 1, 0);
        } else {
            // 清空列表
            if (!isLoadingMore) {
                // Clearing first keeps rows from the previous tab or filter off screen while the
                // first page loads.
                view.setReportList(null, 0, 0);
            }
            // 刷新列表
            view.getReportDealList(commId, tabType, filterType, pageNumber, pageSize, dealStatus);
        }
    }

    /**
     * 初始化列表
     *
     * @param list list
     */
    @Override
    public void showDealList(List<ReportDealBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The delivered list is saved and then read back through loadReportList, which shows the
        // stored rows.
        if (isOffLine) {
            reportDealModel.saveReportDealList(list);

            loadReportList();
        } else {
            if (!isLoadingMore) {
                view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE, isOffLine);
                view.setReportList(list, tabType, dealStatus);
            } else {
                // An empty extra page only shows the end-of-list message; pageNumber stays
                // advanced, so a further loadMore asks for the page after it.
                if (list.size() == 0) {
                    view.showMsg("到底了");
                } else {
                    view.addReportList(list, tabType);
                }
            }
        }
    }

    /**
     * 打电话
     *
     * @param bean bean
     */
    @Override
    public void onCallContact(ReportDealBean bean) {
        if (bean != null) {
            String phone = bean.getPhone();
            if (CommonUtils.isBlank(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                String incidentId = bean.getIncidentID();
                view.showCallDialog(phone, incidentId);
            }
        }
    }

    /**
     * 点击条目
     *
     * @param bean bean
     */
    @Override
    public void toReportDealDetail(ReportDealBean bean) {
        if (bean != null) {
            // dealStatus 1 marks the handled tab, so the detail screen opens as handled only from
            // tab 3.
            view.toReportDealDetailActivity(commId, bean, dealStatus == 1, isOffLine);
        }
    }

    @Override
    public void onReceiving(ReportDealBean bean) {
        if (bean != null) {
            view.onReceiving(commId, bean.getIncidentID());
        }
    }

    @Override
    public void onJHOralReceiving(ReportDealBean bean) {
        if (bean != null) {
            view.onJHOralReceiving(bean.getIncidentID());
        }
    }

    @Override
    public void onArrive(ReportDealBean bean) {
        if (bean != null) {
            view.onArrive(commId, bean.getIncidentID());
        }
    }

    @Override
    public void onFollowUp(ReportDealBean bean) {
        if (bean != null) {
            // 是否超时
            // 报事时间
            long incidentTime = getTime(bean);

            // 处理时效(小时)
            float dealLimit = bean.getDealLimit();
            // dealLimit is in hours: a limit of 2 adds 7,200,000 ms, and the incident counts as
            // overdue once that sum is earlier than the current time.
            boolean isOverTime = incidentTime + (long) (dealLimit * 60f * 60f * 1000f) < System.currentTimeMillis();
            view.toReportFollowActivity(commId, bean.getIncidentID(), isOverTime);
        }
    }

    @Override
    public void onComplete(ReportDealBean bean) {
        view.toReportCompleteActivity(commId, bean.getIncidentID());
    }

    @Override
    public void toWritten(ReportDealBean bean) {
        view.showWrittenDialog(bean, tabType);
    }

    @Override
    public void onDel(ReportDealBean bean) {
        view.showDelDialog(bean);
    }

    @Override
    public void toReportDel(ReportDealBean bean) {
        view.toReportDelActivity(commId, bean.getIncidentID());
    }

    @Override
    public void toReportMouth(ReportDealBean bean) {
        view.toReportMouthActivity(commId, bean);
    }

    @Override
    public void loadMouthSum() {
        // Only under one VERSION_TYPE prefix; the request uses fixed tab type 2, filter 1, page 1
        // and status 0, not the current tab state.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            view.getMouthSum(commId, 2, 1, 1, pageSize, 0);
        }
    }

    @Override
    public void setMouth(int position) {
        view.setMouth(position);
    }

    @Override
    public void saveTypeList(List<JhReportTypeBean> list) {
        reportDealModel.saveReportTypeList(list);
    }

    private long getTime(ReportDealBean bean) {
        // A non-blank reserve date takes precedence; otherwise the incident date is used. Either
        // string is parsed with the dash pattern if it contains '-', else with the slash pattern.
        String str = bean.getReserveDate();
        long time;
        if (CommonUtils.isBlank(str)) {
            // 获取报事时间
            str = bean.getIncidentDate();
            time = DateUtils.parseTimeMillis(str, str.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        } else {
            // 有预约时间
            time = DateUtils.parseTimeMillis(str, str.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        }
        return time;
    }
}

/*
 * Drives a paged list of report items filtered by a query type for a ReportCloseView2 screen.
 * initView must run first, because it builds the widgets and reads commId from the signed-in
 * user's info. loadList, loadMore and setQueryType then ask the view to fetch a page, and the view
 * hands the result back through showCloseList. The loadingMore flag links a request to its answer
 * and decides whether the page is appended or replaces the list.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportCloseView;
import tw.pelrolio.android.ui.Report.view.ReportCloseView2;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 描述:已关闭,未关闭
 */

public class ReportCloseListPresenter implements ReportCloseView {
    /**
     * True from loadMore until the matching showCloseList clears it.
     */
    private boolean loadingMore;
    private int queryType;
    private int pageIndex;
    private int pageSize;
    private String commId;
    private ReportCloseView2 view;
    private UserRepository userManager;

    public ReportCloseListPresenter(ReportCloseView2 view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
        this.pageIndex = 1;
        this.pageSize = 10;
        this.queryType = 1;
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initMaterialRefresh();
        // Read once here; loadList and showClose both send this cached value.
        commId = String.valueOf(userManager.getUserInfo().getCommID());
    }

    /**
     * 描述：切换查询类型
     */
    @Override
    public void setQueryType(int position) {
        this.queryType = position;
        // Clearing the flag makes the following load restart at page 1 for the new type.
        this.loadingMore = false;
        loadList();
    }

    /**
     * 描述：获取关闭列表
     */
    @Override
    public void loadList() {

        // When loadMore has set loadingMore, the next page is requested. Otherwise the list
        // restarts at page 1.
        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        view.getReportCloseList(commId,queryType,pageIndex,pageSize);
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        loadList();
    }


    /**
     * 描述：显示数据
     */
    @Override
    public void showCloseList(List<ReportCloseBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A full page means more may follow: with pageSize 10, 10 rows enable load-more and 7 rows
        // disable it.
        view.setCanLoadMore(list.size() >= pageSize);
        if (loadingMore) {
            loadingMore = false;
            view.addList(list);
        } else {
            view.setRlNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setList(list);
        }
    }

    @Override
    public void showClose(ReportCloseBean bean) {
        if (bean==null){
            return;
        }
        // The last argument is true only when queryType is 2.
        view.toReportCloseDetailActivity(commId,bean.getIncidentID(),bean.getCanClose(),2==queryType);
    }

    @Override
    public void callPhone(String tel) {
        if (CommonUtils.isBlank(tel)){
            view.showMsg("未填写联系电话");
        }else {
            view.showCallDialog(tel);
        }
    }
}

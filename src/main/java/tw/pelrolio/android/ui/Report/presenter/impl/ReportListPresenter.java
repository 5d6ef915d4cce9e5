/*
 * Drives a paged incident list with three tabs keyed "my", "all" and "my_dispatch". loadTab
 * records the tab, picks the page number, highlights that tab and asks the view for the page, and
 * showReportList then either appends the page or replaces the list. isLoadingMore links the two:
 * loadMore sets it before reloading and showReportList clears it, so the next refresh or tab
 * switch starts again at page 1.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportListView2;
import tw.pelrolio.android.ui.Report.view.ReportListView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportListPresenter implements ReportListView2 {
    private ReportListView view;
    private int pageIndex;
    private boolean isLoadingMore;
    private UserRepository userSession;
    /**
     * Tab key reused by refreshList and loadMore; starts at "my".
     */
    private String currentTab;

    public ReportListPresenter(ReportListView view) {
        this.view = view;
        userSession = SessionManager.getInstance();
        currentTab = "my";

    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        //得到当前用户的信息
        userSession.getUserInfo();

    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        refreshList();
    }

    @Override
    public void refreshList() {
        loadTab(currentTab);
    }

    @Override
    public void loadTab(String xType) {
        currentTab = xType;
        // A load-more call moves to the next page of the current tab, and anything else restarts
        // at page 1; e.g. after page 2 has been appended, a refresh requests page 1 again.
        if (isLoadingMore) pageIndex++;
        else pageIndex = 1;
        // An unknown key leaves flag at -1, so no case below runs and nothing is requested, even
        // though currentTab and pageIndex have already changed.
        int flag = -1;
        switch (xType) {
            case "my":
                flag = 0;
                break;
            case "all":
                flag = 1;
                break;
            case "my_dispatch":
                flag = 2;
                break;
        }

        switch (flag) {
            case 0:
                // The selected tab gets -1 and the other two get 0.
                view.setMyBg(-1);
                view.setAllBg(0);
                view.setMyDispatchBg(0);
                view.getDispatchSingleMyList(pageIndex);
                break;
            case 1:
                view.setMyBg(0);
                view.setAllBg(-1);
                view.setMyDispatchBg(0);
                view.getDispatchSingleAllList(pageIndex);
                break;
            case 2:
                view.setMyBg(0);
                view.setAllBg(0);
                view.setMyDispatchBg(-1);
                view.getDispatchSingleMyDispatchList(pageIndex);
                break;
        }
    }

    @Override
    public void callContact(ReportBean bean) {
        if (bean != null) {
            String phone = bean.getPhone();
            if (CommonUtils.isBlank(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    @Override
    public void showReportList(List<ReportBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // A page of at least 10 items means more may follow; a shorter page turns loading more
        // off.
        view.setCanLoadMore(beans.size() >= 10);
        if (isLoadingMore) {
            isLoadingMore = false;
            view.addReportList(beans);
        } else {
            // The empty placeholder is set only when a first page replaces the list; an appended
            // empty page leaves it as it was.
            view.setNoContentVisible(beans.size() == 0 ? View.VISIBLE : View.GONE);
            view.setReportList(beans);
        }

    }

    @Override
    public void toDetail(ReportBean bean) {
        if (bean != null) {
            view.toDispatchSingleDetailActivity(bean);
        }
    }

}

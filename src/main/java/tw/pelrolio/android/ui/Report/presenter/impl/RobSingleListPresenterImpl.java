/*
 * Drives a two-tab ("my" and "all") paged list of grabbable reports. switchTab and reload start
 * from page 1, while loadMore requests the next page of the current tab; loadPage updates the tab
 * underline and asks the view to fetch that page. Results are handed to showList, which appends or
 * replaces the list depending on isLoadingMore. The flag set by loadMore stays true until showList
 * clears it, so a switchTab in between turns the next result into a replacement.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter.RobSingleListPresenter;
import tw.pelrolio.android.ui.Report.view.ReportRobSingleListView;
import tw.pelrolio.android.util.CommonUtils;

public class RobSingleListPresenterImpl implements RobSingleListPresenter {

    private ReportRobSingleListView view;
    private UserRepository session;

    /**
     * 当前所显示的tab
     */
    private String currentTab;

    public RobSingleListPresenterImpl(ReportRobSingleListView view) {
        this.view = view;
        session = SessionManager.getInstance();
        // Starting on "my" means a reload before any tab switch fetches the "my" list.
        currentTab = "my";//判断selectTab,初始一个数值
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        session.getUserInfo();
    }

    @Override
    public void loadMore() {
        // The flag is set before loadPage, so it moves to the next page instead of resetting
        // to page 1.
        isLoadingMore = true;
        loadPage(currentTab);
    }

    /**
     * 是否是上拉加载
     */
    private boolean isLoadingMore;
    /**
     * 页码
     */
    private int pageNum;

    @Override
    public void reload() {
        switchTab(currentTab);
    }

    @Override
    public void switchTab(String selectedTab) {
        isLoadingMore = false;
        loadPage(selectedTab);
    }

    private void loadPage(String selectedTab) {
        currentTab = selectedTab;
        // A fresh load starts at page 1. Two loadMore calls after it request page 3. The flag is
        // cleared in showList or by a fresh load.
        if (isLoadingMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        // Any other tab value still updates currentTab and pageNum but changes no underline and
        // fetches nothing.
        switch (selectedTab) {
            case "my":
                view.setMyBg(-1);//下划线
                view.setAllBg(0);
                view.getRobSingleMyList(pageNum);
                break;
            case "all":
                view.setMyBg(0);
                view.setAllBg(-1);
                view.getRobSingleAllList(pageNum);
                break;
        }
    }

    @Override
    public void callPhone(ReportBean item) {
        // A null item is ignored; a blank phone shows a message instead of the dialog.
        if (item != null) {
            String phone = item.getPhone();
            if (CommonUtils.isBlank(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    @Override
    public void openDetail(ReportBean item) {
        if (item != null) {
            view.toRobSingleDetailActivity(item);
        }
    }

    @Override
    public void showList(List<ReportBean> reports) {
        if (reports == null) {
            reports = new ArrayList<>();
        }
        // A page with fewer than 10 items turns loading more off; for example, 7 items ends the
        // list. A null result counts as an empty page.
        view.setCanLoadMore(reports.size() >= 10);
        if (isLoadingMore) {
            isLoadingMore = false;
            view.addReportList(reports);
        } else {
            // The empty-state view changes only on a fresh load, so an empty appended page leaves
            // the existing list and hint as they are.
            view.setNoContentVisible(reports.size() == 0 ? View.VISIBLE : View.GONE);
            view.setReportList(reports);
        }
    }
}

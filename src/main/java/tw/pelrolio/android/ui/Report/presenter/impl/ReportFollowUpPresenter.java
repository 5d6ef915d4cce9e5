/*
 * Manages the paged follow-up list inside an incident's detail screen and the button for adding a
 * follow-up. The incident data arrives from the host through showFollowUpDetail or from a saved
 * Bundle through restoreState. Both set the offline flag, which turns off refresh and loading, and
 * both load page 1 when online. loadList and loadMore ask the view for a page, and
 * showFollowUpList appends or replaces the list depending on loadingMore. addFollowUp works out
 * whether the handling deadline has passed before handing the submission to the view.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFollowUpBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportFollowUpView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 类描述：跟进
 */

public class ReportFollowUpPresenter implements ReportFollowUpView {

    private boolean isOffline;
    private String incidentId;
    private ReportDealDetailBean detailBean;
    private boolean loadingMore;
    private int pageIndex;
    private int pageSize;
    private tw.pelrolio.android.ui.Report.view.ReportFollowUpView view;
    /**
     * Chooses the follow-up label passed in addFollowUp; it is false until showFollowUpDetail sets
     * it, and restoreState does not restore it.
     */
    private boolean isCompleted;

    public ReportFollowUpPresenter(tw.pelrolio.android.ui.Report.view.ReportFollowUpView view) {
        this.view = view;
        this.pageIndex = 1;
        this.pageSize = 10;
        this.isCompleted = false;
    }

    @Override
    public void initView() {
        view.initRecyclerView();
        view.initRefresh();
        view.initListener();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {

            detailBean = savedInstanceState.getParcelable("mDetailBean");
            // The value saved under "CommID" is used as incidentId, which is the first ID sent
            // with each list request.
            incidentId = savedInstanceState.getString("CommID");
            isOffline = savedInstanceState.getBoolean("isOffLine", false);
            boolean canDeal = savedInstanceState.getBoolean("misCanDeal", false);
            boolean IsAll = savedInstanceState.getBoolean("IsAll", false);
            updateButtons(canDeal, IsAll, isOffline);
            if (!isOffline) {
                loadList();
                view.setRefreshEnable(true);
            } else {
                view.setRefreshEnable(false);
            }

            if (canDeal) {
                view.setFabVisible(View.VISIBLE);
            }else {
                view.setFabVisible(View.GONE);
            }

            if (isOffline) {
                view.setFabVisible(View.GONE);
            }
        }
    }

    @Override
    public void showFollowUpDetail(String incidentId, ReportDealDetailBean detailBean, boolean isCompleted,boolean isOffLine) {
        // A null detail leaves all earlier state, including the offline flag, unchanged.
        if (detailBean == null) {
            return;
        }
        this.incidentId = incidentId;
        this.detailBean = detailBean;
        this.isCompleted = isCompleted;

        this.isOffline = isOffLine;
        if (!isOffline) {
            loadList();
            view.setRefreshEnable(true);
        }else {
            view.setRefreshEnable(false);
        }

    }

    /**
     * The add button shows only when isCanDeal is true and isOffLine is false; isAll does not
     * affect it.
     */
    public void updateButtons(boolean isCanDeal, boolean isAll, boolean isOffLine) {
        if (isCanDeal) {
            view.setFabVisible(View.VISIBLE);
        }else {
            view.setFabVisible(View.GONE);
        }

        if (isOffLine) {
            view.setFabVisible(View.GONE);
        }
    }

    @Override
    public void loadList() {
        // No request is made offline or before the detail is set. After loadMore the next page
        // is requested; otherwise the list restarts at page 1.
        if (isOffline) {
            return;
        }
        // No request is sent until a detail has arrived, and pageIndex stays unchanged.
        if (detailBean==null){
            return;
        }
        if (loadingMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        view.getFollowUpList(incidentId,detailBean.getIncidentID(),pageIndex,pageSize);
    }

    /**
     * 描述：
     * 列表数据加载方式
     */
    @Override

    public void loadMore() {
        loadingMore = true;
        loadList();
    }

    @Override
    public void addFollowUp() {

        if (detailBean==null){
            return;
        }
        boolean isCanUpload = false;
        // The base time is the reserve date when present, else the incident date. A '-' in the
        // text selects the dash pattern; otherwise the slash pattern is used.
        long dealTime = CommonUtils.isBlank(detailBean.getReserveDate()) ? DateUtils.parseTimeMillis(detailBean.getIncidentDate(), detailBean.getIncidentDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                : DateUtils.parseTimeMillis(detailBean.getReserveDate(), detailBean.getReserveDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
        // dealLimit is in hours: a limit of 2 adds 2 × 60 × 60 × 1000 = 7,200,000 ms.
        dealTime += (long) (detailBean.getDealLimit() * 60.0D * 60.0D * 1000.0D);
        // Only incidents past their limit set isCanUpload; an incident still within its limit
        // passes false.
        if (dealTime < System.currentTimeMillis()) {
            isCanUpload = true;
        }
        view.submitFollowUp(incidentId,detailBean.getIncidentID(), isCanUpload, isCompleted ? "已完成跟进" : "处理中跟进");

    }


    @Override
    public void showFollowUpList(List<ReportFollowUpBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Fewer rows than pageSize marks the last page: 10 rows keep load-more on, and 4 rows turn
        // it off.
        view.setLoadmore(list.size() >= pageSize);
        if (loadingMore) {
            // Clearing the flag here lets the next plain loadList restart at page 1.
            loadingMore = false;
            view.addFollowUpList(list);
        } else {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setFollowUpList(list);
        }
    }

}

/*
 * Drives a paged list of booked visits for one task. The view fetches a page by task id, page
 * number and size, and hands the rows back through setBespeakVisitList. The loadingMore flag is
 * set by onPresenterStart or loadMore, and it decides whether those rows replace the list or are
 * appended to it. Row clicks go to registration screens, and a confirmed cancel passes the row's
 * IID to the view.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.ui.Visit.contract.BespeakVisitContract;
import tw.pelrolio.android.util.CommonUtils;

public class BespeakVisitPresenter implements BespeakVisitContract.BespeakPresenter {
    private BespeakVisitContract.BespeakView view;
    private String taskId;
    /**
     * True while the pending request came from loadMore, so the returned rows are appended to the
     * list instead of replacing it.
     */
    private boolean loadingMore;
    private int page;
    private int pageSize;

    public BespeakVisitPresenter(BespeakVisitContract.BespeakView view) {
        this.view = view;
        loadingMore = false;
        page = 1;
        pageSize = 10;
    }

    @Override
    public void init(Bundle extra) {
        taskId = extra.getString("TaskId");
        view.onRefreshDone();
        view.initAdapter();
        view.initRefresh();
    }

    @Override
    public void onPresenterStart() {
        loadingMore = false;
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        // The page advances before the fetch: from the first page (1), one loadMore requests page
        // 2 of 10 rows. An empty page is appended as nothing, and the counter stays advanced.
        ++page;
        loadData();
    }

    @Override
    public void loadData() {
        view.loadBespeakList(taskId, page, pageSize);
    }

    @Override
    public void setBespeakVisitList(List<BespeakVisitBean> data) {
        if(CommonUtils.isListEmpty(data))data = new ArrayList<>();
        if(!loadingMore){
            view.setNoContentVisible(data.size()==0?View.VISIBLE:View.GONE);
            view.setList(data);
        }else{
            view.addList(data);
        }
    }

    @Override
    public void onVisitClick(BespeakVisitBean data) {
        view.toUserRegisterActivity(taskId, String.valueOf(data.getRoomID()), data.getRoomName(), String.valueOf(data.getCustID()), data.getCustName(), data.getIID(), data.getMobile(), data.getVisitWayID(), data.getVisitWay());
    }

    @Override
    public void onDetailClick(BespeakVisitBean data) {
        view.toRegisterActivity(taskId, data);
    }

    @Override
    public void onCancelConfirmed(BespeakVisitBean data) {
        view.cancelBespeak(data.getIID());
    }
}

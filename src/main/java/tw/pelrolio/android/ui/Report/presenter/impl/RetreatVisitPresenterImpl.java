/*
 * Presenter for the retreat-visit list of one incident. initData reads the detail and community id
 * with RetreatVisitActivity's keys, but reads the offline flag with RetreatCloseActivity's key. It
 * exits early when detail is missing, then builds the view and loads immediately. loadVisitList
 * either fetches reply records through the view or, offline, shows an empty list. showList then
 * toggles the empty-state view.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RetreatVisitBean;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.RetreatVisitActivity;
import tw.pelrolio.android.ui.Report.presenter.RetreatVisitPresenter;
import tw.pelrolio.android.ui.Report.view.RetreatVisitView;

/**
 * 退单回访
 */

public class RetreatVisitPresenterImpl implements RetreatVisitPresenter {
    private RetreatVisitView view;
    private ReportDealDetailBean detail;
    private String commId;
    private boolean isOffline;


    public RetreatVisitPresenterImpl(RetreatVisitView view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        this.detail = intent.getParcelableExtra(RetreatVisitActivity.ReportDealDetailBean);
        this.commId = intent.getStringExtra(RetreatVisitActivity.CommId);
        this.isOffline = intent.getBooleanExtra(RetreatCloseActivity.IsOffLine,false);

        // The return keeps loadVisitList from reading detail's incident id. The view closes 1000
        // ms after the message.
        if (detail==null){
            view.showMsg("数据错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000L);
            return;
        }

        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
        loadVisitList();
    }

    @Override
    public void loadVisitList() {
        // Offline mode does no fetch and goes straight to the empty state.
        if(isOffline){
            showList(null);
        }else {
            view.getReplyBackList(commId, detail.getIncidentID());
        }
    }

    @Override
    public void showList(List<RetreatVisitBean> items) {
        // Null results count as empty, so the empty-state view shows and setList always gets a
        // list.
        if (items == null) {
            items = new ArrayList<>();
        }

        if (items.size() == 0) {
            view.setVisible(View.VISIBLE);
        } else {
            view.setVisible(View.GONE);
        }

        view.setList(items);
    }
}

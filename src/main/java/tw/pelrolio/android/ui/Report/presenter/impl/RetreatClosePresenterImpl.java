/*
 * Presenter for the retreat-close list of one incident. initData reads the detail, community id
 * and offline flag from the Intent, stops early without a detail, builds the view, and loads at
 * once. loadCloseList either asks the view to fetch close records or, offline, shows an empty
 * list. Fetched data comes back through showList, which toggles the empty-state view.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;
import tw.pelrolio.android.ui.Report.RetreatCloseActivity;
import tw.pelrolio.android.ui.Report.presenter.RetreatClosePresenter;
import tw.pelrolio.android.ui.Report.view.RetreatCloseView;

/**
 * 退单关闭
 */

public class RetreatClosePresenterImpl implements RetreatClosePresenter{
    private RetreatCloseView view;
    private ReportDealDetailBean detail;
    private String commId;
    private boolean isOffline;

    public RetreatClosePresenterImpl(RetreatCloseView view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        this.detail = intent.getParcelableExtra(RetreatCloseActivity.ReportDealDetailBean);
        this.commId = intent.getStringExtra(RetreatCloseActivity.CommId);
        this.isOffline = intent.getBooleanExtra(RetreatCloseActivity.IsOffLine, false);


        // Without a detail the screen closes after 1000 ms. The return skips loadCloseList, which
        // reads detail's incident id.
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
        view.initRefresh();
        loadCloseList();
    }

    @Override
    public void showList(List<RetreatCloseBean> closes) {
        // A null list is treated as empty, so the empty-state view shows and seList never gets
        // null.
        if (closes == null) {
            closes = new ArrayList<>();
        }

        if (closes.size() == 0) {
            view.setVisible(View.VISIBLE);

        } else {
            view.setVisible(View.GONE);
        }

        view.seList(closes);
    }

    @Override
    public void loadCloseList() {
        // Offline there is nothing to fetch, so the empty list is shown directly.
        if(isOffline){
            showList(null);
        }else {
            view.getCloseBackList(commId, detail.getIncidentID());
        }
    }
}

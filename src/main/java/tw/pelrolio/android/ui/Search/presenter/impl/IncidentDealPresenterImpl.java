/*
 * Runs the incident processing screen. handleIntent reads the incident and community ids from the
 * launching intent, sets up the view and asks it for the task details. Those details come back
 * through showDealDetail and are kept in detail. The extra-actions dialog later passes that
 * detail, together with the community id, to the follow-up screens. selectTab highlights one of
 * four tab labels and then switches the page.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Search.presenter2.ReportPublicAreaView;
import tw.pelrolio.android.ui.Search.view.ReportDealDetailView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事处理
 */

public class IncidentDealPresenterImpl implements ReportPublicAreaView {

    private ReportDealDetailView view;
    private String incidentId;
    private String commId;
    private ReportDealDetailBean detail;

    public IncidentDealPresenterImpl(ReportDealDetailView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("CommID");
        // Both ids are required. If either is blank, the message is shown and exit is posted 1000
        // ms later instead of running at once. None of the view setup runs in that case.
        if (CommonUtils.isBlank(incidentId) || CommonUtils.isBlank(commId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar();
            view.initServiceFeeView();
            view.initViewPager();
            view.initCursorPos();
            view.initListener();
            view.getTaskDetails(commId, incidentId);
        }
    }

    @Override
    public void showDealDetail(ReportDealDetailBean detailBean) {
        this.detail = detailBean;
        // A null detail is still stored. The screen then exits with the same one-second delay used
        // for bad intent extras.
        if (detail == null) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        // When the incident place equals 户内, a service-fee page is added and initCursorPos runs
        // again after it. The same comparison also sets isHouse for the view.
        if ("户内".equals(detail.getIncidentPlace())) {
            view.addServiceFeeView();
            view.initCursorPos();
        }
        boolean isHouse = "户内".equals(detail.getIncidentPlace());
        view.setReportDealDetailBean(commId, detail, isHouse);
    }

    @Override
    public void selectTab(int type) {
        // Only the chosen label takes the main_bottom_select colour; the other three are set to
        // text_color. A type outside 0 to 3 leaves all colours as they were but still reaches
        // switchView.
        switch (type) {
            case 0:
                view.setTvDealInfoTextColor(R.color.main_bottom_select);
                view.setTvDealFollowUpTextColor(R.color.text_color);
                view.setTvDealForwordTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 1:
                view.setTvDealInfoTextColor(R.color.text_color);
                view.setTvDealFollowUpTextColor(R.color.main_bottom_select);
                view.setTvDealForwordTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;
            case 2:
                view.setTvDealInfoTextColor(R.color.text_color);
                view.setTvDealFollowUpTextColor(R.color.text_color);
                view.setTvDealForwordTextColor(R.color.main_bottom_select);
                view.setTvServiceFeeTextColor(R.color.text_color);
                break;

            case 3:
                view.setTvDealInfoTextColor(R.color.text_color);
                view.setTvDealFollowUpTextColor(R.color.text_color);
                view.setTvDealForwordTextColor(R.color.text_color);
                view.setTvServiceFeeTextColor(R.color.main_bottom_select);
                break;

        }
        view.switchView(type);
    }

    @Override
    public void showMoreDialog() {
        // Each entry has an empty first argument. showPublicArea chooses the action by the entry's
        // label text, so these labels must match its cases exactly.
        List<ReportPublicAreaBean> list = new ArrayList<>();
        list.add(new ReportPublicAreaBean("", "关闭退回情况"));
        list.add(new ReportPublicAreaBean("", "回访退回情况"));
        list.add(new ReportPublicAreaBean("", "物资情况"));
        view.showDialog(list);
    }


    @Override
    public void showPublicArea(ReportPublicAreaBean list) {
        // A label with no matching case does nothing. detail is whatever showDealDetail last
        // stored, so it is null until the task details arrive.
        switch (list.getRegionalPlace()) {
            case "关闭退回情况":
                view.toRetreatCloseActivity(commId, detail);
                break;
            case "回访退回情况":
                view.toRetreatVisitActivity(commId, detail);
                break;
            case "物资情况":
                view.toMaterialActivity(commId, detail);
                break;
        }
    }
}

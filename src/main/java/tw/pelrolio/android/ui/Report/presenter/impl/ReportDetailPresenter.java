/*
 * Sets up the tabbed detail screen for one incident. openIntent checks the IDs, builds the bars
 * and pager, and asks the view to fetch the detail, which comes back through showDealDetail. That
 * method stores the detail, adds a service-fee page for indoor incidents outside one build type,
 * and hands everything to the fragments. showMenu and showPublicArea open related screens from a
 * bottom sheet, and setPosition only switches the visible page.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportPublicAreaView;
import tw.pelrolio.android.ui.Report.view.ReportDetailTabView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 类描述：故障详情
 */

public class ReportDetailPresenter implements ReportPublicAreaView {
    private boolean inHouse; //判断是否是户内
    private String commId;
    private String incidentId;
    /**
     * Read from the "canClose" extra, with 0 when the extra is missing, and passed unchanged to
     * the fragments.
     */
    private int canClose;
    private boolean isAll;
    private ReportWarningBean warningBean;
    private String activityFrom;
    private ReportDealDetailBean dealDetail;
    private String placeholder;
    private ReportDetailTabView view;
    private boolean firstLoad;
    private boolean canRefresh;

    public ReportDetailPresenter(ReportDetailTabView view) {
        this.placeholder = "";
        this.view = view;
        this.firstLoad = true;
        this.canRefresh = true;
        this.inHouse = false;
    }


    /**
     * 描述：验证参数
     */
    @Override
    public void openIntent(Intent intent) {
        // The extra keys here use their own casing ("commid", "IncidentId"), which the launching
        // screen must match.
        commId = intent.getStringExtra("commid");
        incidentId = intent.getStringExtra("IncidentId");
        this.canClose = intent.getIntExtra("canClose", 0);
        isAll = intent.getBooleanExtra("IsAll",false);
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        activityFrom = intent.getStringExtra("ActivityFrom");
        // A warning bean overrides both IDs, so a warning launch works without the ID extras.
        if (warningBean!=null){
            incidentId = warningBean.getIncidentID();
            commId =String.valueOf( warningBean.getCommID());

        }

        // Only incidentId is checked; commId may be null and is passed on unchanged.
        if (CommonUtils.isBlank(incidentId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        view.initActionBar();
        view.initTitleBar();
        view.initViewPager();
        // Called last, after the bars and pager are built.
        view.getReportDetail(commId,incidentId);
    }

    /**
     * 描述：将数据传递给fragment
     */
    @Override
    public void showDealDetail(ReportDealDetailBean dealDetail) {
        this.dealDetail = dealDetail;
        if (this.dealDetail == null) {
            view.showMsg("数据异常");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        inHouse = "户内".equals(this.dealDetail.getIncidentPlace());
        // This is the inverse of the tab-removal rule in ReportDealPresenter: the fee page is
        // added only for indoor incidents in builds whose VERSION_TYPE does not start with the
        // prefix.
        if (inHouse && !App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xinghe")) {
             view.addServiceFee();
        }
        view.setShutFragment(commId,incidentId,canClose,this.dealDetail,inHouse,isAll,activityFrom,warningBean);
    }

    @Override
    public void setPosition(int position) {
        // The position is forwarded directly; no state is kept here.
        view.switchView(position);
    }


    /**
     *描述：显示底部弹起框
     */
    @Override
    public void showMenu() {
        // Unlike the fault-handling menu, this menu does not vary by build and always offers three
        // entries.
        List<ReportPublicAreaBean> reportPublicBean = new ArrayList<>();
            reportPublicBean.add(new ReportPublicAreaBean("","关闭退回情况"));
            reportPublicBean.add(new ReportPublicAreaBean("","回访退回情况"));
        reportPublicBean.add(new ReportPublicAreaBean("","物资情况"));
        view.showDialog(reportPublicBean);

    }

    @Override
    public void showPublicArea(ReportPublicAreaBean item) {
        // Only the exact labels built in showMenu are handled; any other label does nothing.
        // dealDetail stays null until showDealDetail has received data.
        switch (item.getRegionalPlace()) {
            case "关闭退回情况":
                view.toRetreatCloseActivity(commId,dealDetail);
                break;
            case "回访退回情况":
                view.toRetreatVisitActivity(commId,dealDetail);
                break;
            case "物资情况":
                view.toMaterialActivity(commId,dealDetail);
                break;
        }
    }
}

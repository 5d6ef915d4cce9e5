/*
 * Prepares the fault-handling screen for one incident. It reads the IDs from the Intent, loads the
 * detail online through the view or offline from a local cache, then decides which tabs show and
 * whether the current user may act. Data flows from openIntent to loadDetail to showDealDetail,
 * which stores dealDetail for the later menu and navigation calls. showMenu offers a
 * build-dependent list of labels, and showPublicArea maps the chosen label back to a screen. Each
 * failure path shows a message and closes the view after 1000 ms.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.presenter2.ReportPublicAreaDetailView;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView2;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 类描述：故障处理
 */

public class ReportDealPresenter implements ReportPublicAreaDetailView {
    private String commId;
    private String incidentId;
    /**
     * Set to "" so that the "warning" check in showDealDetail has a value before openIntent runs;
     * openIntent then overwrites it with the extra, which is null when absent.
     */
    private String activityFrom;
    private boolean isAll;
    private boolean isOffline;
    private ReportWarningBean warningBean;
    private UserInfo userInfo;
    private ReportDealDetailView2 view;
    private UserRepository userManager;
    /**
     * Null until showDealDetail receives data; showPublicArea reads from it, so navigation from
     * the menu relies on a detail having arrived.
     */
    private ReportDealDetailBean dealDetail;
    private ReportDealModel dealModel;

    /**
     * This model is used only for the offline cache lookup in loadDetail.
     */
    public ReportDealPresenter(ReportDealDetailView2 view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
        this.dealModel =new ReportDealModel();
        this.activityFrom = "";
    }

    /**
     * 描述：验证参数
     */
    @Override
    public void openIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        // The key "Commid" must match exactly; the other screens in this package read "CommID" or
        // "commid".
        commId = intent.getStringExtra("Commid");
        activityFrom = intent.getStringExtra("ActivityFrom");
        isAll = intent.getBooleanExtra("IsAll", false);
        isOffline = intent.getBooleanExtra("isOffLine", false);
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        // A warning bean, when present, overrides both IDs taken from the extras.
        if (warningBean != null) {
            incidentId = warningBean.getIncidentID();
            commId = String.valueOf(warningBean.getCommID());
        }

        // Only incidentId is required, so commId may still be null here.
        if (CommonUtils.isBlank(incidentId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        // The user's code is needed later to decide canDeal, so a missing session ends the screen
        // here.
        userInfo = userManager.getUserInfo();
        if (userInfo == null) {
            view.showMsg("身份验证失败,请重新登录");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        view.initActionBar();
        view.initTabLayout();
        view.initListener();
    }

    /**
     *描述：加载工单详情,离线时读取缓存
     */
    @Override
    public void loadDetail() {
        // Online, the fetch is delegated to the view. Offline, the cached record keyed by
        // incidentId is converted below and shown directly.
        if (!isOffline) {
            view.getReportDetail(commId, incidentId);
        } else {
            ReportDealBean dealBean = dealModel.getReportDealBean(incidentId);
            // With no cached record offline, nothing is shown and no message appears.
            if (dealBean != null) {
                // commId is replaced by the cached record's community, so later navigation uses
                // that value.
                commId =String.valueOf( dealBean.getCommID());
                ReportDealDetailBean detailBean = new ReportDealDetailBean();
                detailBean.setIncidentID(dealBean.getIncidentID());
                detailBean.setIncidentNum(dealBean.getIncidentNum());
                detailBean.setIncidentContent(dealBean.getIncidentContent());
                detailBean.setIncidentPlace(dealBean.getIncidentPlace());
                detailBean.setIncidentSource(dealBean.getIncidentSource());
                detailBean.setIncidentMan(dealBean.getIncidentMan());
                detailBean.setCommID(String.valueOf(dealBean.getCommID()));
                detailBean.setCommName(dealBean.getCommName());
                detailBean.setCustName(dealBean.getCustName());
                detailBean.setBigCorpTypeID(dealBean.getBigCorpTypeID());
                detailBean.setBigCorpTypeCode(dealBean.getBigCorpTypeCode());
                detailBean.setBigTypeName(dealBean.getBigTypeName());
                detailBean.setDispType(dealBean.getDispType());
                detailBean.setDispMan(dealBean.getDispMan());
                detailBean.setCoordinateNum(dealBean.getCoordinateNum());
                detailBean.setRoomSign(dealBean.getRoomSign());
                detailBean.setRoomName(dealBean.getRoomName());
                detailBean.setRegionalID(dealBean.getRegionalID());
                detailBean.setRegionalPlace(dealBean.getRegionalPlace());
                detailBean.setPhone(dealBean.getPhone());
                detailBean.setIncidentDate(dealBean.getIncidentDate());
                detailBean.setReserveDate(dealBean.getReserveDate());
                // The cached reserve limit is cast to int to fit the detail bean.
                detailBean.setReserveLimit((int) dealBean.getReserveLimit());
                detailBean.setDealLimit(dealBean.getDealLimit());
                detailBean.setIsTouSu(dealBean.getIsTouSu());
                detailBean.setReceivingDate(dealBean.getReceivingDate());
                detailBean.setArriveData(dealBean.getArriveData());
                detailBean.setDuty(dealBean.getDuty());
                detailBean.setDealManCode(dealBean.getDealManCode());
                detailBean.setDispDate(dealBean.getDispDate());
                // The signature image is taken from the cached confirmation image field.
                detailBean.setSignatoryImg(dealBean.getSignatoryConfirmImg());
                showDealDetail(detailBean);
            }
        }
    }

    @Override
    public void setPosition(int position) {
        //not impl
    }


    /**
     * 描述：将数据传递给fragment
     */
    @Override
    public void showDealDetail(ReportDealDetailBean dealDetail) {
        this.dealDetail = dealDetail;
        if (this.dealDetail == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        // An incident counts as indoor only when the place text matches exactly.
        boolean inHouse = "户内".equals(this.dealDetail.getIncidentPlace());
        // The tab layout is removed for incidents that are not indoor, and for every incident in
        // builds whose VERSION_TYPE starts with a fixed prefix.
        if (!inHouse || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("xinghe")){
            view.removeTabLayout();
        }

        // 当前用户是处理人或协助人时可处理
        boolean canDeal = (!CommonUtils.isBlank(this.dealDetail.getDealManCode()) && this.dealDetail.getDealManCode().contains(userInfo.getUserCode())) ||
                (!CommonUtils.isBlank(this.dealDetail.getAssistantUserCode()) && this.dealDetail.getAssistantUserCode().contains(userInfo.getUserCode()));


        // Opening from the warning flow grants handling rights, whatever the user's codes.
        if ("warning".equals(activityFrom)) {
            canDeal = true;
        }

        // The header and the fragments receive the same canDeal, offline and isAll flags.
        view.setReportDealDetailBean(commId,this.dealDetail,inHouse,isOffline,canDeal,isAll);
        view.setFragment(this.dealDetail, canDeal, isAll,warningBean,isOffline);
    }


    /**
     *描述：显示底部弹起框
     */
    @Override
    public void showMenu() {
        // Builds whose VERSION_TYPE starts with a fixed prefix get five entries, including fee
        // standard and review state; all other builds get three.
        List<ReportPublicAreaBean> reportPublicBean = new ArrayList<>();
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")){
            reportPublicBean.add(new ReportPublicAreaBean("", "收费标准情况"));
            reportPublicBean.add(new ReportPublicAreaBean("","关闭退回情况"));
            reportPublicBean.add(new ReportPublicAreaBean("", "回访退回情况"));
            reportPublicBean.add(new ReportPublicAreaBean("", "物资情况"));
            reportPublicBean.add(new ReportPublicAreaBean("","审核情况"));
            view.showDialog(reportPublicBean);
        }else {
            reportPublicBean.add(new ReportPublicAreaBean("","关闭退回情况"));
            reportPublicBean.add(new ReportPublicAreaBean("","回访退回情况"));
            reportPublicBean.add(new ReportPublicAreaBean("","物资情况"));
            view.showDialog(reportPublicBean);
        }

    }

    @Override
    public void showPublicArea(ReportPublicAreaBean item) {
        // Labels must match those built in showMenu. The fee-standard entry passes the
        // detail's own CommID; the other entries pass commId.
        switch (item.getRegionalPlace()) {
            case "收费标准情况":
                view.toFeeStandardActivity(dealDetail.getCommID(), dealDetail, isOffline);
                break;
            case "关闭退回情况":
                view.toRetreatCloseActivity(commId, dealDetail, isOffline);
                break;
            case "回访退回情况":
                view.toRetreatVisitActivity(commId, dealDetail, isOffline);
                break;
            case "物资情况":
                view.toMaterialActivity(commId, dealDetail, isOffline);
                break;
            case "审核情况":
                view.toCheckStateActivity(dealDetail);
                break;
        }
    }
}

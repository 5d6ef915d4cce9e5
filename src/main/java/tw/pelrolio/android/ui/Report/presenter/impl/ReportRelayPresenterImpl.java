/*
 * Presenter for forwarding a report, or turning a verbal dispatch into a written one. initData
 * reads the community id, incident detail and mode from the Intent, then prefills duty, category
 * and assistant from the detail. The chosen category drives the rest: it clears earlier user picks
 * and asks the view whether dispatch is allowed. selectDispatchType sets whether the next user
 * pick fills the responsible person or the assistants. showDealUsers opens the picker and
 * onDealUsersSelected joins the picks into comma lists. submitRelay checks the category,
 * responsible person and content before sending everything to the view.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.presenter.ReportRelayPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDispatchView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 报事转发/口派报事转书面报事
 */

public class ReportRelayPresenterImpl implements ReportRelayPresenter {

    private ReportDispatchView view;

    /**
     * Read from the "type" extra with default 1. It sets the title and button label, and only mode
     * 1 preselects the detail's existing big category.
     */
    private int relayType;//1 报事转发 2 口派报事转书面报事
    private ReportDealDetailBean detail;
    private String commId;

    /**
     * Starts as the property category in initData and is replaced by the detail's duty when that
     * is not blank. It is passed to the category picker and to the submit.
     */
    private String duty;
    private JhReportTypeBean reportType;

    /**
     * Comma-joined names and codes written by onDealUsersSelected. They are cleared whenever a new
     * category is chosen.
     */
    private String dispatchUserNames;
    private String dispatchUserCodes;
    private String assistantCodes;

    /**
     * Set by selectDispatchType. Only 1 or 2 makes onDealUsersSelected store anything, and the
     * picker gets true only for 2.
     */
    private int dispatchType;//1：责任人 2：协助人

    public ReportRelayPresenterImpl(ReportDispatchView view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        this.duty = "物业类";
        this.commId = intent.getStringExtra("CommID");
        this.detail = intent.getParcelableExtra("ReportDealDetailBean");
        this.relayType = intent.getIntExtra("type",1);
        view.initActionBar(1 == relayType ? "报事转发" : "口派报事转书面报事");
        view.initOnclick();

        // Returning before initView matters because initView reads detail throughout. The exit is
        // delayed 1000 ms so the message can show.
        if (detail == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }
        initView();
    }

    private void initView() {

        //责任人
        if (!CommonUtils.isBlank(detail.getDuty())) {
            duty = detail.getDuty();
            // A duty containing the property substring checks the first radio button, and any
            // other duty checks the second.
            if (duty.contains("物业")) {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }
        }

        //大类型
        if (relayType == 1 && !CommonUtils.isBlank(detail.getBigCorpTypeID())) {
            JhReportTypeBean reportTypeBean = new JhReportTypeBean();
            reportTypeBean.setCorpTypeID(detail.getBigCorpTypeID());
            reportTypeBean.setTypeName(detail.getBigTypeName());
            onReportTypeSelected(reportTypeBean);
        }

        view.setBtnRelayText(2 == relayType ? "确认转书面" : "确认转发");

        //投诉？
        if (1 == detail.getIsTouSu()) {
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
                view.initTouSuView(false);
            } else {
                view.initTouSuView(false);
            }
        }

        //协助人
        if (!CommonUtils.isBlank(detail.getAssistant())) {
            view.setTvAssistantManText(detail.getAssistant());
        }
    }


    @Override
    public void onDutyChanged(String duty) {
        // Categories are requested per duty in selectCategory, so a duty change drops the chosen
        // category and the user must pick again.
        this.duty = duty;

        this.reportType = null;
        view.setTvReportBigTypeText("");
    }

    @Override
    public void selectCategory() {
        // The last argument is -1 on builds whose version type starts with "longtai". Elsewhere it
        // is 1 when the detail is a complaint (IsTouSu 1), otherwise -1.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            view.toSelectReportCategory(1,detail.getIncidentPlace(), duty, commId, -1);
        }else {
            view.toSelectReportCategory(1,detail.getIncidentPlace(), duty, commId, 1 == detail.getIsTouSu() ? 1 : -1);
        }
    }

    @Override
    public void selectDispatchType(int type) {
        // The type is stored before the category check, so a later pick still lands in the right
        // field. The user query needs the category's CorpTypeID. Type 1 also passes the incident
        // id.
        this.dispatchType = type;

        if (reportType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        if (1 == type) {
            view.getDispatchUser(detail.getIncidentID(), reportType.getCorpTypeID());
        }else {
            view.getDispatchUser(reportType.getCorpTypeID());
        }

    }

    @Override
    public void onReportTypeSelected(JhReportTypeBean typeBean) {
        if (typeBean != null) {
            this.reportType = typeBean;
            view.setTvReportBigTypeText(typeBean.getTypeName()+"(点击可重新选择)");

            // Users picked for the old category are discarded. Blank region or room ids are sent
            // as empty strings.
            dispatchUserNames = "";
            dispatchUserCodes = "";
            assistantCodes = "";
            view.setTvDispatchUserText("");
            view.setTvAssistantManText("");

            view.getCanAssign(typeBean.getCorpTypeID(),
                    CommonUtils.isBlank(detail.getRegionalID()) ? "" : detail.getRegionalID(),
                    CommonUtils.isBlank(detail.getRoomID()) ? "" : detail.getRoomID());
        }
    }

    @Override
    public void onDispatchVisibility(int canAssign) {
        // The dispatch section is shown only when canAssign is 1, and hidden for any other value.
        view.setDispatchVisible(1 == canAssign ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDealUsers(List<ReportDealUserBean> users) {
        view.showDealUserDialog(users, dispatchType==2);
    }

    @Override
    public void onDealUsersSelected(List<ReportDealUserBean> selectUsers) {
        if (selectUsers == null) {
            selectUsers = new ArrayList<>();
        }

        // Names and codes are joined in the same order, so the two lists line up. For example,
        // picks A and B give "A,B" and their codes "a,b".
        StringBuilder userNames = new StringBuilder();
        StringBuilder userCodes = new StringBuilder();
        if (selectUsers.size() > 0) {
            int size = selectUsers.size();
            for (int i = 0; i < size; i++) {
                ReportDealUserBean item = selectUsers.get(i);
                if (item == null) {
                    continue;
                }
                userNames.append(item.getUserName());
                userCodes.append(item.getUserCode());

                if (i != size - 1) {
                    userNames.append(",");
                    userCodes.append(",");
                }
            }
        }

        if (1 == dispatchType) {
            dispatchUserNames = userNames.toString();
            dispatchUserCodes = userCodes.toString();
            view.setTvDispatchUserText(userNames.toString());
        }

        if (2 == dispatchType) {
            assistantCodes = userCodes.toString();
            // The shown text appends the new names after the detail's existing assistants with a
            // full-width comma. assistantCodes holds only the newly picked codes.
            view.setTvAssistantManText(CommonUtils.isBlank(detail.getAssistant()) ? userNames.toString() : (detail.getAssistant()+"，"+userNames.toString()));
        }

    }

    @Override
    public void submitRelay(String content) {

        // The checks run in order: category, then responsible person, then content. The first
        // failure shows its message and stops the submit.
        if (reportType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        if (CommonUtils.isBlank(dispatchUserNames)) {
            view.showMsg("请选择责任人");
            return;
        }

        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入转发情况");
            return;
        }


        view.getRelayWritten(commId, detail.getIncidentID(),
                reportType.getCorpTypeID(),
                duty,
                dispatchUserNames,
                dispatchUserCodes,
                content,
                0,
                assistantCodes);

    }
}

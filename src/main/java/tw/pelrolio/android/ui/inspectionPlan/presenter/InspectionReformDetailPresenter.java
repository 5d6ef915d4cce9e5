/*
 * Shows one hazard rectification record passed in the intent and routes the accept, urge and
 * return actions to the view. handleIntent reads the tab state and the parcelable record, builds
 * the screen and binds the fields. Each later method does nothing while the record is missing. The
 * button text set in bindDetail is one of the strings that handleAction switches on.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.InspectionPlan.InspectionReformBean;
import tw.pelrolio.android.ui.inspectionPlan.contract.SelectionPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.RectificationView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 隐患排查整改记录详情Presenter
 */

public class InspectionReformDetailPresenter implements SelectionPresenter {
    private RectificationView view;
    // 整改记录bean
    private InspectionReformBean reformBean;
    // 0:未完成  1：已完成
    private int state;

    public InspectionReformDetailPresenter(RectificationView rectificationView) {
        this.view = rectificationView;
    }

    @Override
    public void handleIntent(Intent intent) {
        // State 0 is the unfinished tab and 1 the finished one; a missing extra means 0.
        state = intent.getIntExtra("state", 0);
        reformBean = intent.getParcelableExtra("InspectionReformBean");

        // A missing record only schedules an exit after one second; setup below still runs, and
        // bindDetail does nothing without the record.
        if (reformBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initListener();
        bindDetail();
    }

    @Override
    public void handleAction(String text) {
        if (reformBean != null) {
            switch (text) {
                // Each label has a space between its two characters and must match the button text
                // exactly; any other text is ignored.
                case "验 收":
                    view.rectificationAcceptance(reformBean.getTaskId(), reformBean.getPointId());
                    break;
                case "催 办":
                    view.rectificationUrge(reformBean.getIncidentID());
                    break;
                case "退 回":
                    view.showDialog();
                    break;
            }
        }
    }

    @Override
    public void returnRectification(String text) {
        if (reformBean != null) {
            // A blank reason only shows a prompt; the return request is sent only with text.
            if (CommonUtils.isBlank(text)) {
                view.showMsg("请输入退回原因");
            } else {
                view.rectificationReturn(reformBean.getIncidentID(), text,
                        reformBean.getTaskId(), reformBean.getPointId());
            }
        }
    }

    private void bindDetail() {
        if (reformBean != null) {
            // Unfinished records show two actions and the check button only when DealState is 1,
            // otherwise the buttons keep their layout defaults; finished records show one action
            // and hide the check button.
            if (state == 0) {
                if (1 == reformBean.getDealState()) {
                    view.setLlHandleSum(2);
                    view.setBtCheckVisible(View.VISIBLE);
                    view.setTvUpdateText("退 回");
                }
            } else if (1 == state) {
                view.setLlHandleSum(1);
                view.setBtCheckVisible(View.GONE);
                view.setTvUpdateText("退 回");
            }
            view.setTvTitleText(CommonUtils.isBlank(reformBean.getPlanName()) ? "无" : reformBean.getPlanName());
            view.setTvPlanTimeText(reformBean.getBeginTime() + "至" + reformBean.getEndTime());
            view.setTvIncidentNumText(reformBean.getIncidentNum());
            view.setTvIncidentTypeText(reformBean.getClassName());
            view.setTvIncidentPtText(reformBean.getPointName());
            view.setTvAreaText(reformBean.getRegionalPlace());
            view.setTvIncidentGenreText(reformBean.getTypeName());
            view.setTvIncidentTimeText(reformBean.getIncidentDate());
            view.setTvTimeLimitText(reformBean.getDealLimit() + "小时");
            String emergencyDegree = "";
            // Degrees 1 to 3 map to labels; any other value leaves the text empty.
            switch (reformBean.getEmergencyDegree()) {
                case 1:
                    emergencyDegree = "一般";
                    break;
                case 2:
                    emergencyDegree = "紧急";
                    break;
                case 3:
                    emergencyDegree = "非常紧急";
                    break;
            }
            view.setTvStateText(emergencyDegree);
            view.setTvIncidentContentText(reformBean.getIncidentContent());
            view.setTvNameText(reformBean.getDealMan());
            view.setTvInformationText(reformBean.getDealSituation());
            view.setTvCompleteTimeText(reformBean.getMainEndDate());
        }
    }
}

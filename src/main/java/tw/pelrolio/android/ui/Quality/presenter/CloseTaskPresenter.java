/*
 * Drives the close-task screen. It shows the plan name, number and responsible person of the
 * QualityBean from the Intent, lets the user pick close reasons, and submits them with a remark.
 * start asks the view to fetch reasons when none are cached, and onReasonsLoaded stores the result
 * and calls start again to open the picker. onReasonsAdded turns the picked reasons into display
 * text and a code string, and closeTask requires that string to be non-blank.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.ui.Quality.contract.TaskCloseContract;
import tw.pelrolio.android.util.CommonUtils;

public class CloseTaskPresenter implements TaskCloseContract.Presenter {
    private TaskCloseContract.View2 view;
    private String taskType;
    private QualityBean qualityBean;
    private List<QualityReasonBean> reasons;
    private String reasonCodes;

    public CloseTaskPresenter(TaskCloseContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        taskType = intent.getStringExtra("mTaskType");
        qualityBean = intent.getParcelableExtra("mQualityBean");
        view.initActionBar();
        view.initListener();
        if (qualityBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        showPlanInfo();
    }

    private void showPlanInfo() {
        // A missing plan name or number shows "无". The responsible line prefers the user name,
        // falls back to the role name, and shows an empty string when both are blank.
        String planTitle = CommonUtils.isBlank(qualityBean.getPlanName()) ?
                "无" : qualityBean.getPlanName();
        view.setTvPlanNameText(planTitle);
        String planNum = CommonUtils.isBlank(qualityBean.getTaskNO()) ?
                "无" : qualityBean.getTaskNO();
        view.setTvPlanNumText(planNum);
        if (CommonUtils.isBlank(qualityBean.getTaskUserName())) {
            String duty = CommonUtils.isBlank(qualityBean.getTaskRoleName()) ?
                    "" : qualityBean.getTaskRoleName();
            view.setTvUsernameText(duty);
        } else {
            view.setTvUsernameText(qualityBean.getTaskUserName());
        }
    }

    @Override
    public void start() {
        if (reasons == null) {
            view.getCloseReason();
        } else {
            view.showReasonDialog(reasons, new ArrayList<QualityReasonBean>());
        }
    }

    @Override
    public void onReasonsLoaded(List<QualityReasonBean> rs) {
        // The result is cached as-is and start then opens the picker with it; an empty list is
        // cached and shown as an empty picker.
        reasons = rs;
        start();
    }

    @Override
    public void onReasonsAdded(List<QualityReasonBean> selectedReasons) {
        if (selectedReasons == null) {
            selectedReasons = new ArrayList<>();
        }
        StringBuilder reasonNames = new StringBuilder("");
        reasonCodes = "";
        int size = selectedReasons.size();
        if (size > 0) {
            // Names are comma-joined but codes are appended with no separator: reasons (X, code a)
            // and (Y, code b) give the text "X,Y" and reasonCodes "ab".
            for (int i = 0; i < size; i++) {
                QualityReasonBean reasonBean = selectedReasons.get(i);
                if (reasonBean != null) {
                    reasonNames.append(reasonBean.getTypeName());
                    reasonCodes += reasonBean.getTypeCode();
                    if (i != size - 1) {
                        reasonNames.append(",");
                    }
                }
            }
        }
        view.setTvReasonText(reasonNames.toString());
    }

    @Override
    public void closeTask(String remark) {
        // Blank reasonCodes means no reason with a code was picked, so the request is refused with
        // a prompt instead of being sent.
        if (CommonUtils.isBlank(reasonCodes)) {
            view.showMsg("请选择关闭原因");
        } else {
            view.getCloseTask(taskType, qualityBean.getTaskId(), reasonCodes, remark);
        }
    }
}

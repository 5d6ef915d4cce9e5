/*
 * Checks the incident and community IDs passed in the launching Intent, then submits a completion
 * note through the view. openIntent must succeed before complete is useful, because complete
 * forwards the IDs it stored. When an ID is missing, the screen shows an error and closes one
 * second later.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.ui.Report.presenter2.ReportTransferView;
import tw.pelrolio.android.ui.Report.view.ReportCompleteView;
import tw.pelrolio.android.util.CommonUtils;
import org.xutils.x;

/**
 * 描述:服务完成跟进
 */

public class ReportCompletePresenter implements ReportTransferView {
    private String incidentId;
    private String commId;
    private ReportCompleteView view;
    public ReportCompletePresenter(ReportCompleteView view) {
        this.view = view;
    }

    /**
     * 描述：参数验证
     */
    @Override
    public void openIntent(Intent intent) {
        this.incidentId = intent.getStringExtra("IncidentID");
        this.commId = intent.getStringExtra("CommID");
        if (CommonUtils.isBlank(this.incidentId) || CommonUtils.isBlank(this.commId)) {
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
        view.initListener();
    }

    @Override
    public void complete(String content) {
        // Blank text only shows a prompt, and nothing is submitted.
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入完成情况");
        } else {
            view.complete(commId,incidentId,content);
        }
    }
}

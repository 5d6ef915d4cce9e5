/*
 * Backs the discard screen for one incident: openIntent reads the incident ID, community ID and
 * discard type from the Intent, and discard sends them to the view together with a reason the user
 * must enter. A blank incident ID shows an error and closes the screen one second later through
 * the xUtils task poster, skipping the action bar and listener setup.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import org.xutils.x;

import tw.pelrolio.android.ui.Report.presenter2.ReportSearchView;
import tw.pelrolio.android.ui.Report.view.ReportDelView;
import tw.pelrolio.android.util.CommonUtils;

public class ReportDelPresenter implements ReportSearchView {

    private ReportDelView view;
    private String incidentId;
    private String commId;
    private String delType;

    public ReportDelPresenter(ReportDelView view) {
        this.view = view;
    }

    @Override
    public void openIntent(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("CommID");
        delType = intent.getStringExtra("DelType");

        if (CommonUtils.isBlank(incidentId)) {
            view.showMsg("参数错误");
            // The close is delayed one second so the error message can show first.
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        } else {
            view.initActionBar();
            view.initListener();
        }
    }

    @Override
    public void discard(String reason) {
        // A blank reason only prompts; nothing is sent.
        if (CommonUtils.isBlank(reason)) {
            view.showMsg("请输入废弃原因");
        } else {
            view.del(commId, incidentId, reason, delType);
        }
    }
}

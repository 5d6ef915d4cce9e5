/*
 * Keeps the community and incident IDs from the launching intent and passes a non-blank return
 * reason together with them to the view's getRetreat.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.ui.Report.presenter2.ReportIntentView;
import tw.pelrolio.android.ui.Report.view.RetreatView;
import tw.pelrolio.android.util.CommonUtils;

public class RetreatPresenterImpl implements ReportIntentView {
    private RetreatView view;
    private String commId, incidentId;

    public RetreatPresenterImpl(RetreatView view) {
        this.view = view;
    }

    @Override
    public void openIntent(Intent intent) {
        // getStringExtra gives null for a missing extra, and that null is forwarded to getRetreat.
        commId = intent.getStringExtra("commID");
        incidentId = intent.getStringExtra("incidentId");
        view.initActionBar();
        view.setOnclicLisner();
    }

    @Override
    public void sendBack(String content) {
        // Blank reasons are rejected. The content and the IDs are sent as received.
        if (CommonUtils.isBlank(content)) {
            view.showMsg("请输入退回原因");
        } else {
            view.getRetreat(commId, incidentId, content);
        }
    }

}

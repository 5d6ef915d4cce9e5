/*
 * Shows one incident's apply records in three tabs and opens a checking web page for a tapped
 * record. applyType holds the selected tab position, starting at 0, and decides both which list
 * start asks the view to fetch and which page URL onItemClicked builds. The two switches must
 * therefore stay in the same order. The incident id comes from the "mIncidentId" extra and is
 * passed to every fetch, and loaded lists return through onListLoaded.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.CheckStateBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Report.contract.CheckStateContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Describe:报事处理申请
 */

public class IncidentApplyPresenter implements CheckStateContract.Presenter {
    private final CheckStateContract.View2 view;
    private final UserRepository dataManager;
    private String incidentId;
    /**
     * 0, 1 and 2 select delay, free and assist applies. Any other value matches no case, so
     * nothing is fetched or opened.
     */
    private int applyType;

    public IncidentApplyPresenter(CheckStateContract.View2 view) {
        this.view =view;
        this.dataManager = SessionManager.getInstance();
        applyType = 0;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        incidentId= intent.getStringExtra("mIncidentId");
        view.initActioBar();
        view.initTabLayout();
        view.initRecycleView();
        view.initFresh();
        // Fetches the list for tab 0 once the views are set up.
        start();
    }

    @Override
    public void onTabSelected(int position) {
        // Changing tabs refetches at once for the new type.
        applyType = position;
        start();
    }

    @Override
    public void start() {
        switch (applyType) {
            case 0:
                view.getDelayApplyList(incidentId);
                break;
            case 1:
                view.getFreeApplyList(incidentId);
                break;
            case 2:
                view.getAssistApplyList(incidentId);
                break;
        }
    }

    @Override
    public void onListLoaded(List<CheckStateBean> list) {
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        // The empty-state view is shown only when the list has no entries.
        view.setNoContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
        view.setList(list);
    }

    @Override
    public void onItemClicked(CheckStateBean bean) {
        // The login code of the session user goes into every URL built below.
        UserInfo loginUser = dataManager.getUserInfo();
        String url;
        switch (applyType) {
            case 0:
                // The base web address comes from resources, followed by the page path and the
                // query values. On this page the record's IID is sent as DelayApplyIID.
                url = App.getApplication().getString(R.string.SERVICE_WEB_URL) +
                        "OaAuditPages/Incident/Incident_Delay_Check.aspx?" +
                        "&URL=" + App.getApplication().getString(R.string.entry1) +
                        "HC/Service.ashx&CorpID=" + App.getApplication().getString(R.string.login_corp) +
                        "&LoginCode=" + loginUser.getLoginCode() +
                        "&CommID=" + bean.getCommID() +
                        "&DelayApplyIID=" + bean.getIID() +
                        "&IncidentID=" + bean.getIncidentID();
                view.toMyWebViewActivity(url);
                break;
            case 1:
                // Free reason and user name are passed through Uri.encode because they are free
                // text that may hold characters reserved in a query string. The other values are
                // appended as they are.
                url = App.getApplication().getString(R.string.SERVICE_WEB_URL) +
                        "OaAuditPages/Incident/IncidentFreeApply_Check.aspx?" +
                        "&URL=" + App.getApplication().getString(R.string.entry1) +
                        "HC/Service.ashx&CorpID=" + App.getApplication().getString(R.string.login_corp) +
                        "&LoginCode=" + loginUser.getLoginCode() +
                        "&CommID=" + bean.getCommID() +
                        "&IID=" + bean.getIID() +
                        "&IncidentID=" + bean.getIncidentID() +
                        "&FreeReason=" + Uri.encode(bean.getFreeReason()) +
                        "&UserName=" + Uri.encode(bean.getUserName()) +
                        "&WorkStartDate=" + bean.getWorkStartDate();
                view.toMyWebViewActivity(url);
                break;
            case 2:
                // Same shape as the delay page, but here the record's IID is sent as AssistIID.
                url = App.getApplication().getString(R.string.SERVICE_WEB_URL) +
                        "OaAuditPages/Incident/Incident_Assist_Check.aspx?" +
                        "&URL=" + App.getApplication().getString(R.string.entry1) +
                        "HC/Service.ashx&CorpID=" + App.getApplication().getString(R.string.login_corp) +
                        "&LoginCode=" + loginUser.getLoginCode() +
                        "&CommID=" + bean.getCommID() +
                        "&AssistIID=" + bean.getIID() +
                        "&IncidentID=" + bean.getIncidentID();
                view.toMyWebViewActivity(url);
                break;
        }
    }
}

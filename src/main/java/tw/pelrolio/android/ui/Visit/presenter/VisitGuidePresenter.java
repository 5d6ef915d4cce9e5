/*
 * Opens the visit guide page of a task in the view's web view. init reads the task id from the
 * extras, sets up the view, and loads a URL built from the Guide string resource, the task id and
 * the logged-in user's corp id.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.os.Bundle;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Visit.contract.TaskInfoContract;

public class VisitGuidePresenter implements TaskInfoContract.TaskInfoPresenter {
    private TaskInfoContract.TaskInfoView view;

    private UserRepository userManager;

    public VisitGuidePresenter(TaskInfoContract.TaskInfoView view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
    }

    @Override
    public void init(Bundle extra) {
        LoginUser mLoginUser = userManager.getLoginUser();
        String mTask = extra.getString("mTaskId");
        view.initView();
        view.initWebView();
        // Relies on a logged-in user being present. A missing task id is concatenated into the URL
        // as the text null.
        String mURL = App.getApplication().getResources().getString(R.string.Guide) + "Visit/Guide.aspx?TaskId=" + mTask + "&CorpId=" + mLoginUser.getCorpId();
        view.loadUrl(mURL);
    }
}

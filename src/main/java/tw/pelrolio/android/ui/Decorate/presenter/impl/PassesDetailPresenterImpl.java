/*
 * Shows the passes of one renovation. readIntent reads the renovation id and sets up the action
 * bar, list and pull-to-refresh. loadPasses asks the view to fetch passes for that id, and the
 * results are displayed through showPasses.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Decorate.PassesDetailActivity;
import tw.pelrolio.android.ui.Decorate.presenter.PassesDetailPresenter;
import tw.pelrolio.android.ui.Decorate.view.PassesListView;
import tw.pelrolio.android.util.CommonUtils;

public class PassesDetailPresenterImpl implements PassesDetailPresenter {

    private PassesListView view;
    private UserRepository dataService;
    private String renoId;

    public PassesDetailPresenterImpl(PassesListView view) {
        this.view = view;
        this.dataService = SessionManager.getInstance();
    }

    @Override
    public void readIntent(Intent intent) {
        view.initActionBar();
        renoId = intent.getStringExtra(PassesDetailActivity.mRenoID);
        // A blank id does not return here. The list and refresh setup below still run before the
        // delayed exit fires.
        if (CommonUtils.isBlank(renoId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1 * 1000);
        }
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadPasses() {
        // renoId comes from readIntent, so calling this first sends a null id.
        view.getDecoratePassesList(renoId);
    }

    @Override
    public void showPasses(List<DecoratePassesBean> passesBeans) {
        // A null result is treated as an empty list, so the no-content view is shown instead of
        // size() failing.
        if (passesBeans == null) {
            passesBeans = new ArrayList<>();
        }
        view.setPlanList(passesBeans);
        view.setNoContentVisible(passesBeans.size() == 0 ? View.VISIBLE : View.GONE);
    }
}

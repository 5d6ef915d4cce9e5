/*
 * Feeds the visit task list screen: init sets up the action bar, list and refresh, loadVisits
 * triggers the view's fetch, showVisits displays the result with a no-content view when it is
 * empty, and a tapped task opens its detail screen.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.Visit.VisitBean;
import tw.pelrolio.android.ui.Visit.contract.VisitListContract;
import tw.pelrolio.android.util.CommonUtils;

public class VisitListPresenter implements VisitListContract.VisitListPresenter {

    private VisitListContract.VisitListView view;

    private BaseInfoBeanModel model;

    public VisitListPresenter(VisitListContract.VisitListView view) {
        this.view = view;
        this.model = new BaseInfoBeanModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
    }

    @Override
    public void loadVisits() {
        view.getVisitList();
    }

    @Override
    public void showVisits(List<VisitBean> task) {

        // A null or empty list becomes an empty list, so setList always gets a list and the
        // no-content view turns VISIBLE.
        if (CommonUtils.isListEmpty(task)) {
            task = new ArrayList<>();
        }
        view.setNoContentVisible(task.size() == 0 ? View.VISIBLE : View.GONE);
        view.setList(task);
    }

    @Override
    public void openVisitDetail(VisitBean visit) {
        view.toVisitDetailActivity(visit);
    }

}

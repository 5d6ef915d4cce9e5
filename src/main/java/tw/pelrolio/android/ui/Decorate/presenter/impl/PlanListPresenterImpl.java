/*
 * Lists decoration-inspection plans page by page. loadPlans picks the page number, looks up the
 * dictionary entry for 装修巡查 and asks the view to fetch plans of that type. showPlans either
 * replaces the list or appends to it. openPlan opens a plan's room list with its scan and score
 * flags.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.bean.Main.model.BaseDic;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Decorate.presenter.PlanListPresenter;
import tw.pelrolio.android.ui.Decorate.view.PlanListView;

public class PlanListPresenterImpl implements PlanListPresenter {

    private PlanListView view;
    private UserRepository dataService;
    private BaseInfoBeanModel baseInfo;
    private int pageNo, pageSize;
    private boolean loadingMore;

    public PlanListPresenterImpl(PlanListView view) {
        this.view = view;
        this.dataService = SessionManager.getInstance();
        this.pageNo = 1;
        this.pageSize = 10;
        this.loadingMore = false;
        this.baseInfo = new BaseInfoBeanModel();
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void loadPlans() {
        // While loadingMore is true, each call moves on to the next page; otherwise paging
        // restarts at 1.
        if (loadingMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        BaseDic baseDic = baseInfo.getBaseDic("装修巡查");
        // Without a dictionary entry nothing is requested, though pageNo has already changed.
        if (baseDic == null)
            return;
        view.getDecoratePlanList(baseDic.getTypeName());
    }

    @Override
    public void showPlans(List<DecoratePlanBean> planBeans) {
        if (planBeans == null) {
            planBeans = new ArrayList<>();
        }
        // Load-more stays enabled only for a full page. With pageSize 10, a page of 10 keeps it on
        // and a page of 7 turns it off.
        view.setCanLoadMore(planBeans.size() >= pageSize);
        // An appended page clears loadingMore and leaves the no-content view as it is; only a
        // replaced list updates that view.
        if (loadingMore) {
            loadingMore = false;
            view.addPlanList(planBeans);
        } else {
            view.setPlanList(planBeans);
            view.setNoContentVisible(planBeans.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void openPlan(DecoratePlanBean bean) {
        // Each flag compares an integer field with 1, so any other value, such as 0 or 2, gives
        // false.
        view.toDecorateRoomListActivity(bean.getTaskId(), 1 == bean.getTaskPointIsScan(), 1 == bean.getIsScore());
    }

    @Override
    public void completeTask(String result) {
        view.complete(result);
    }


}

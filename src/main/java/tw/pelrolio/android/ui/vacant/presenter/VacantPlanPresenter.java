/*
 * Pages through a point's visit history. handleArguments reads pointId and closes the screen after
 * one second if it is empty. loadVisitors resets to page 1 and loads, nextPage moves the page on,
 * and loadPage asks the view for pointId's history at the current page and pageSize. The view
 * returns JSON through onHistoryLoaded, where the loadMore flag left by the last reset or nextPage
 * decides whether the rows replace or extend the list.
 */
package tw.pelrolio.android.ui.vacant.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.vacant.contract.PlanVisitorContract.PlanVisitorPresenter;
import tw.pelrolio.android.ui.vacant.contract.PlanVisitorContract.PlanVisitorView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @explain 楼盘计划历史任务控制器
 */
public class VacantPlanPresenter implements PlanVisitorPresenter {

    private String pointId;

    private PlanVisitorView view;

    /**
     * Pages are counted from 1, with ten rows each.
     */
    private int page;
    private int pageSize;
    private boolean loadMore;

    public VacantPlanPresenter(PlanVisitorView view) {
        this.view = view;
        page = 1;
        pageSize = 10;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        view.initView();
        view.initRefreshListener();
        pointId = bundle.getString(DecorateRegisterActivity.mPointId);
        if (CommonUtils.isEmpty(pointId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

    }

    @Override
    public void loadVisitors() {
        page = 1;
        loadMore = false;
        loadPage();
    }

    @Override
    public void nextPage() {
        // This only advances the page and marks the next result as an append. The data arrives
        // through the next loadPage.
        page++;
        loadMore = true;
    }

    @Override
    public void loadPage() {
        view.requestHistory(pointId, page, pageSize);
    }

    @Override
    public void onHistoryLoaded(String jsonArray) {
        // Gson returns null for null or empty JSON input, and that case is handled as an empty
        // list.
        List<PlanVisitorBean> psVacationInfo = new Gson().fromJson(jsonArray, new TypeToken<List<PlanVisitorBean>>() {
        }.getType());
        if (psVacationInfo == null) {
            psVacationInfo = new ArrayList<>();
        }

        // The empty view appears only for an empty first page; an empty later page hides it and
        // keeps the rows already shown.
        if (psVacationInfo.size() == 0 && !loadMore) {
            view.setEmptyVisibility(View.VISIBLE);
        } else {
            view.setEmptyVisibility(View.GONE);
        }

        if (loadMore) {
            view.appendVisitors(psVacationInfo);
        } else {
            view.showVisitors(psVacationInfo);
        }
    }
}

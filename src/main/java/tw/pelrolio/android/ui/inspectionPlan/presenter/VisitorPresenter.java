/*
 * Loads paged visitor records for one point, either the point passed to setTaskPoint or, in scan
 * mode, the one from setTaskPointChecked, which must be called first. init fetches page 1, and
 * nextPage only moves the counters forward. The view's JSON reply goes through setVisitors, which
 * appends results when loading more and replaces the list otherwise.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PlanVisitorBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.inspectionPlan.contract.PointPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PlanVisitorView;

/**
 * 巡检点位访客记录Presenter
 */

public class VisitorPresenter implements PointPresenter {
    private PlanVisitorView view;
    private TaskPoint point;
    private TaskPoint extraPoint;
    /**
     * Page numbers start at 1 with 10 records per page; loadingMore decides whether results are
     * appended or replace the list.
     */
    private int page;
    private int pageSize;
    private boolean loadingMore;
    private boolean isScanMode = false;

    public VisitorPresenter(PlanVisitorView visitorView) {
        view = visitorView;
        page = 1;
        pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void setTaskPoint(TaskPoint taskPoint) {
        view.initRecyclerView();
        view.initRefreshLayout();
        if (!isScanMode) {
            point = taskPoint;
            if (point == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        } else {
            if (extraPoint == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        }
    }

    @Override
    public void init() {
        page = 1;
        loadingMore = false;
        loadPage();
    }

    @Override
    public void nextPage() {
        page = page + 1;
        loadingMore = true;
    }

    public void loadPage() {
        if (!isScanMode) {
            if (point != null) {
                view.loadVisitors(point.getPointId(), page, pageSize);
            }
        } else {
            if (extraPoint != null) {
                view.loadVisitors(extraPoint.getPointId(), page, pageSize);
            }
        }
    }

    @Override
    public void setVisitors(String visitorJson) {
        List<PlanVisitorBean> visitorList = new Gson().fromJson(visitorJson, new TypeToken<List<PlanVisitorBean>>() {
        }.getType());
        if (visitorList == null) {
            visitorList = new ArrayList<>();
        }
        if (visitorList.size() == 0 && !loadingMore) {
            view.setEmptyVisibility(View.VISIBLE);
        } else {
            view.setEmptyVisibility(View.GONE);
        }
        if (loadingMore) {
            view.addVisitorList(visitorList);
        } else {
            view.showVisitorList(visitorList);
        }
    }

    @Override
    public void setTaskPointChecked(TaskPoint point, boolean isChecked) {
        extraPoint = point;
        isScanMode = isChecked;
    }
}

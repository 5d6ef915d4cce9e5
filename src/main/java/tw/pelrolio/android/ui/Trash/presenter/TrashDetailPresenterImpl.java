/*
 * Presenter for one plan's detail screen. restoreState reads the task id from the bundle and loads
 * the plan; start then loads two point lists for that plan's task id, sorts them and hands them to
 * the view. restoreState must run first, because start does nothing while plan is null. The first
 * list is ordered by its sort field and shown as points, and the second is ordered by did time;
 * both then go to showPointGroups. Each list also sets its own empty-state visibility.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashPointListContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 类描述：计划为子对象
 */
public class TrashDetailPresenterImpl implements TrashPointListContract.TrashPointListPresenter {

    private TrashPointListContract.TrashPointListView view;
    private TrashBeanModel model;
    private String taskId;//计划id
    private TrashBean plan;//计划单
    private boolean scan;

    public TrashDetailPresenterImpl(TrashPointListContract.TrashPointListView view) {
        this.view = view;
        model = new TrashBeanModel();
    }

    @Override
    public void restoreState(Bundle bundle) {
        // The recycler view is set up before any state is read, so it exists even on the path that
        // closes the screen.
        view.initRecycleView();
        taskId = bundle.getString(TrashDetailActivity.mTaskId);
        scan = bundle.getBoolean(TrashDetailActivity.mIsScan, false);
        // The plan is looked up again by the task id from the bundle; a missing id or an unknown
        // task leaves plan null.
        plan = model.getInspectionPlanBean(taskId);
        // With no plan, the screen closes after 1000 ms and start() does nothing.
        if (plan == null) {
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
    public void start() {
        if (plan != null) {
            // A null result is replaced by an empty list, so sorting, the empty check and the view
            // always get a list.
            List<TrashPoint> points = model.loadTaskPointList(plan.getTaskId());
            if (points == null) {
                points = new ArrayList<>();
            }
            // sortBySort sorts the list in place and returns the same list.
            points = sortBySort(points);
            // VISIBLE is passed when the point list is empty.
            view.setPointEmptyVisibility(CommonUtils.isListEmpty(points) ? View.VISIBLE : View.GONE);
            view.showPoints(points);

            // The second list is loaded with the same task id but sorted by a different key below.
            List<TrashPoint> planPoints = model.loadPlanPointList(plan.getTaskId());
            if (planPoints == null) {
                planPoints = new ArrayList<>();
            }
            planPoints = sortByDidTime(planPoints);
            view.setLineEmptyVisibility(CommonUtils.isListEmpty(planPoints) ? View.VISIBLE : View.GONE);
            // Both the sort-ordered points and the time-ordered plan points are passed together;
            // the point list is shown a second time here.
            view.showPointGroups(points, planPoints);
        }
    }

    //排序：sort小的在前面
    private List<TrashPoint> sortBySort(List<TrashPoint> lineList) {
        // Lists of 0 or 1 element are returned untouched. Collections.sort is stable, so points
        // with equal sort keep their load order; sorts 3, 1, 2 become 1, 2, 3.
        if (lineList.size() > 1) {
            Collections.sort(lineList, new Comparator<TrashPoint>() {
                @Override
                public int compare(TrashPoint lhs, TrashPoint rhs) {
                    int data1 = lhs.getSort();
                    int data2 = rhs.getSort();
                    // Comparing explicitly rather than returning data1 - data2 keeps very large or
                    // negative sort values from overflowing int.
                    return data1 < data2 ? -1
                            : data1 > data2 ? 1
                            : 0;
                }
            });
        }
        return lineList;
    }

    /**
     * Sorts ascending by did time, compared as strings. Null elements go first, because rhs ==
     * null returns 1.
     */
    private List<TrashPoint> sortByDidTime(List<TrashPoint> lineList) {
        if (lineList.size() > 1) {
            Collections.sort(lineList, new Comparator<TrashPoint>() {//升序排列,小的在前面
                public int compare(TrashPoint lhs, TrashPoint rhs) {
                    int result = 0;
                    if (lhs == null && rhs == null) {
                        result = 0;
                    } else if (rhs == null) {
                        result = 1;
                    } else if (lhs == null) {
                        result = -1;
                    } else {
                        // A blank did time becomes "", which the collator orders before any
                        // non-empty string, so points with no time come first.
                        String data1 = CommonUtils.isBlank(lhs.getDidTime()) ? "" : lhs.getDidTime();
                        String data2 = CommonUtils.isBlank(rhs.getDidTime()) ? "" : rhs.getDidTime();
                        // A new Collator for Locale.CHINA is fetched on every comparison.
                        result = Collator.getInstance(Locale.CHINA).compare(data1, data2);
                    }
                    return result;
                }
            });
        }
        return lineList;
    }

}

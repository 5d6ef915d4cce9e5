/*
 * Presenter for the point screen of one inspection plan. initArguments reads the task id and scan
 * flag from the bundle and looks up the plan. loadPoints then loads two lists for that plan: the
 * task's points, sorted by their sort value, and the points already recorded, sorted by time. It
 * shows or hides an empty placeholder for each list and passes both lists to the view. When the
 * plan lookup fails, the screen closes and loadPoints does nothing.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.contract.GreenPointSelectContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 绿化巡查任务 Presenter
 */
public class GreenTaskPointPresenter implements GreenPointSelectContract.GreenPointSelectPresenter {
    /**
     * Null when the plan lookup fails; loadPoints checks this before reading anything.
     */
    private GreenBean plan;
    private String taskId;
    private GreenPointSelectContract.GreenPointSelectView view;
    private GreenBeanModel model;
    private boolean isScan;

    public GreenTaskPointPresenter(GreenPointSelectContract.GreenPointSelectView view) {
        this.view = view;
        this.model = new GreenBeanModel();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        view.initRecycleView();
        // The bundle is used directly, so it must be non-null.
        taskId = savedInstanceState.getString(GreenDetailActivity.mTaskId);
        isScan = savedInstanceState.getBoolean(GreenDetailActivity.mIsScan, false);
        plan = model.getInspectionPlanBean(taskId);
        // With no plan, the screen closes after one second and loadPoints does nothing.
        if (plan == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void loadPoints() {
        if (plan != null) {
            // Both lists are keyed by the task id of the loaded plan, not by the raw argument.
            List<GreenPoint> pointList = model.loadTaskPointList(plan.getTaskId());
            if (pointList == null) {
                pointList = new ArrayList<>();
            }
            // Sorted in place; the same list object is returned.
            pointList = sortPointsBySort(pointList);
            // The first placeholder depends only on the task's points.
            view.setPointEmptyVisibility(CommonUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
            view.setPointList(pointList);

            List<GreenPoint> checkedPointList = model.loadPlanPointList(plan.getTaskId());
            if (checkedPointList == null) {
                checkedPointList = new ArrayList<>();
            }
            checkedPointList = sortPlanPointsByTime(checkedPointList);
            // The second placeholder depends only on the recorded points, independently of the
            // first.
            view.setLineEmptyVisibility(!CommonUtils.isListEmpty(checkedPointList) ? View.GONE : View.VISIBLE);
            // The view gets both lists together, so it can compare all points with the recorded
            // ones.
            view.setCheckedPoints(pointList, checkedPointList);
        }
    }

    /**
     * 默认排序规则(按Sort升序排)
     *
     * @param pointList 任务点位集合
     */
    private List<GreenPoint> sortPointsBySort(List<GreenPoint> pointList) {
        //集合排序
        if (pointList.size() > 1) {
            // Lists with zero or one element are returned untouched.
            Collections.sort(pointList, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareBySort((GreenPoint) o, (GreenPoint) t1);
                }

                public int compareBySort(GreenPoint o1, GreenPoint o2) {
                    // Elements are dereferenced without a null check, so each point must be
                    // non-null.
                    int sort1 = o1.getSort();
                    int sort2 = o2.getSort();
                    // Returns -1, 1 or 0. Collections.sort is stable, so points with equal sort
                    // values keep their loaded order.
                    if (sort1 < sort2) {
                        return -1;
                    }
                    if (sort1 > sort2) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        return pointList;
    }

    /**
     * 按巡查时间升序排序
     *
     * @param pointList 任务点位集合
     * @return List<GreenPoint>
     */
    private List<GreenPoint> sortPlanPointsByTime(List<GreenPoint> pointList) {
        //集合排序
        if (pointList.size() > 1) {
            Collections.sort(pointList, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareByDidTime((GreenPoint) o, (GreenPoint) t1);
                }

                public int compareByDidTime(GreenPoint o1, GreenPoint o2) {
                    // Nulls sort first, and two nulls count as equal.
                    if (o1 == null && o2 == null) {
                        return 0;
                    }
                    if (o2 == null) {
                        return 1;
                    }
                    if (o1 == null) {
                        return -1;
                    }
                    // Blank times become an empty string, which places them ahead of points that
                    // have a time.
                    String arg1 = CommonUtils.isBlank(o1.getDidTime()) ? "" : o1.getDidTime();
                    String arg2 = CommonUtils.isBlank(o2.getDidTime()) ? "" : o2.getDidTime();
                    // Collator for Locale.CHINA compares the strings by that locale's collation
                    // rules, not by raw character codes.
                    return Collator.getInstance(Locale.CHINA).compare(arg1, arg2);
                }
            });
        }
        return pointList;
    }
}

/*
 * Drives a task's detail screen: restoreState reads the task id from the Bundle and looks up the
 * task bean once, and load, which may run many times, rebuilds both lists from the model using
 * that bean. The full point list is ordered by each point's sort value and the completed points by
 * their did-time text, then both go to the view along with empty-state visibility. restoreState
 * must run before load, since load does nothing while the plan field is still null.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.contract.PointSelectContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 类描述：详情页面交互逻辑
 */
public class DetailPresenter implements PointSelectContract.PointSelectPresenter {
    /*页面调用接口*/
    private PointSelectContract.PointSelectView view;
    /*任务Id*/
    private String taskId;
    /*页面调用数据*/
    private PestBeanModel model;
    /*巡查任务实体类*/
    private PestBean plan;
    /*是否签到*/
    private boolean scanned;

    public DetailPresenter(PointSelectContract.PointSelectView view) {
        this.view = view;
        this.model = new PestBeanModel();
    }

    /**
     * 初始化数据
     *
     * @param bundle Bundle
     */
    @Override
    public void restoreState(final Bundle bundle) {
        // The recycler view is set up before any data is read, so it exists even when the task
        // lookup fails and the screen is about to close.
        view.initRecycleView();
        taskId = bundle.getString(PestDetailActivity.mTaskId);//任务Id
        scanned = bundle.getBoolean(PestDetailActivity.mIsScan, false);
        // When no plan is found, the screen closes after 1000 ms and load() does nothing
        // while plan is null.
        plan = model.getInspectionPlanBean(taskId);//获取巡查任务实体类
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

    /**
     * 加载数据（刷新）
     */
    @Override
    public void load() {
        if (plan != null) {
            //获取所有巡查对象列表
            List<PestPoint> taskPoints = model.loadTaskPointList(plan.getTaskId());
            // A null result from the model is replaced by an empty list so the sort, the empty
            // check and the view calls below all work on a real list.
            if (taskPoints == null) {
                taskPoints = new ArrayList<PestPoint>();
            }
            // Sorts in place and returns the same list object, so the return value can be ignored
            // here.
            sortBySortIndex(taskPoints);//排序(按序号)
            view.setPointsNoContentVisibility(CommonUtils.isListEmpty(taskPoints) ? View.VISIBLE : View.GONE);//列表为空时显示
            view.showPoints(taskPoints);//刷新巡查对象列表
            //获取已完成巡查对象列表
            List<PestPoint> planPoints = model.loadPlanPointList(plan.getTaskId());
            if (planPoints == null) {
                planPoints = new ArrayList<PestPoint>();
            }
            sortByDidTime(planPoints);//排序（按照完成时间）
            view.setLinesNoContentVisibility(CommonUtils.isListEmpty(planPoints) ? View.VISIBLE : View.GONE);//列表为空时显示
            // The full point list is passed together with the completed list, so the view receives
            // both at once.
            view.showPointSets(taskPoints, planPoints);//刷新已巡查列表
        }
    }

    /**
     * 按序号排序
     */
    private List<PestPoint> sortBySortIndex(List<PestPoint> points) {
        // Lists with zero or one entry are already in order and are left untouched.
        if (points.size() > 1) {
            Collections.sort(points, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PestPoint taskPoint1 = (PestPoint) o1;
                    PestPoint taskPoint2 = (PestPoint) o2;
                    // Ascending by sort value: sort values 3, 1, 2 end up as 1, 2, 3.
                    // Collections.sort is stable, so points with equal sort values keep the order
                    // the model returned.
                    int sortIndex1 = taskPoint1.getSort();
                    int sortIndex2 = taskPoint2.getSort();
                    if (sortIndex1 < sortIndex2) {
                        return -1;
                    } else if (sortIndex1 > sortIndex2) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return points;
    }

    /**
     * 按已巡查时间排序
     */
    private List<PestPoint> sortByDidTime(List<PestPoint> points) {
        // 排序
        if (points.size() > 1) {
            Collections.sort(points, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PestPoint taskPoint1 = (PestPoint) o1;
                    PestPoint taskPoint2 = (PestPoint) o2;

                    // Null entries go ahead of every non-null point, and two nulls count as equal.
                    if ((taskPoint1 == null) && (taskPoint2 == null)) {
                        return 0;
                    }

                    if (taskPoint2 == null) {
                        return 1;
                    }

                    if (taskPoint1 == null) {
                        return -1;
                    }

                    // A missing or blank did-time is compared as an empty string, so such points
                    // are still ordered without a null being passed to the collator.
                    String dateTaskPoint1 = "";
                    String dateTaskPoint2 = "";

                    if (!CommonUtils.isBlank(taskPoint1.getDidTime())) {
                        dateTaskPoint1 = taskPoint1.getDidTime();
                    }
                    if (!CommonUtils.isBlank(taskPoint2.getDidTime())) {
                        dateTaskPoint2 = taskPoint2.getDidTime();
                    }

                    // Did-times are compared as text with a China-locale collator, not parsed as
                    // dates, so the order follows the strings' collation; a collator instance is
                    // fetched on every comparison.
                    return Collator.getInstance(Locale.CHINA).compare(
                            dateTaskPoint1, dateTaskPoint2);
                }
            });
        }
        return points;
    }
}

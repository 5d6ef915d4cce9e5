/*
 * Drives the point summary screen of one ambient inspection task. initData reads the task id and
 * scan flag from the bundle and looks up the plan. loadPointLists later uses that stored plan to
 * fetch two point lists from AmbientBeanModel, sort them and pass them to the view. initData must
 * run first, because loadPointLists does nothing while the plan field is null. When no plan exists
 * for the task id, a message is shown and the page closes one second later.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.contract.PointSummaryContract;
import tw.pelrolio.android.util.CommonUtils;

public class AmbientDetailPresenter implements PointSummaryContract.PointSummaryPresenter{

    private PointSummaryContract.PointSummaryView view;

    private AmbientBeanModel model;

    private String taskId;
    private AmbientBean plan;
    private boolean scanned;

    public AmbientDetailPresenter(PointSummaryContract.PointSummaryView view) {
        this.view = view;
        model = new AmbientBeanModel();
    }

    @Override
    public void initData(Bundle bundle) {
        view.initView();
        // The task id and scan flag are read under key constants defined by AmbientDetailActivity;
        // a missing flag reads as false.
        taskId = bundle.getString(AmbientDetailActivity.mTaskId);
        scanned = bundle.getBoolean(AmbientDetailActivity.mIsScan, false);
        plan = model.getInspectionPlanBean(taskId);
        if (plan == null) {
            view.showMsg("数据异常");
            // Closing is delayed by 1000 ms, so the message stays on screen for about a second
            // before the page goes away.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AmbientDetailPresenter.this.view.closePage();
                }
            }, 1000);
        }
    }

    @Override
    public void loadPointLists() {
        if (plan != null) {
            List<AmbientPoint> completedPoints = model.loadTaskPointList(plan.getTaskId());
            if (completedPoints == null) completedPoints = new ArrayList<>();
            // The list from loadTaskPointList is ordered by ascending sort value before its empty
            // state and points are shown. The same sorted list is passed again to showLines below.
            completedPoints = sortBySort(completedPoints);
            view.setPointEmptyVisibility(CommonUtils.isListEmpty(completedPoints) ? View.VISIBLE : View.GONE);
            view.showPoints(completedPoints);

            List<AmbientPoint> uncompletedPoints = model.loadPlanPointList(plan.getTaskId());
            if (uncompletedPoints == null) uncompletedPoints = new ArrayList<>();
            // The list from loadPlanPointList is ordered by its didTime string, and then both
            // lists go to showLines together.
            uncompletedPoints = sortByDidTime(uncompletedPoints);
            view.setLineEmptyVisibility(!CommonUtils.isListEmpty(uncompletedPoints) ? View.GONE : View.VISIBLE);
            view.showLines(completedPoints, uncompletedPoints);
        }
    }

    private List<AmbientPoint> sortBySort(List<AmbientPoint> beans) {
        // Sorts the list in place and returns the same object; lists with zero or one element are
        // returned untouched. Collections.sort is stable, so points with equal sort values keep
        // their loaded order, e.g. sort values 3, 1, 3 become 1, 3, 3.
        if (beans.size() > 1) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o, Object o1) {
                    return compareBySort((AmbientPoint) o, (AmbientPoint) o1);
                }

                public int compareBySort(AmbientPoint a, AmbientPoint b) {
                    int sa = a.getSort();
                    int sb = b.getSort();
                    if (sa < sb) {
                        return -1;
                    } else if (sa > sb) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        return beans;
    }

    private List<AmbientPoint> sortByDidTime(List<AmbientPoint> beans) {
        if (beans.size() > 1) {
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o, Object o1) {
                    return compareByDidTime((AmbientPoint) o, (AmbientPoint) o1);
                }

                public int compareByDidTime(AmbientPoint b1, AmbientPoint b2) {
                    int result = 0;
                    // Null points sort before non-null ones. A blank time becomes the empty
                    // string, which collates before any non-empty time. Non-empty times are
                    // compared with a Collator for the Chinese locale.
                    if (b1 == null && b2 == null) {
                        result = 0;
                    } else if (b1 == null) {
                        result = -1;
                    } else if (b2 == null) {
                        result = 1;
                    } else {
                        String t1 = CommonUtils.isBlank(b1.getDidTime()) ? "" : b1.getDidTime();
                        String t2 = CommonUtils.isBlank(b2.getDidTime()) ? "" : b2.getDidTime();
                        result = Collator.getInstance(Locale.CHINA).compare(t1, t2);
                    }
                    return result;
                }
            });
        }
        return beans;
    }
}

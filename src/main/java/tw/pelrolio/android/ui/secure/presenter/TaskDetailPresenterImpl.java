/*
 * Shows the points of one patrol task in two lists. restoreState reads the task id and scan flag
 * from the Bundle and loads the plan. loadPoints then reads the task's points sorted by sort
 * number and the plan's points sorted by completion time. It sets both empty views and passes both
 * lists to the view. Both sorts reorder the lists from the model in place and return the same
 * objects.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.contract.SecurePointListContract;
import tw.pelrolio.android.util.CommonUtils;

public class TaskDetailPresenterImpl implements SecurePointListContract.PointListPresenter {
    private SecurePointListContract.PointListView view;

    private SecureBeanModel model;
    private boolean isScan;
    private SecureBean planBean;
    private String taskId;


    public TaskDetailPresenterImpl(SecurePointListContract.PointListView view){
        this.view=view;
        model=new SecureBeanModel();

    }
    @Override
    public void restoreState(Bundle savedInstanceState) {

        view.initView();
        // Both values come from SecureDetailActivity keys, and isScan defaults to false.
        taskId = savedInstanceState.getString(SecureDetailActivity.mTaskId);
        isScan = savedInstanceState.getBoolean(SecureDetailActivity.mIsScan, false);
        // A null planBean makes loadPoints a no-op. The page is closed after one second only on
        // this path.
        planBean = model.getInspectionPlanBean(taskId);
        if (planBean == null) {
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
    public void loadPoints() {
        if(planBean != null) {

            // A null result becomes an empty list so that sorting and the empty check always get a
            // list.
            List<SecurePoint> tempTask = model.loadTaskPointList(planBean.getTaskId());
            if(tempTask == null)
                tempTask = new ArrayList<SecurePoint>();

            tempTask = sortPoints(tempTask);

            // The point empty view shows only when the task has no points.
            view.setPointEmptyVisibility(CommonUtils.isListEmpty(tempTask)? View.VISIBLE : View.GONE);

            view.showPoints(tempTask);

            List<SecurePoint> tempPlan = model.loadPlanPointList(planBean.getTaskId());
            if(tempPlan == null)
            tempPlan = new ArrayList<SecurePoint>();

            tempPlan = sortPlanPoints(tempPlan);


            // The line empty view is hidden when plan points exist and shown when there are none.
            view.setLineEmptyVisibility(!CommonUtils.isListEmpty(tempPlan)? View.GONE : View.VISIBLE);
            // The grouped display gets the task points already sorted by sort number and the plan
            // points sorted by completion time.
            view.showPointGroups(tempTask, tempPlan);
        }
    }
    /**按排序号排序**/
    private List<SecurePoint> sortPoints(List<SecurePoint> in){
        // Sorts in place and returns the same list; lists of zero or one item are returned
        // unchanged.
        List<SecurePoint> out = in;
        if(out.size() > 1) {
            Collections.sort(out, new Comparator() {

                public int compare(Object secure1, Object secure2) {
                    return comparePointSort((SecurePoint) secure1, (SecurePoint) secure2);
                }

                /**按排序号排序**/
                public int comparePointSort(SecurePoint t1, SecurePoint t2) {

                    // Compares the sort numbers as longs and returns -1, 0 or 1 without
                    // subtracting. Example: 7 against 3 gives 1, so the point with 3 goes first.
                    int cp = 0;
                    long sp_1 = t1.getSort();
                    long sp_2 = t2.getSort();
                    if (sp_1 < sp_2) {
                        cp = -1;
                    } else if (sp_1 > sp_2) {
                        cp = 1;
                    }
                    return cp;
                }
            });
        }
        return out;
    }

    /**按完成时间排序**/
    private List<SecurePoint> sortPlanPoints(List<SecurePoint> in){
        List<SecurePoint> out = in;
        if(out.size() > 1) {
            Collections.sort(out, new Comparator() {

                public int compare(Object secure1, Object secure2) {
                    return compareByDidTime((SecurePoint) secure1, (SecurePoint) secure2);
                }

                /**按完成时间排序**/
                public int compareByDidTime(SecurePoint t1, SecurePoint t2) {
                    int cp = 0;
                    // Nulls sort first: a null against a non-null gives -1, and two nulls give 0.
                    if(t1 == null || t2 == null){
                        cp = t1 != null? 1:t2 != null? -1:0;
                    } else {
                        // Blank completion times become empty strings, so unfinished points sort
                        // before timed ones.
                        String did_1 = CommonUtils.isBlank(t1.getDidTime())?"":t1.getDidTime();
                        String did_2 = CommonUtils.isBlank(t2.getDidTime())?"":t2.getDidTime();

                        // A Collator for Locale.CHINA compares the strings. When all times share
                        // one fixed-width pattern, this order is chronological.
                        cp = Collator.getInstance(Locale.CHINA).compare(did_1, did_2);
                    }

                    return cp;
                }
            });
        }
        return out;
    }
}

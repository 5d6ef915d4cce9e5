/*
 * Shows the must-check point list of one trash inspection task. restoreState reads the task id and
 * scan flag from the bundle, then loads the plan and the logged-in user from the session. start
 * loads the task's points, orders them and hands them to the view together with the empty-state
 * visibility.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashPointContract;
import tw.pelrolio.android.util.CommonUtils;

public class TrashPointListPresenter implements TrashPointContract.TrashPointPresenter{

    private TrashPointContract.TrashPointView view;
    private TrashBeanModel model;

    /**
     * Read from the bundle, defaulting to false when the key is absent.
     */
    private boolean isScan;
    private UserInfo userInfo;
    private TrashBean inspectionPlan;
    private String taskId;
    private UserRepository userManager;


    public TrashPointListPresenter(TrashPointContract.TrashPointView view){
        this.view = view;
        this.model = new TrashBeanModel();
        this.userManager = SessionManager.getInstance();
    }

    @Override
    public void restoreState(Bundle savedInstanceStateBundle) {
        view.initRecycleView();
        this.taskId =  savedInstanceStateBundle.getString(TrashDetailActivity.mTaskId);
        isScan = savedInstanceStateBundle.getBoolean(TrashDetailActivity.mIsScan, false);
        inspectionPlan = model.getInspectionPlanBean(taskId);
        // The user comes from the session singleton taken in the constructor.
        userInfo = userManager.getUserInfo();
        // On a missing plan or user only a message is shown and the screen closes 1000 ms later;
        // start then shows nothing.
        if (inspectionPlan ==null || userInfo ==null){
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
        }
    }

    @Override
    public void start() {
        if (inspectionPlan!=null){
            List<TrashPoint> trashPoints =  model.loadInspectionPlanPointList(inspectionPlan.getTaskId(), true);
            // Sorting runs only for two or more points.
            if (trashPoints.size()>1){
                // First pass orders points by descending sort value; a null element compares as
                // smaller and is placed first.
                Collections.sort(trashPoints, new Comparator() {
                    @Override
                    public int compare(Object o, Object o1) {
                        return comparePoints((TrashPoint)o, (TrashPoint)o1);
                    }
                    public int comparePoints(TrashPoint pointBean1, TrashPoint pointBean2) {
                        if (pointBean1 == null) {
                            return -1;
                        }
                        if (pointBean2 == null) {
                            return 1;
                        }
                        return pointBean2.getSort() - pointBean1.getSort();
                    }
                });
                // Second pass moves must-check points to the front. Collections.sort is stable, so
                // points with equal must-check keep the descending sort order of the first pass; a
                // point with sort 3 that is not must-check and a must-check point with sort 1 end
                // up with the sort-1 point first.
                Collections.sort(trashPoints, new Comparator() {
                    @Override
                    public int compare(Object o, Object o1) {
                        return comparePoints((TrashPoint)o, (TrashPoint)o1);
                    }
                    public int comparePoints(TrashPoint pointBean1, TrashPoint pointBean2) {
                        if (pointBean1 == null) {
                            return -1;
                        }
                        if (pointBean2 == null) {
                            return 1;
                        }
                        return pointBean2.getIsMustCheck() - pointBean1.getIsMustCheck();
                    }
                });
            }
            // The placeholder shows when the list is empty, and the list is passed to the view
            // either way.
            view.setEmptyVisibility(CommonUtils.isListEmpty(trashPoints) ? View.VISIBLE : View.GONE);
            view.showPoints(trashPoints);
        }
    }
}

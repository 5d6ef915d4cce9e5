/*
 * Loads the inspection points of one task, orders them and hands them to the point list screen.
 * initArguments reads the task id and scan flag, loads the plan and the signed-in user from the
 * session repository, and closes the screen when either is missing. loadPoints then sorts the
 * points and passes them to the view with the empty-state visibility.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.contract.GreenPointContract.GreenPointPresenter;
import tw.pelrolio.android.ui.Green.contract.GreenPointContract.GreenPointView;
import tw.pelrolio.android.util.CommonUtils;

public class GreenPointListPresenter implements GreenPointPresenter {

    private GreenPointView view;
    private GreenBeanModel model;
    private UserRepository userSession;

    private String taskId;
    private boolean isScan;
    private GreenBean plan;
    private UserInfo user;

    public GreenPointListPresenter(GreenPointView view) {
        this.view = view;
        this.model = new GreenBeanModel();
        this.userSession = SessionManager.getUserRepository();
    }

    @Override
    public void initArguments(Bundle arguments) {
        view.initRecycleView();
        taskId = arguments.getString(GreenDetailActivity.mTaskId);
        isScan = arguments.getBoolean(GreenDetailActivity.mIsScan, false);
        plan = model.getInspectionPlanBean(taskId);
        // The user comes from the repository supplied by SessionManager when the presenter was
        // built.
        user = userSession.getUserInfo();

        // After a failure this only shows a message and closes the screen one second later. loadPoints
        // checks plan alone, so a missing user does not stop it.
        if (plan == null || user == null) {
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
            // The true-flag list is the one sorted and shown here.
            List<GreenPoint> allPoints = model.loadInspectionPlanPointList(plan.getTaskId(), true);

            // order by sort value descending, then must-check points first
            if(allPoints.size() > 1) {

                // The two passes rely on Collections.sort being stable: the second pass orders
                // only by must-check, so within each group the order from the first pass is kept.
                // For example, sort/must pairs 3/0, 5/1 and 1/1 become 5,3,1 after the first pass
                // and 5,1,3 after the second.
                Collections.sort(allPoints, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareBySort((GreenPoint) lhs, (GreenPoint) rhs);
                    }
                    public int compareBySort(GreenPoint lhs, GreenPoint rhs) {
                        if (lhs == null) {
                            return -1;
                        }
                        if (rhs == null) {
                            return 1;
                        }
                        // rhs minus lhs is positive when rhs has the larger sort value, which
                        // places the larger value first.
                        return rhs.getSort() - lhs.getSort();
                    }
                });

                Collections.sort(allPoints, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareByMustCheck((GreenPoint) lhs, (GreenPoint) rhs);
                    }
                    public int compareByMustCheck(GreenPoint lhs, GreenPoint rhs) {
                        if (lhs == null) {
                            return -1;
                        }
                        if (rhs == null) {
                            return 1;
                        }
                        // Points with isMustCheck 1 come before those with 0.
                        return rhs.getIsMustCheck() - lhs.getIsMustCheck();
                    }
                });
            }
            // The empty view is shown when the list is empty. The list is still passed to the view
            // in that case.
            view.setEmptyVisibility(CommonUtils.isListEmpty(allPoints) ? View.VISIBLE : View.GONE);
            view.setPointList(allPoints);
        }
    }
}

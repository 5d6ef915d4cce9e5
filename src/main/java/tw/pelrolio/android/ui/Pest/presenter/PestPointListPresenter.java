/*
 * Lists points for one task. restoreState reads the task id and scan flag from the bundle, then
 * loads the plan and the session user, and exits after 1000 ms if either is missing. load fetches
 * the points the model returns for the task with flag true, orders them, toggles the empty view
 * and passes them on.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.contract.PointContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 点位页面展示相关逻辑
 */
public class PestPointListPresenter implements PointContract.PointPresenter {
    private PointContract.PointView view;
    private PestBeanModel model;
    private UserInfo user;
    private String taskId;
    /**
     * Scan flag from the bundle, false when the key is absent.
     */
    private boolean isScan;
    private PestBean plan;
    /**
     * Session source taken from the SessionManager singleton; restoreState reads the current user
     * from it.
     */
    private UserRepository session;
    public PestPointListPresenter(PointContract.PointView view) {
        this.view = view;
        model= new PestBeanModel();
        session=SessionManager.getInstance();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        view.initRecycleView();
        taskId=savedInstanceState.getString(PestDetailActivity.mTaskId);
        isScan=savedInstanceState.getBoolean(PestDetailActivity.mIsScan,false);
        plan=model.getInspectionPlanBean(taskId);
        user = session.getUserInfo();
        //数据异常
        if (plan == null || user == null) {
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
    public void load() {
        if (plan!=null){
            List<PestPoint> mustCheckPoints = model.loadInspectionPlanPointList(plan.getTaskId(), true);
            // Lists of 0 or 1 items are left unsorted.
            if (mustCheckPoints.size() > 1) {
                // Two passes, first by sort and then by isMustCheck, both descending;
                // Collections.sort is stable, so ties in the second pass keep the first pass's
                // order. Example: (must 1, sort 2), (must 0, sort 9), (must 1, sort 7) end as sort
                // 7, sort 2, sort 9.
                Collections.sort(mustCheckPoints, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareBySort((PestPoint) o1, (PestPoint) o2);
                    }

                    public int compareBySort(PestPoint o1, PestPoint o2) {

                        // A null o1 always sorts first, and two nulls also compare as -1.
                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        // o2 minus o1 puts larger sort values first.
                        return o2.getSort() - o1.getSort();
                    }
                });
                Collections.sort(mustCheckPoints, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByMustCheck((PestPoint) o1, (PestPoint) o2);
                    }

                    public int compareByMustCheck(PestPoint o1, PestPoint o2) {

                        if (o1 == null) {
                            return -1;
                        }
                        if (o2 == null) {
                            return 1;
                        }
                        // Points with the larger isMustCheck value come first.
                        return (o2.getIsMustCheck() - o1.getIsMustCheck());
                    }
                });
            }
            view.setEmptyVisibility(CommonUtils.isListEmpty(mustCheckPoints) ? View.VISIBLE : View.GONE);
            view.showPoints(mustCheckPoints);
        }

    }
}

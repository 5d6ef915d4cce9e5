/*
 * Loads and orders the inspection points of one plan. init reads the task id and a scan flag from
 * the bundle, loads the plan and the current user from the session singleton, and if either is
 * missing shows a message and closes the page a second later. loadPointList fetches the plan's
 * points, orders them with must-check points first and higher sort values first within each group,
 * and shows them along with an empty hint.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.contract.PointListContract;
import tw.pelrolio.android.util.CommonUtils;

public class AmbientPointListPresenterImpl implements PointListContract.PointListPresenter {

    private PointListContract.PointListView view;
    private AmbientBeanModel model;
    /**
     * The user repository comes from the SessionManager singleton.
     */
    private UserRepository session;

    private String taskId;
    private boolean isScan;

    private AmbientBean plan;
    private UserInfo user;

    public AmbientPointListPresenterImpl(PointListContract.PointListView view) {
        this.view = view;
        this.model = new AmbientBeanModel();
        this.session = SessionManager.getInstance();
    }

    @Override
    public void init(Bundle bundle) {
        //初始化界面
        view.initView();

        //获取参数
        taskId = bundle.getString(AmbientDetailActivity.mTaskId);
        // Defaults to false when the bundle carries no flag.
        isScan = bundle.getBoolean(AmbientDetailActivity.mIsScan, false);
        plan = model.getInspectionPlanBean(taskId);

        //获取用户信息
        user = session.getUserInfo();

        //显示数据异常
        if (plan == null || user == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.closePage();
                }
            }, 1000);
        }
    }

    @Override
    public void loadPointList() {
        // With no plan nothing is shown, not even the empty hint.
        if(plan != null) {
            List<AmbientPoint> pointList = model.loadInspectionPlanPointList(plan.getTaskId(), true);

            //list排序
            if (pointList.size() > 1) {
                // First pass orders by sort value, highest first.
                Collections.sort(pointList, new Comparator<AmbientPoint>() {
                    @Override
                    public int compare(AmbientPoint point1, AmbientPoint point2) {
                        if (point1 == null) {
                            return -1;
                        }
                        if (point2 == null) {
                            return 1;
                        }
                        return point2.getSort() - point1.getSort();
                    }
                });
                //必查点顺序要放在其他点之前
                Collections.sort(pointList, new Comparator<AmbientPoint>() {
                    @Override
                    public int compare(AmbientPoint point1, AmbientPoint point2) {
                        if (point1 == null) {
                            return -1;
                        }
                        if (point2 == null) {
                            return 1;
                        }
                        return point2.getIsMustCheck() - point1.getIsMustCheck();
                    }
                });
            }

            //展示界面
            view.setEmptyVisibility(CommonUtils.isListEmpty(pointList) ? View.VISIBLE : View.GONE);
            view.showPoints(pointList);
        }
    }
}

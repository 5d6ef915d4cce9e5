/*
 * Presents the point list of one plan for the logged-in user. init reads the task id and scan
 * flag, loads the plan and gets the user from the session singleton. If either the plan or the
 * user is missing, it closes the screen after one second. loadPointList loads the plan's points
 * and orders them with two stable sorts. The result puts higher must-check values first, and
 * within each must-check value higher sort values come first.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicPointContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 巡检点列表页Presenter类
 */
public class PubLickPointPresenter2 implements PublicPointContract.Presenter {

    private PublicPointContract.View2 view;
    private PubLickBeanModel planModel;
    /**
     * Taken from the SessionManager singleton, and used in init to get the current user.
     */
    private UserRepository userManager;
    private UserInfo userInfo;
    /** 当前计划对应的任务ID */
    private String taskId;
    /** 扫描模式(true=从界面上进来的跳过扫描验证，false=从其他页面跳转进来的都需要验证扫描标签 */
    private boolean scanMode;
    /** 当前计划对象 */
    private PubLickBean planBean;

    public PubLickPointPresenter2(PublicPointContract.View2 view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
        planModel = new PubLickBeanModel();
    }

    @Override
    public void init(Bundle bundle) {

        view.setupViews();
        // 获取计划对应的任务ID
        taskId = bundle.getString(PubLickDetailActivity.mTaskId);
        scanMode = bundle.getBoolean(PubLickDetailActivity.mIsScan,false);
        // 获取计划对象
        planBean = planModel.getInspectionPlanBean(taskId);
        // 获取当前登录的用户信息
        userInfo = userManager.getUserInfo();
        // 计划对象为空 或 用户信息为空
        if (planBean == null || userInfo == null) {
            // If either the plan or the user is missing, a message is shown and the screen closes
            // 1000 ms later. loadPointList still runs its check on planBean alone.
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.close();
                }
            }, 1000);
        }
    }

    @Override
    public void loadPointList() {

        if (planBean != null) {
            // 加载巡检点列表
            List<PublicPointBean> pointList = planModel.loadInspectionPlanPointList(planBean.getTaskId(),true);
            // Two passes are made because Collections.sort is stable. The first orders by sort
            // descending, and the second by must-check descending, which keeps that order within
            // equal values. For (sort 1, must 0), (3, 1), (2, 1), (5, 0): the first pass gives 5,
            // 3, 2, 1, and the second gives (3, 1), (2, 1), (5, 0), (1, 0).
            if(pointList.size()>1) {
                Collections.sort(pointList, new Comparator<PublicPointBean>() {
                    @Override
                    public int compare(PublicPointBean lhs, PublicPointBean rhs) {
                        return compareBySort(lhs,rhs);
                    }

                    private int compareBySort(PublicPointBean lhs, PublicPointBean rhs) {

                        if (lhs == null){
                            return -1;
                        }
                        if (rhs == null){
                            return 1;
                        }
                        // Subtracting in the order rhs minus lhs gives descending order of sort
                        // values.
                        return rhs.getSort() - lhs.getSort();
                    }

                });
                Collections.sort(pointList, new Comparator<PublicPointBean>() {
                    @Override
                    public int compare(PublicPointBean lhs, PublicPointBean rhs) {
                        return compareByMustCheck(lhs,rhs);
                    }

                    private int compareByMustCheck(PublicPointBean lhs, PublicPointBean rhs) {
                        if (lhs == null){
                            return -1;
                        }
                        if (rhs == null){
                            return 1;
                        }
                        // Descending by must-check value. Equal values keep the order from the
                        // previous sort.
                        return rhs.getIsMustCheck() - lhs.getIsMustCheck();
                    }

                });
            }

            // 0 is the value of View.VISIBLE, so the empty view is shown only when no points were
            // loaded.
            view.setEmptyVisibility(CommonUtils.isListEmpty(pointList)?0:View.GONE);
            view.showPoints(pointList);
        }
    }
}

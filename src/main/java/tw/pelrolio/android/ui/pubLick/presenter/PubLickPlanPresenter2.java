/*
 * Shows the two point lists of one inspection plan. init reads the task id and scan flag from the
 * bundle and loads the plan. If the plan is missing, it shows a message and leaves after one
 * second. loadPoints fills the first list with the task's points in ascending sort order. The
 * second list holds the completed points ordered by their inspection time text. The view receives
 * both lists for the second tab.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.os.Bundle;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicPointListContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 巡检任务列表页Presenter类
 */
public class PubLickPlanPresenter2 implements PublicPointListContract.Presenter {

    private PublicPointListContract.View2 view;
    private PubLickBeanModel planModel;

    /**
     * 扫描模式(true=从界面上进来的跳过扫描验证，false=从其他页面跳转进来的都需要验证扫描标签
     */
    private boolean scanMode;
    /**
     * 当前计划对象
     */
    private PubLickBean planBean;
    /**
     * 当前计划对应的任务ID
     */
    private String taskId;

    public PubLickPlanPresenter2(PublicPointListContract.View2 view) {
        this.view = view;
        planModel = new PubLickBeanModel();
    }

    @Override
    public void init(Bundle bundle) {
        // The view is set up before the bundle is read, so the exit path still has a screen to
        // show the message on.
        view.initView();
        // 获取计划对应的任务ID
        taskId = bundle.getString(PubLickDetailActivity.mTaskId);
        // 获取扫描状态
        scanMode = bundle.getBoolean(PubLickDetailActivity.mIsScan, false);
        // 获取计划对象
        planBean = planModel.getInspectionPlanBean(taskId);
        // With no plan, loadPoints does nothing, and the screen closes 1000 ms after the message.
        if (planBean == null ) {
            view.showMsg("");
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

        if (planBean != null) {

            // 加载巡检点列表
            List<PublicPointBean> taskPointList = planModel.loadTaskPointList(planBean.getTaskId());
            if(taskPointList == null){
                taskPointList = new ArrayList<>();
            }
            taskPointList = sortByOrder(taskPointList);
            view.setFirstNoContentVisible(CommonUtils.isListEmpty(taskPointList) ? View.VISIBLE : View.GONE);
            view.setFirstList(taskPointList);


            // 加载已完成的巡检点列表
            List<PublicPointBean> planPointList = planModel.loadPlanPointList(planBean.getTaskId());
            if (planPointList == null) {
                planPointList = new ArrayList<>();
            }
            planPointList = sortByDidTime(planPointList);// 按照巡检时间进行排序
            view.setSecondNoContentVisible(CommonUtils.isListEmpty(planPointList) ? View.VISIBLE : View.GONE);
            view.setSecondList(taskPointList, planPointList);
        }
    }

    /**
     * 根据排序号升序排序
     */
    private List<PublicPointBean> sortByOrder(List<PublicPointBean> taskPointList) {

        // Sorts the list in place and returns the same list. Lists with 0 or 1 entries are left as
        // they are. Sort values 3, 1, 2 become 1, 2, 3, and because Collections.sort is stable,
        // points with equal values keep their loaded order.
        if (taskPointList.size() > 1) {
            Collections.sort(taskPointList, new Comparator<PublicPointBean>() {
                @Override
                public int compare(PublicPointBean lhs, PublicPointBean rhs) {
                    int first = lhs.getSort();
                    int second = rhs.getSort();
                    if (first < second) {
                        return -1;
                    } else if (first > second) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return taskPointList;
    }

    /**
     * 按照巡检时间进行排序
     */
    private List<PublicPointBean> sortByDidTime(List<PublicPointBean> planPointList) {

        if (planPointList.size() > 1) {
            Collections.sort(planPointList, new Comparator<PublicPointBean>() {
                @Override
                public int compare(PublicPointBean lhs, PublicPointBean rhs) {
                    return compareByDidTime(lhs, rhs);
                }

                // Two null entries compare equal, and a null entry sorts before a non-null one.
                // Blank times are normalised first, so the collator is never handed null. The
                // comparison uses the Chinese-locale Collator, so the order is ascending text
                // collation, not parsed dates.
                private int compareByDidTime(PublicPointBean lhs, PublicPointBean rhs) {
                    if (lhs == null && rhs == null) {
                        return 0;
                    } else if (rhs == null) {
                        return 1;
                    } else if (lhs == null) {
                        return -1;
                    } else {
                        final String lString = CommonUtils.isBlank(lhs.getDidTime()) ? "" : lhs.getDidTime();
                        final String rString = CommonUtils.isBlank(rhs.getDidTime()) ? "" : rhs.getDidTime();
                        return Collator.getInstance(Locale.CHINA).compare(lString, rString);
                    }
                }
            });
        }
        return planPointList;
    }
}

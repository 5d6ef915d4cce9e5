package tw.pelrolio.android.ui.Decorate.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;

/**
 * Presenter for the paged list of renovation inspection tasks and for opening them.
 */
public interface PlanListPresenter {
    /**
     * 初始化视图
     */
    void initView();

    /**
     * 加载装修任务
     */
    void loadPlans();

    /**
     * 显示装修任务
     */
    void showPlans(List<DecoratePlanBean> planBeans);

    /**
     * 打开装修任务
     *
     * @param bean 任务
     */
    void openPlan(DecoratePlanBean bean);

    /**
     * 完成任务
     *
     * @param result 结果
     */
    void completeTask(String result);
}

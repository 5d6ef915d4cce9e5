/*
 * Declares the task point detail screen contract, extending BaseHostDelegate: toolbar title, tabs,
 * listeners, fragment data from a TaskPoint, finish and message dialogs, a delayed exit and point
 * completion.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskPointDetailView extends BaseHostDelegate {
    void setTvToolbarTitleText(String name);

    void initActionBar();

    void initTabLayoutBar();

    void initListener();

    void setFragmentData(TaskPoint taskPoint, boolean isShow, boolean navigateToPictureList);

    void showFinish();

    void delayExit(int time);

    void showDialog(String msg);

    /**
     * Takes the task id, the task point id and the task bean code, in that order.
     */
    void toComplelePoint(String taskId, String taskPointId, String taskBeanCode);


}

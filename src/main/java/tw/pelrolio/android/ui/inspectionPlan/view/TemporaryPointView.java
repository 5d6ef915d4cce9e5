/*
 * Declares the temporary point screen contract: it fetches points by line type, line code and task
 * bean code, shows TemporaryPointBean rows, and saves the chosen points for a task as one string.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;

public interface TemporaryPointView {
    void getPointList(String lineType, String lineCode, String taskBeanCode);

    void initActionBar();

    void setEditHint(String lineCode);

    void setIvScanVisible(int gone);

    void initListener();

    void setPointList(List<TemporaryPointBean> list);

    void initRecyclerView();

    void showMsg(String msg);

    void savePoints(String taskId, String points);

    void exit();
}

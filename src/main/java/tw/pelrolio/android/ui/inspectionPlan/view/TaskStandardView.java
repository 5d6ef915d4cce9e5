/*
 * Declares the task standard screen contract, extending BaseHostDelegate. It loads standards by
 * task point id and shows them with normal, offline and black flags. It saves either one standard
 * or a batch passed as a JSON string.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskStandardView extends BaseHostDelegate {
    void loadStandards(String taskPointId);

    void saveStandards(String taskPointId, String json);

    void delayExit(int delay);

    /**
     * Takes four strings: the task point id, the standard id, a check value and fType.
     */
    void saveStandard(String taskPointId, String standardId, String check, String fType);

    void showStandardList(List<TaskStandard> standards, boolean isNormal, boolean isOffline, boolean isBlack);

    void initAdapter();

    void initListener();

    void showStandardTip(String tip);

    void setBottomVisibility(int visibility);

    void initSelectIcons();

    void setSelectAllChecked(boolean checked);
}

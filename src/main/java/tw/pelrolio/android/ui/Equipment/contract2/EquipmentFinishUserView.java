/*
 * View contract for a task-finish screen. It has one text setter per displayed field, a listener
 * setup, and a dialog built from a list of TaskFinishUserBean. Extending BaseHostDelegate means
 * any implementer must also satisfy that base type.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface EquipmentFinishUserView extends BaseHostDelegate{
    void setTvEquipmentText(String name);

    void setTvNumText(String num);

    void setTvDateText(String date);

    void setTvAddressText(String address);

    void setTvStateText(String state);

    void setTvOwnerText(String userName);

    void showFinishUserDialog(List<TaskFinishUserBean> info);

    void initListener();

    /**
     * The size arrives as a String next to the name, so any count is already text when it reaches
     * the view.
     */
    void setTvUserText(String name, String size);

    void setTvTaskText(String name);

    void setTvCodeText(String code);

    void setTvTypeText(String type);

    void setTvTimeText(String date);

    void setTvRemarkText(String remark);

    void setTvNameText(String level);

}

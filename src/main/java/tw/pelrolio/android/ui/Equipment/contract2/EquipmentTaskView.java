/*
 * View contract for an equipment task list. It has four work counts, background setters for four
 * filter choices, a tool dialog, screening, upload, download and scan navigation, and a list of
 * EquipmentTaskBean with an isAll flag. It extends BaseHostDelegate.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface EquipmentTaskView extends BaseHostDelegate {
    /**
     * All four counts arrive as Strings, so formatting happens before the view receives them.
     */
    void initWorkCount(String installCount, String inspectionCount, String alterCount, String haltCount);

    void exit();


    void setSpaceId(String spaceId);

    void initListener();

    void initActionBar(String title);

    void setDayBg(int bg);

    void setWeekBg(int bg);

    void setMoreBg(int bg);

    void setOtherBg(int bg);

    void showToolDialog();

    /**
     * The code and isItemList flag reach the screening screen together with its title.
     */
    void toScreeningActivity(int code, boolean isItemList, String title);

    void toUploadNewActivity(String id);

    void toDownloadNewActivity(String mTypeName);


    void toScanView(int code);

    void toEquipmentActivity(String equipmentId,String taskId);

    void setNoContentVisible(int visible);

    void initRecyclerView(String title);

    void setList(List<EquipmentTaskBean> info, boolean isAll);

    void initTabLayout();

    void setProgressVisible(boolean show);

    void showUpDialog(String reportType);

}

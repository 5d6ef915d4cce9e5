/*
 * View contract for an equipment list. It has visibility switches for menu, bottom bar and empty
 * view, delete and scan entry points, and navigation to a line screen. It extends
 * BaseHostDelegate.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface EquipmentListView extends BaseHostDelegate {
    void setMenuVisible(int visible);

    void setBottomVisible(int visible);

    void setEmptyViewVisible(int visible);

    void deleteEquipment(String taskId, String teIds, String taskType);

    /**
     * Each batch carries its own isAppend flag and title, so every caller must choose between
     * replacing and extending the list.
     */
    void setEquipmentList(List<EquipmentBean> list, boolean isAppend, String title);

    void toEquipmentLineActivity(EquipmentBean equipmentBean, boolean readOnly, String taskType);

    void initListener();

    void initRecyclerView();

    void toScanView();

    void showDeleteDialog(String message);

}

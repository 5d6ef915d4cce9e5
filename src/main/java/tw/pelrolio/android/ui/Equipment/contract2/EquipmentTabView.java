/*
 * View contract for an equipment tab screen. It extends BaseHostDelegate. It provides bottom and
 * completion bars, colour setters for four labels, tab and listener setup driven by two booleans,
 * a scan launcher with a request code, and a boolean result callback.
 */
package tw.pelrolio.android.ui.Equipment.contract2;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface EquipmentTabView extends BaseHostDelegate{

    void setLLBottomVisible(int visible);

    void setLlCompleteVisible(int visible);

    void initListener(boolean isEnableAllTask, boolean isEquipmentTask);

    /**
     * Counts are longs, and two booleans say whether a done-task total exists and whether the
     * equipment count is shown.
     */
    void setTabSumView(long doneTask, long doneOriginalCount, boolean haveDoneTask, boolean showEquipmentCount);

    void toScanView(int code);

    void reloadSpaceData();

    void hideLLBottom();

    void setTvDoneEquipmentTextColor(int blue_10);

    void setTvEquipmentTextColor(int textColor);

    void setTvSpaceTextColor(int textColor);

    void setTvTaskTextColor(int textColor);

    void result(boolean success);

    void initTabLayout(String statue, boolean isEnableAllTask, boolean isEquipmentTask);

    void initActionBar(String title);

}

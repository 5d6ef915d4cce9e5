package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * View for the decorate object list. showObjectList passes the items and the scan flag, and
 * saveCheckResult submits one standard's result.
 */
public interface DecorateObjectView extends BaseHostDelegate {

    void setSwitchSelected(boolean selected);

    void initAdapter();

    void delayExit(int delay);

    void showObjectList(List<DecorateObjectBean> list, boolean scan);

    void initListener();

    void initSwitchDrawables();

    void setScoreText(String text);

    void setItemVisibility(int visibility);

    void saveCheckResults(String tpId, String taskJson);

    void saveCheckResult(String tpId, String tsId, String result, String score);

    void loadStandards(String tpId);

}

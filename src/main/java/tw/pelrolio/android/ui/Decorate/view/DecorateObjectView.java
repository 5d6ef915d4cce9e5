package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * View for the decorate object list. showObjectList passes the items and hasList, and sendReport
 * submits one photo path.
 */
public interface DecorateObjectView extends BaseHostDelegate {

    void setLoading(boolean loading);

    void loadData();

    void loadTab(int tabIndex);

    void showObjectList(List<DecorateObjectBean> list, boolean hasList);

    void refresh();

    void loadMore();

    void searchRoom(String query);

    void selectItem(int position);

    void showResult(String taskId, String pointId);

    void sendReport(String taskId, String pointId, String tpId, String path);

    void removePhoto(String path);

}

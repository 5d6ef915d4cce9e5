/*
 * Callbacks a point list presenter uses to set up the screen, show a counted title, toggle the
 * empty view and fill either kind of list.
 */
package tw.pelrolio.android.ui.Utils.view;

import java.util.List;

import org.xutils.db.table.DbModel;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

/**
 *  点位列表
 */

public interface PointListView {

    void initActionBar();

    void initRecyclerView(int type);

    void setNoContentVisible(int visible);

    void setList(List<DbModel> list);

    void setTitle(String title);

    void setJifangList(List<EquipmentTaskBean> list, String taskType);
}

package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointObjectContract {
    /**
     * A load ends in showObjectList; a null id passed to init only shows a message.
     */
    interface View {
        void refresh();

        void init(String pointId);

        void showObjectList(List<PointObjectBean> list);

    }

    interface Presenter extends BaseHostDelegate {

        void setNoContentVisible(int visibility);

        void initMaterialRefresh();

        /**
         * originObjects is the list as loaded, before any search key is applied.
         */
        void setObjects(List<PointObjectBean> originObjects); //设置对象

        void initRecyclerView();

        void searchObjects(String pointId);//进行点位查询操作





    }
}

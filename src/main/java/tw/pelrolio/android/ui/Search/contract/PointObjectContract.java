package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointObjectContract {
    /**
     * There is no hideLoading here; a load ends only in showObjectList or showError.
     */
    interface View {
        void showLoading();

        void showError(String msg);

        void showObjectList(List<PointObjectBean> list);

    }

    interface Presenter extends BaseHostDelegate {

        void setObjectType(int objectType); //设置对象类型

        void loadObjects(); //加载对象

        /**
         * originObjects is the list as loaded, before any search key is applied.
         */
        void setObjects(List<PointObjectBean> originObjects); //设置对象

        void loadMore(); //加载更多

        void searchObjects(String key);//进行点位查询操作





    }
}

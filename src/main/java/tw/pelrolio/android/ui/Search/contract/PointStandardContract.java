/*
 * Defines the contract for a point's standard list. View takes an Intent through handleIntent,
 * refreshes and shows the list. Presenter, a BaseHostDelegate, sets up the action bar, refresh and
 * recycler view, fetches by SID, fills the list, toggles the no-content view and exits.
 */
package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 点位查询标准列表的契约接口
 */

public interface PointStandardContract {
    interface View {
        void refresh();

        void handleIntent(Intent data);

        void showStandardList(List<PointStandardBean> list);
    }

    interface Presenter extends BaseHostDelegate {

        void initMaterialRefresh();

        void getStandardList(String SID);// 获取标准列表

        void setDataList(List<PointStandardBean> list);//设置数据集

        void setNoContentVisible(int visibility);

        void initActionBar();// 初始化

        void exit(); //退出

        void initRecyclerView(); //初始化视图

    }
}

/*
 * Pairs two interfaces for point search. View holds the actions: opening a scan screen with a
 * request code, taking its result, searching by point code and name, refreshing, and paging with
 * hasMore and loadMore. Presenter is a BaseHostDelegate and holds the screen side: setup of the
 * action bar, listeners, refresh and list, a keyword search that takes page number and size, and
 * replacing or appending result lists.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 点位查询功能的契约接口
 */

public interface NewPointSearchContract {
    interface View {

        void toScanView(int requestCode);

        void init();

        void refresh();

        void onScanResult(String scanResult);

        void search(String pointCode, String pointName);

        boolean hasMore();

        void showPointSearchList(List<NewPointSearchBean> resultPointSearchList); //显示PointSearchList

        void loadMore();
    }

    interface Presenter extends BaseHostDelegate {

        void toScanView(int rqCode);// 调取扫描界面

        void setEtScanResultText(String text); //设置结果值

        void initMaterialRefresh();

        void search(String keyWord, String typeValue, int currentPage, int pageSize);//进行扫描查询操作

        void initListener();

        void initActionBar();

        void initRecyclerView();


        void setPointSearchList(List<NewPointSearchBean> resultPointSearchList); //设置PointSearchList


        void addPointSearchList(List<NewPointSearchBean> resultPointSearchList); //添加PointSearchList

    }


}

/*
 * Defines the contract for a point's paged inspection history. View starts from init with a point
 * id and offers refresh and loadMore. Presenter, a BaseHostDelegate, requests pages by point id,
 * page number and size, sets or appends records, and toggles a no-content view by a visibility
 * value.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointCheckingHistoryContract {

    interface View {
        void showHistory(List<PointCheckingHistoryBean> beanList);

        void refresh();

        void loadMore();

        void init(String pointId);
    }

    interface Presenter extends BaseHostDelegate {

        void setNoContentVisible(int visibility);

        void initMaterialRefresh();

        void initRecyclerView();

        void setHistory(List<PointCheckingHistoryBean> beanList); //设置巡检记录

        void appendHistory(List<PointCheckingHistoryBean> beanList); //追加巡检记录

        void requestHistory(String pointId, int currentPage, int pageSize); //请求巡检记录


    }

}

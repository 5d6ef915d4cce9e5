package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointCheckingHistoryContract {

    interface View {
        void showHistory(List<PointCheckingHistoryBean> beanList);

        void showLoading();

        void hideLoading();

        void showError(String message);
    }

    interface Presenter extends BaseHostDelegate {

        /**
         * Set the page size before loadHistory or loadNextPage; requestHistory itself takes only
         * the page number.
         */
        void setPageSize(int pageSize);

        void loadHistory(); // 加载历史记录

        void loadNextPage(); //加载下一页

        /**
         * setHistory replaces the shown records with a first page; appendHistory adds a later page
         * after them.
         */
        void setHistory(List<PointCheckingHistoryBean> beanList); //设置巡检记录

        void appendHistory(List<PointCheckingHistoryBean> beanList); //追加巡检记录

        void requestHistory(String pointId, int type, int currentPage); //请求巡检记录


    }

}

/*
 * Declares the view and presenter for the paged check-off history list: the presenter drives
 * paging and refresh, and the view fetches pages and displays them.
 */
package tw.pelrolio.android.ui.Visitor.contract;

import java.util.List;

import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

//核销记录界面接口
public interface RecordFragmentContract {
    interface View extends BaseHostDelegate {
        void setupRecyclerView();
        void setupRefresh();
        /**
         * Fetches one page; the parsed results come back through Presenter.handleRecords.
         */
        void loadRecords(int page, int pageSize);
        void setRecords(List<VisitorBean> visitors);
        void showEmptyView(boolean isVisible);

        /**
         * Adds to the shown list, whereas setRecords replaces it.
         */
        void appendRecords(List<VisitorBean> visitors);
    }
    interface Presenter {
        void start();
        void loadMore();
        void refresh();
        void handleRecords(List<VisitorBean> visitors);
    }
}

/*
 * Presenter contract for an order pool: orders come back through onOrdersLoaded with a rob-mode
 * flag, alongside tab switching, loadMore paging and phone calls.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportOrderPoolPresenter {
    void callPhone(String phone);
    void init();
    void loadOrders();
    void onOrderClick(ReportBean bean ,ReportBean firstOrder);
    void onOrdersLoaded(List<ReportBean> orderPool, boolean robMode);
    void onTabSelected(int position);
    void loadMore();
}

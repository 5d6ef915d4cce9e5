package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * Presenter of the grab-order list: all orders or mine, paged, with calling and opening an order.
 */
public interface RobSingleListPresenter {
    void init();

    void loadMore();

    void reload();

    void switchTab(String selectedTab);

    void callPhone(ReportBean item);

    void openDetail(ReportBean item);

    void showList(List<ReportBean> reports);
}

package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;

public interface WarningListPresenter {
    void initData(Intent intent);
    void loadMore();
    void onWarningClick(ReportWarningBean warning);
    void refreshList();
    void showList(String result, int maxPage);
    void showWarningCount(WarningCountBean bean);
    void switchTab(int tabIndex);
}

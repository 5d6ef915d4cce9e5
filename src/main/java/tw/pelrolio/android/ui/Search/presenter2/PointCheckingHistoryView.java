package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;

/**
 * Operations a point checking history screen provides, including reading its launching Intent.
 */
public interface PointCheckingHistoryView {
    void showError(String message);
    void handleIntent(Intent intent);
    void showLoading();
    void showHistoryList(List<PointCheckingHistoryBean> list);
    void showKeywordList(List<String> list);
    void showHistoryDetail(PointCheckingHistoryBean bean);
}

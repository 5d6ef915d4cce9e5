/*
 * Declares the calls for a paged, status-filtered, searchable list whose entries are opened by a
 * string id through openDetail.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

public interface ReportListView {
    void onIntentReceived(Intent intent);

    void showTitle(String name);

    void setStatus(int status);

    void search(String value);

    void setPage(int page);

    void openDetail(String selfId);

    void refresh();

    void loadData();
}

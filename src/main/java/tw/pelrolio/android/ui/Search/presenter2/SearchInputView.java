/*
 * parseReports takes a raw result string; openDetail takes one report id.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

public interface SearchInputView {
    void refresh();
    void handleIntent(Intent intent);
    void openDetail(String reportId);
    void loadMore();
    void parseReports(String result);
}

/*
 * Declares the calls for a screen that reads an Intent and shows a warning bean and its counts,
 * including a count paired with a leading string. It also sets, refreshes and clears the count.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.Report.WarningCountBean;

public interface WarningCountView {
    void onIntentReceived(Intent intent);

    void showCountOf(String before, int count1);

    void showWarning(ReportWarningBean dataBean);

    void showWarningCount(WarningCountBean dataBean);

    void refresh();

    void clear();

    void setCount(int count);
}

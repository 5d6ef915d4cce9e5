package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

/**
 * 描述:报事转单页面接口
 *
 */
public interface ReportTransferView {
    /**
     * This has the same two methods as ReportIntentView, but it is a separate type, so the two are
     * not interchangeable.
     */
    void showMessage(String message);
    void openIntent(Intent intent);
}

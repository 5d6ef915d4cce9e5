package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

/**
 * 描述:报事转单页面接口
 *
 */
public interface ReportTransferView {
    /**
     * This has the same shape as ReportIntentView, but it is a separate type, so the two are not
     * interchangeable.
     */
    void complete(String content);
    void openIntent(Intent intent);
}

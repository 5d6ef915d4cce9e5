package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

/**
 * 描述:报事页面操作接口
 *
 */
public interface ReportIntentView {
    /**
     * Only the intent and the send-back request are exposed here. The page has no progress or list
     * methods.
     */
    void sendBack(String reason);
    void openIntent(Intent intent);
}

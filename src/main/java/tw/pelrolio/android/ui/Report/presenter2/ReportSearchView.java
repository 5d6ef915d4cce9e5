/*
 * Declares two callbacks: discarding with a reason and opening an Intent.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

/**
 * 描述:报事查询页面接口
 *
 */
public interface ReportSearchView {
    void discard(String reason);
    void openIntent(Intent intent);
}

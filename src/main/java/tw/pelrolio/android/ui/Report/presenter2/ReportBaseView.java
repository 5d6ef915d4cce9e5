/*
 * Declares a single progress callback that an implementing page must provide.
 */
package tw.pelrolio.android.ui.Report.presenter2;

/**
 * 描述:报事页面接口
 *
 */
public interface ReportBaseView {
    void showProgress();
}

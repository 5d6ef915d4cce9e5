/*
 * Presenter contract for a report detail screen: start reads the Intent, and loadDetail fetches
 * the detail, which comes back through onDetailLoaded; call, forward, delete, complete and preview
 * actions follow.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealPresenter {
    void callPhone();
    void delete();
    void forward();
    void loadDetail();
    void onCompleteClick(String s);
    void onDetailLoaded(ReportDealDetailBean detail);
    void previewFile(String url);
    void start(Intent intent);
    void updateDeleteVisibility(String s);
}

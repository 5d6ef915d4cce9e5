/*
 * Presenter contract: initData reads the Intent, loadCloseList fetches the close entries, and
 * showList receives them.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.RetreatCloseBean;

public interface RetreatClosePresenter {
    void initData(Intent intent);
    void loadCloseList();
    void showList(List<RetreatCloseBean> closes);
}

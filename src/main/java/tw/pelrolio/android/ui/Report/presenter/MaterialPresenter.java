/*
 * Presenter contract: initData reads the Intent, loadMaterialList fetches material items, and
 * showList receives the loaded list.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.MaterialBean;

public interface MaterialPresenter {
    void initData(Intent intent);
    void loadMaterialList();
    void showList(List<MaterialBean> items);
    void toReportLy();
}

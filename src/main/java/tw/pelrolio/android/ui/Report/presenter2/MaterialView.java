/*
 * Declares calls for reading an Intent, then showing, refreshing and loading a list of
 * MaterialBean items.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;

public interface MaterialView {
    void onIntentReceived(Intent intent);

    void showMaterials(List<MaterialBean> list);

    void refresh();

    void loadData();
}

/*
 * Declares calls to read an Intent, then load and show a list of RetreatCloseBean items.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatCloseBean;

public interface RetreatCloseView {
    void onIntentReceived(Intent intent);

    void showRetreats(List<RetreatCloseBean> list);

    void loadData();
}

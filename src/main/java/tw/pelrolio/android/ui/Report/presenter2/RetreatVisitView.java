/*
 * Declares calls to read an Intent, then load and show a list of RetreatVisitBean items.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.RetreatVisitBean;

public interface RetreatVisitView {
    void onIntentReceived(Intent intent);

    void showVisits(List<RetreatVisitBean> list);

    void loadData();
}

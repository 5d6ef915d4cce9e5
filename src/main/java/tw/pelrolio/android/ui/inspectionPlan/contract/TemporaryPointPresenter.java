/*
 * Declares presenter calls that read a launching Intent, filter by keyword, receive
 * TemporaryPointBean lists and save chosen points passed as one string.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.TemporaryPointBean;

public interface TemporaryPointPresenter {
    void init();

    void handleIntent(Intent intent);

    void setKeyword(String keyword);

    void setTemporaryPoints(List<TemporaryPointBean> temporaryPointBeans);

    void savePoints(String points);
}

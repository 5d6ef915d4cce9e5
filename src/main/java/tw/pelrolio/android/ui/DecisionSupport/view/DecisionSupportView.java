/*
 * Screen calls for the decision-support grid: setup, showing tiles, opening each dynamic page or a
 * web page, and messages.
 */
package tw.pelrolio.android.ui.DecisionSupport.view;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

public interface DecisionSupportView {
    void initActionBar();

    void initRecyclerView();

    void setDecisionSupportEntity(List<MainBean> decisionSupports);

    void toResourceDynamicActivity();

    void toChargeDynamicActivity();

    void toServiceDynamicActivity();

    void toPersonnelDynamicActivity();

    void toSuppliesDynamicActivity();

    void toEquipmentDynamicActivity();

    void toQualityDynamicActivity();

    void toCostDynamicActivity();

    /**
     * Opens the web page, handing it the given string.
     */
    void toMyWebViewActivity(String dynamic);

    void showMsg(String msg);
}

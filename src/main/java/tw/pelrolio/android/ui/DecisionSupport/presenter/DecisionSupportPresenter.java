/*
 * Presenter for the decision-support grid: setup, loading tiles and opening a tile's function.
 */
package tw.pelrolio.android.ui.DecisionSupport.presenter;

import tw.pelrolio.android.bean.Main.MainInfoBean;

public interface DecisionSupportPresenter {
    void initView();

    void loadDecisionSupportEntity();

    void navigateToFunction(MainInfoBean mainInfoBean);
}

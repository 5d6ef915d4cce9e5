package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;

/**
 * Operations a technical parameters screen provides around loading its list.
 */
public interface TechnicalParametersView {
    void showError(String message);
    void showLoading();
    void showParameterList(List<MainTechnicalParametersBean> list);
}

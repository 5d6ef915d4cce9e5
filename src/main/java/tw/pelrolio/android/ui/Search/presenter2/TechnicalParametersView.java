/*
 * init takes the equipment id; loadParameters takes none, and parameters arrive as a list.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;

public interface TechnicalParametersView {
    void init(String equipmentId);
    void loadParameters();
    void showParameterList(List<MainTechnicalParametersBean> list);
}

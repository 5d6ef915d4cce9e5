/*
 * Contract used by MainTechParamsPresenterImpl: getParameters fetches by equipment id, and results
 * go to setParameterList, with setNoContentVisible set to View.VISIBLE when the list is empty.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.MainTechnicalParametersBean;

public interface MainTechParamsView {

    void showMsg(String msg);

    void initMaterialRefresh();

    void initRecyclerView();

    void setNoContentVisible(int noContentVisibility);

    void setParameterList(List<MainTechnicalParametersBean> list);

    void getParameters(String equipmentId);
}

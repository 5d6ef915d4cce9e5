/*
 * Screen for a list of decorate passes: it fetches passes by renoId, shows them, and switches to
 * an empty placeholder through a visibility value.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PassesListView extends BaseHostDelegate {

    void exit();

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    void getDecoratePassesList(String renoId);

    void setPlanList(List<DecoratePassesBean> list);

    void setNoContentVisible(int visible);
}

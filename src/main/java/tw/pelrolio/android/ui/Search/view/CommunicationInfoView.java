/*
 * Contract for a communication info list screen: set-up hooks, a list setter, and a search that
 * takes a keyword and a page number but no page size.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

public interface CommunicationInfoView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    void setCommunicationInfoList(List<CommunicationInfoBean> list);

    void search(String keyword, int pageNubmer);

    void initListener();
}

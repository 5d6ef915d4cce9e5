/*
 * Declares the two package-private interfaces through which MyProcessPresenter and
 * MyProcessActivity cooperate. The presenter owns paging state, and the view performs requests and
 * list updates.
 */
package tw.pelrolio.android.ui.myprocess;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.MyProcess.MyProcessBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public class MyProcessContract {
    interface Presenter{
        void init();

        void showList(List<MyProcessBean> myProcessBeenList);

        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();
    }
    /**
     * Extends BaseHostDelegate, which supplies the showMsg call the presenter uses for its
     * end-of-list message.
     */
    interface View2 extends BaseHostDelegate{
        void initActionBar();

        void initRecyclerView();

        void initMaterialRefresh();

        void setNoContentVisible(int visible);

        /**
         * Receives a 1-based page index. The parsed result must come back through
         * Presenter.showList.
         */
        void getMyProcessList(int pageIndex, int pageSize);

        void addProcessList(@NonNull List<MyProcessBean> myProcessBeenList);

        void setProcessList(@NonNull List<MyProcessBean> myProcessBeenList);
    }
}

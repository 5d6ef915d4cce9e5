/*
 * Keeps the paging state for the workflow list and tells the view whether to replace or append
 * rows. refresh resets to page 1 and clears the list. loadMore asks for the next page, but
 * pageIndex advances only when showList receives a non-empty page, so a failed or empty load-more
 * asks for the same page again next time. isLoadingMore is set by whichever of the two ran last,
 * and it decides how showList treats the response.
 */
package tw.pelrolio.android.ui.myprocess;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MyProcess.MyProcessBean;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;

public class MyProcessPresenter implements MyProcessContract.Presenter{
    private final MyProcessContract.View2 view;
    private final UserRepository session;
    /**
     * The last page number that was successfully shown. It starts at 1.
     */
    private int pageIndex;
    private final int pageSize;
    private boolean isLoadingMore;

    public MyProcessPresenter(MyProcessContract.View2 view) {
        this.view = view;
        session = SessionManager.getInstance();
        pageIndex = 1;
        pageSize = 10;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void refresh() {
        isLoadingMore = false;
        pageIndex = 1;
        requestList();
    }

    @Override
    public void loadMore() {
        isLoadingMore = true;
        // The view receives pageIndex + 1 synchronously and the value is restored right after. For
        // example, with 2 pages shown, page 3 is requested and pageIndex stays 2 until showList
        // adds rows.
        pageIndex++;
        requestList();
        pageIndex--;
    }

    /***
     * 请求数据
     */
    public void requestList() {
        if (!isLoadingMore) {
            // Clears the rows before a first-page request so stale entries are not shown while it
            // loads.
            view.setProcessList(null);
        }
        view.getMyProcessList(pageIndex, pageSize);
    }

    @Override
    public void showList(List<MyProcessBean> myProcessBeenList) {
        if (myProcessBeenList == null) {
            // A null response becomes an empty list, so a refresh shows the no-content view
            // instead of failing.
            myProcessBeenList = new ArrayList<MyProcessBean>();
        }
        if (!isLoadingMore) {
            view.setNoContentVisible(myProcessBeenList.size() == 0? View.VISIBLE:View.GONE);
            view.setProcessList(myProcessBeenList);
        } else {
            if (myProcessBeenList.size() == 0) {
                // An empty load-more page shows an end-of-list message and leaves pageIndex
                // unchanged.
                view.showMsg("到底了");
            } else {
                pageIndex++;
                view.addProcessList(myProcessBeenList);
            }
        }
    }

}

package tw.pelrolio.android.ui.Search.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.ui.Search.contract.NewPointSearchContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Searches points by scanned code or typed name, 10 per request. loadingMore marks the next request
 * as a further page, whose result is appended.
 */
public class PointSearchPresenterImpl implements NewPointSearchContract.View {

    private int pageIndex = 1;
    private boolean hasMore;
    private boolean loadingMore;
    private String pointCode;
    private String pointName;
    private NewPointSearchContract.Presenter view;

    public PointSearchPresenterImpl(NewPointSearchContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        view.initListener();
    }

    @Override
    public void toScanView(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void onScanResult(String message) {
        // A blank scan is ignored. Otherwise the text box is cleared and the value is searched as
        // a code with an empty name.
        if (!CommonUtils.isBlank(message)) {
            view.setEtScanResultText("");
            search(message, "");
        }
    }

    @Override
    public void search(String pointCode, String pointName) {
        // At least one of code and name must be non-blank.
        if (CommonUtils.isBlank(pointCode) && CommonUtils.isBlank(pointName)) {
            view.showMsg("请先扫描点位或输入点位名称");
        } else {
            // In load-more mode the page advances, for example from 1 to 2. Any other search
            // restarts at page 1.
            if (loadingMore){
                pageIndex += 1;
            }else{
                pageIndex = 1;
            }
            this.pointCode = pointCode;
            this.pointName = pointName;
            view.search(pointCode, pointName, pageIndex, 10);
        }
    }

    @Override
    public void showPointSearchList(List<NewPointSearchBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Fewer than 5 results, or none, ends paging. 5 or more keeps it open.
        hasMore = CommonUtils.isListEmpty(list) || list.size() < 5 ? false : true;
        if (pageIndex > 1) {
            // Any page after the first is appended. loadMore clears loadingMore right
            // after the request is sent, so the next plain search starts again at page 1.
            view.addPointSearchList(list);
        } else {
            view.setPointSearchList(list);
        }
    }

    @Override
    public void refresh() {
        // Repeats the last search with the stored code and name.
        search(pointCode, pointName);
    }

    @Override
    public boolean hasMore() {
        // Shows the message whenever no more pages remain, and returns the flag either way.
        if (!hasMore) {
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }

    @Override
    public void loadMore() {
        // Set before search so that the page advances instead of resetting.
        loadingMore = true;
        search(pointCode,pointName);
        loadingMore = false;
    }

}

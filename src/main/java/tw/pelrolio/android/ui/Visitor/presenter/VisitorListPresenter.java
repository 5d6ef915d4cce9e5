/*
 * Pages visitor records into a list. start and refresh request page 1 and loadMore requests the
 * next page. The view returns each page through handleRecords, which replaces or extends the list.
 */
package tw.pelrolio.android.ui.Visitor.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.ui.Visitor.contract.RecordFragmentContract;

public class VisitorListPresenter implements RecordFragmentContract.Presenter {
    private final RecordFragmentContract.View view;

    /**
     * Set true by loadMore and false by refresh; handleRecords reads it to choose appending over
     * replacing.
     */
    private boolean loadingMore = false;
    private int pageSize = 10;
    private int pageNo = 1;

    public VisitorListPresenter(RecordFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        this.view.setupRecyclerView();
        this.view.setupRefresh();

        requestPage();
    }

    @Override
    public void refresh() {
        loadingMore = false;
        pageNo = 1;

        requestPage();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        // The page number advances before the request is made, so start followed by two loadMore
        // calls asks for page 3 with size 10.
        pageNo += 1;

        requestPage();
    }

    private void requestPage() {
        this.view.loadRecords(pageNo, pageSize);
    }

    @Override
    public void handleRecords(List<VisitorBean> records) {
        // A null result counts as an empty page, and the empty view is toggled only for first-page
        // loads.
        if (records == null) {
            records = new ArrayList<>();
        }

        if (!loadingMore) {
            this.view.showEmptyView(records.size() == 0);
            this.view.setRecords(records);
        } else {
            this.view.appendRecords(records);
        }
    }
}

/*
 * Runs a space search that always asks for page 1 with 10 results. search stores the keyword and
 * then loads with blank community and space ids. loadSpaces can also be called directly with ids,
 * and it reuses the last stored keyword.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceSearchContract;
import tw.pelrolio.android.util.CommonUtils;

public class SpaceSearchPresenterImpl implements SpaceSearchContract.SearchPresenter {
    private final SpaceSearchContract.SearchView view;

    private final int page;
    private final int pageSize;
    private String keyword;

    public SpaceSearchPresenterImpl(SpaceSearchContract.SearchView view) {
        this.view = view;
        page = 1;
        pageSize = 10;
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void toScan2() {
        view.toScan();
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        loadSpaces("", "");
    }

    @Override
    public void loadSpaces(String commId, String spaceId) {

        // Each value that CommonUtils.isBlank reports as blank is replaced by an empty string
        // before the request is sent.
        view.getSearchSpace(CommonUtils.isBlank(commId) ? "" : commId,
                CommonUtils.isBlank(spaceId) ? "" : spaceId,
                CommonUtils.isBlank(keyword) ? "" : keyword, page, pageSize);
    }

    @Override
    public void showSpaces(List<SpaceSearchBean> data) {
        // A result that CommonUtils.isListEmpty reports as empty is replaced by a new empty list
        // before it reaches setList.
        List<SpaceSearchBean> space = (CommonUtils.isListEmpty(data) ?
                new ArrayList<SpaceSearchBean>() : data);
        view.setList(space);
    }
}

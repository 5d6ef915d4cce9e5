/*
 * Drives the customer picker: loadCustList sets up the view and runs a search with an empty
 * keyword, and searchCust passes each keyword to the view to fetch. showCustList displays the
 * result and shows a null result as an empty list.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.CustSelectContract;

public class CustSelectPresenter implements CustSelectContract.CustSelectPresenter {

    private final CustSelectContract.CustSelectView view;

    public CustSelectPresenter(CustSelectContract.CustSelectView view) {
        this.view = view;
    }

    @Override
    public void loadCustList() {
        view.initActionBar();
        view.initRecycleView();
        view.initListenre();
        searchCust("");
    }

    @Override
    public void searchCust(String keyWord) {
        view.getSelectCust(keyWord);
    }

    @Override
    public void showCustList(List<ArrearsCustBean> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        view.setList(list);
    }
}

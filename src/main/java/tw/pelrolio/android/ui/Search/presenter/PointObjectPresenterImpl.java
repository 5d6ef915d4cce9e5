/*
 * Loads the objects for one point id. init checks the id, prepares the refresh and list views,
 * then requests the objects, and refresh repeats the request with the stored id. showObjectList
 * treats null as an empty list, toggles the no-content view and passes the list on.
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.ui.Search.contract.PointObjectContract;

public class PointObjectPresenterImpl implements PointObjectContract.View {

    private String pointId;
    private PointObjectContract.Presenter view;

    public PointObjectPresenterImpl(PointObjectContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void init(String pointId) {
        // A null id only shows a message: the screen stays open and nothing is requested.
        if (pointId == null) {
            view.showMsg("参数异常");
        } else {
            this.pointId = pointId;
            view.initMaterialRefresh();
            view.initRecyclerView();
            refresh();
        }
    }

    @Override
    public void showObjectList(List<PointObjectBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // visibility value: 0 (VISIBLE) when the list is empty, 8 (GONE) otherwise
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setObjects(list);
    }

    @Override
    public void refresh() {
        view.searchObjects(pointId);
    }

}

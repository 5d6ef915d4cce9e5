/*
 * Loads the standards list for one object id taken from the launching Intent's SysObjID extra.
 * handleIntent sets up the action bar first, then either reports a missing id and exits, or
 * prepares the views and calls refresh, which requests the list. showStandardList treats null as
 * empty, shows the no-content view for an empty list and passes the list on.
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.ui.Search.contract.PointStandardContract;

public class PointStandardPresenterImpl implements PointStandardContract.View {

    private int pageIndex = 1;
    private int pageSize = 10;
    private String objectId;
    private PointStandardContract.Presenter view;

    public PointStandardPresenterImpl(PointStandardContract.Presenter view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initActionBar();
        objectId = intent.getStringExtra("SysObjID");
        if (objectId == null) {
            view.showMsg("参数异常");
            // A missing id closes the screen here, whereas the object list presenter only shows a
            // message.
            view.exit();
        } else {
            // The refresh and list views are prepared before the first request in refresh.
            view.initMaterialRefresh();
            view.initRecyclerView();
            refresh();
        }
    }

    @Override
    public void refresh() {
        view.getStandardList(objectId);
    }

    @Override
    public void showStandardList(List<PointStandardBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // visibility value: 0 (VISIBLE) when the list is empty, 8 (GONE) otherwise
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setDataList(list);
    }

}

/*
 * Loads a paged list of pass cards for one renovation, filtered by a state value. The renovation
 * comes either from a pass record or from a scan result in the intent. handleIntent sets up the
 * view, applies the clean flag and the scanned state, then asks for the first page. The view
 * returns results to onCardsLoaded, which replaces or appends according to loadingMore.
 */
package tw.pelrolio.android.ui.DecoratePass.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.DecoratePass.DecoratePassBean;
import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.bean.DecoratePass.ScanBean;
import tw.pelrolio.android.ui.DecoratePass.contract.PassCardContract;
import tw.pelrolio.android.util.CommonUtils;

public class PassCardPresenter implements PassCardContract.Presenter {
    private PassCardContract.View2 view;
    private DecoratePassBean passBean;
    private ScanBean scanBean;
    private int state;
    private boolean isClean;
    private int pageIndex;
    private int pageSize;
    private boolean loadingMore;

    public PassCardPresenter(PassCardContract.View2 view) {
        this.view = view;
        this.state = 0;
        this.pageIndex = 1;
        this.pageSize = 10;
        loadingMore = false;
    }

    @Override
    public void handleIntent(Intent intent) {
        passBean = intent.getParcelableExtra("mPassBean");
        isClean = intent.getBooleanExtra("IsClean", false);
        scanBean = intent.getParcelableExtra("mScanBean");

        view.initActionBar();
        view.initRecycleView();
        view.initRefresh();
        view.initTabLayout();

        // loadPersonList reads the ID from one of these two, so with neither present the screen
        // exits after one second and no request is made.
        if (this.passBean == null && this.scanBean == null) {
            view.showMsg("数据异常");
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            };
            view.postDelayed(runnable, 1000);
            return;
        }

        applyIntentState();
        loadPersonList();
    }

    private void applyIntentState() {
        // Clean mode hides the tabs and selects state 1, which already sends a request. A scanBean
        // then overrides the state, and handleIntent sends another request with the final state.
        if (isClean) {
            view.setTabLayoutVisible(View.GONE);
            onTabSelected(1);
        }
        if (scanBean != null) {
            this.state = scanBean.getState();
            view.showArea(state);
        }
    }

    @Override
    public void init() {
        this.loadingMore = false;
        this.pageIndex = 1;
        loadPersonList();
    }

    private void loadPersonList() {
        // The scan result's ID wins over the pass record's renovation ID when both are present.
        view.getPersonList(scanBean == null ? passBean.getRenovationID() : scanBean.getRID(), this.state, this.pageIndex, this.pageSize);
    }

    @Override
    public void onCardsLoaded(List<PassCardBean> list) {
        if (CommonUtils.isListEmpty(list)) {
            list = new ArrayList<>();
        }
        // A fresh load replaces the list and shows the empty view when there are no rows; a
        // load-more appends instead.
        if (!loadingMore) {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
            view.setList(list);
        } else {
            view.addList(list);
        }
    }

    @Override
    public void onTabSelected(int state) {
        this.state = state;
        loadPersonList();
    }
}

/*
 * Keeps the selected tab index and turns it into load requests. It runs the view's setup in a
 * fixed order and decides between the placeholder and the list once tasks arrive.
 */
package tw.pelrolio.android.ui.selfTasks;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.selfTasks.SelfTasksBean;
import tw.pelrolio.android.util.CommonUtils;

public class SelfTasksPresenterImpl implements SelfTasksContract.SelfTasksPresenter{

    private SelfTasksContract.SelfTasksView view;
    /**
     * Starts at 0, the unfinished tab; it changes only through switchTab.
     */
    private int pagerPos;

    public SelfTasksPresenterImpl(SelfTasksContract.SelfTasksView view) {
        this.view = view;
        pagerPos = 0;
    }

    @Override
    public void init() {
       view.initActionBar();
       view.initTab();
       view.initRecycleView();
       view.initListener();
       view.initMaterialRefresh();
    }

    @Override
    public void loadTasks() {
        view.getMyTasks(pagerPos);
    }

    @Override
    public void switchTab(int pagerPos){
        this.pagerPos = pagerPos;
        loadTasks();
    }

    @Override
    public void showTasks(List<SelfTasksBean> selfTasks) {
        // A null or empty result shows the placeholder with empty text.
        if (CommonUtils.isListEmpty(selfTasks) || selfTasks.size() == 0) {
            String resPunch = "";
            view.setRlNoContentText(resPunch);
            view.setNoContentVisible(View.VISIBLE);
        } else {
            view.setNoContentVisible(View.GONE);
        }
        // Passed even when empty or null, so the adapter drops the previous tab's tasks instead of
        // leaving them on screen.
        view.setPlanList(selfTasks);
    }
}

/*
 * Shows the list of past visits for one room: readIntent stores the room ID and sets up the list
 * and pull-to-refresh, loadHistory asks the view to fetch by that ID, and showHistory displays the
 * result, with an empty-state view when nothing is returned.
 */
package tw.pelrolio.android.ui.Visit.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Visit.VisitHistoryBean;
import tw.pelrolio.android.ui.Visit.contract.VisitHistoryContract;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 项目回访历史的Presenter
 */

public class VisitHistoryPresenter implements VisitHistoryContract.VisitHistoryPresenter {

    private VisitHistoryContract.VisitHistoryView view;

    // 项目的主键
    private String roomId;

    public VisitHistoryPresenter(VisitHistoryContract.VisitHistoryView view) {
        this.view = view;
    }

    @Override
    public void readIntent(Intent intent) {

        roomId = intent.getStringExtra("mRoomID");

        // For a blank ID both the message and exit run inside the delayed task, so the message
        // appears only after 1000 ms.
        if (CommonUtils.isBlank(roomId)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("参数错误");
                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
    }

    @Override
    public void loadHistory() {
        view.getVisitList(roomId);
    }

    @Override
    public void showHistory(List<VisitHistoryBean> histories) {

        // A null result is treated as empty, which shows the no-content view and clears the list.
        if (CommonUtils.isListEmpty(histories)) {
            histories = new ArrayList<>();
        }

        view.setNoContentVisible(histories.size() == 0 ? View.VISIBLE : View.GONE);
        view.setList(histories);
    }
}

/*
 * Drives the urge-history screen for one customer, switching between two histories by tab.
 * Position 0 requests getUrgeFeeHistory, and any other position requests getSendLetterHistory.
 * handleIntent reads mCustId, sets up the view and loads the first tab. Results come back through
 * showHurryList or showSendList, which replace null with an empty list and toggle the no-content
 * view.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsHurryBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSendBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsHurryContract;
import tw.pelrolio.android.util.CommonUtils;

public class ArrearsHurryPresenterImpl implements ArrearsHurryContract.ArrearsHurryPresenter {
    private ArrearsHurryContract.ArrearsHurryView view;
    private String custId;
    /**
     * Set true in the constructor, so the first load fetches the tab 0 history.
     */
    private boolean isUrgeTab;

    public ArrearsHurryPresenterImpl(ArrearsHurryContract.ArrearsHurryView view) {
        this.view = view;
        isUrgeTab = true;
    }

    @Override
    public void handleIntent(Intent intent) {
        custId = intent.getStringExtra("mCustId");
        view.initActionBar();
        view.initTabLayout();
        view.initRecycleView();
        view.initRefresh();

        // A blank id shows the message now and closes after 1000 ms, without loading history.
        if (CommonUtils.isBlank(custId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        loadHistory();
    }

    @Override
    public void onTabChanged(int position) {
        // Every call reloads, even when the position has not changed.
        isUrgeTab = position == 0;
        loadHistory();
    }

    @Override
    public void loadHistory() {
        if (isUrgeTab) {
            view.getUrgeFeeHistory(custId);
        } else {
            view.getSendLetterHistory(custId);
        }
    }

    @Override
    public void showHurryList(List<ArrearsHurryBean> list) {
        list = CommonUtils.isListEmpty(list) ? new ArrayList<ArrearsHurryBean>() : list;
        // VISIBLE when the list is empty, GONE otherwise; setHurryList never gets null.
        view.setRlNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setHurryList(list);
    }

    @Override
    public void showSendList(List<ArrearsSendBean> list) {
        list = CommonUtils.isListEmpty(list) ? new ArrayList<ArrearsSendBean>() : list;
        // Same rule as showHurryList, for the letter history.
        view.setRlNoContentVisible(CommonUtils.isListEmpty(list) ? View.VISIBLE : View.GONE);
        view.setSendList(list);
    }
}

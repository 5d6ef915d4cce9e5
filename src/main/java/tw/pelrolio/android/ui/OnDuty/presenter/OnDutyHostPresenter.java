/*
 * Holds the detail host's on-duty flag, record id and last record id, taken either from the
 * launching intent or from a fragment through onFragmentArgs. After either source it rebuilds the
 * action bar and tabs, then passes the three values to setFragment.
 */
package tw.pelrolio.android.ui.OnDuty.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.ui.OnDuty.contract.TabContract;
import tw.pelrolio.android.util.CommonUtils;

public class OnDutyHostPresenter implements TabContract.TabPresenter {

    private TabContract.TabView view;

    private boolean isOnDuty;
    private String businessId;
    private String lastRecordId;

    public OnDutyHostPresenter(TabContract.TabView view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        isOnDuty = intent.getBooleanExtra("mIsOnDuty", false);
        businessId = intent.getStringExtra("mIID");
        lastRecordId = intent.getStringExtra("mLastRecordID");

        // A blank id shows an error and exits after 1000 ms, while the setup below still runs
        // before that delay ends.
        if (CommonUtils.isBlank(businessId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }

        view.initActionBar(isOnDuty ? "值班信息详情" : "交班信息详情");
        view.initTabLayout();
        //设置tab显示/隐藏
        view.setMyTabVisible(isOnDuty ? View.VISIBLE : View.GONE);

        showFragment();
    }

    @Override
    public void onFragmentArgs(boolean isOnDuty, String id, String lastId) {

        // Replaces all three values from the intent, so later setup uses the fragment's values.
        this.isOnDuty = isOnDuty;
        this.businessId = id;
        this.lastRecordId = lastId;

        view.initActionBar(isOnDuty ? "值班信息详情" : "交班信息详情");
        view.initTabLayout();
        //设置tab显示/隐藏
        view.setMyTabVisible(isOnDuty ? View.VISIBLE : View.GONE);

        showFragment();
    }

    private void showFragment() {
        view.setFragment(isOnDuty, businessId, lastRecordId);
        // On-duty records use area 2 and all others area 3.
        view.showArea(isOnDuty ? 2 : 3);
    }

}

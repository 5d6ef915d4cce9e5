/*
 * Reads a community id from the launching Intent, asks the view to fetch fee standards for it, and
 * shows the list handed back through onListLoaded.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.FeeStandardBean;
import tw.pelrolio.android.ui.Report.FeeStandardActivity;
import tw.pelrolio.android.ui.Report.contract.FeeStandardContract;
import tw.pelrolio.android.util.CommonUtils;

public class FeeStandardPresenter implements FeeStandardContract.Presenter {
    private FeeStandardContract.View2 view;
    private String commId;

    public FeeStandardPresenter(FeeStandardContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        view.initActionBar();
        view.initRecycleView();
        // Must be set before loadFeesStandard runs, because that call passes it to the view.
        commId = intent.getStringExtra(FeeStandardActivity.CommId);
        loadFeesStandard();

    }

    /**
     * 加载收费标准信息
     */
    private void loadFeesStandard() {
        view.getFeesStandard(commId);
    }

    @Override
    public void onListLoaded(List<FeeStandardBean> beans) {
        // Whenever CommonUtils.isListEmpty reports the result empty, a fresh empty list is shown
        // in its place.
        if (CommonUtils.isListEmpty(beans)) {
            beans = new ArrayList<>();
        }
        view.setList(beans);
    }

}

package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.os.Bundle;

import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.view.DecorateCallbacks;
import tw.pelrolio.android.util.CommonUtils;

/**
 * Checks the task id and validates the two free-text results before saving them.
 */
public class ItemCheckPresenterImpl implements DecorateCallbacks.ResultCallback {
    private String tpId;
    DecorateCallbacks.MessageView view;

    public ItemCheckPresenterImpl(DecorateCallbacks.MessageView view) {
        this.view = view;
    }

    @Override
    public void onResult(Bundle bundle) {
        view.loadData();
        tpId = bundle.getString(DecorateRegisterActivity.mTpId);
        // A blank tpId shows a message and calls finishLoading after one second.
        if (CommonUtils.isBlank(tpId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.finishLoading();
                }
            }, 1 * 1000);
            return;
        }
    }

    @Override
    public void onPairResult(String decorateSituation, String violationSituation) {
        // The decoration text is checked before the violation text. Only the first blank one is
        // reported.
        if (CommonUtils.isBlank(decorateSituation)) {
            view.showMsg("请输入装修情况");
            return;
        }
        if (CommonUtils.isBlank(violationSituation)) {
            view.showMsg("请输入违章情况");
            return;
        }
        // tpId is set by onResult, so that call must come first.
        view.saveResult(tpId, decorateSituation, violationSituation);
    }
}

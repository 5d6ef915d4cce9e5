/*
 * Checks a decoration-situation and violation-situation remark for one task point and hands it to
 * the view to save. readArguments must run first, because it wires the listeners and stores the
 * tpId that the save uses.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.os.Bundle;

import tw.pelrolio.android.ui.Decorate.DecorateRegisterActivity;
import tw.pelrolio.android.ui.Decorate.view.DecorateCallbacks;
import tw.pelrolio.android.util.CommonUtils;

public class ItemCheckPresenterImpl implements DecorateCallbacks.ResultCallback {
    private String tpId;
    DecorateCallbacks.MessageView view;

    public ItemCheckPresenterImpl(DecorateCallbacks.MessageView view) {
        this.view = view;
    }

    @Override
    public void readArguments(Bundle bundle) {
        view.initListener();
        tpId = bundle.getString(DecorateRegisterActivity.mTpId);
        // A blank tpId shows a message and calls finishActivity after one second.
        if (CommonUtils.isBlank(tpId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.finishActivity();
                }
            }, 1 * 1000);
            return;
        }
    }

    @Override
    public void submitRemark(String decorateSituation, String violationSituation) {
        // Both texts are required. The decoration situation is checked first, and the first blank
        // text stops the save with its own prompt.
        if (CommonUtils.isBlank(decorateSituation)) {
            view.showMsg("请输入装修情况");
            return;
        }
        if (CommonUtils.isBlank(violationSituation)) {
            view.showMsg("请输入违章情况");
            return;
        }
        // tpId is set by readArguments, so that call must come first.
        view.saveResult(tpId, decorateSituation, violationSituation);
    }
}

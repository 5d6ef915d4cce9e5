/*
 * Checks a temporary-parking fee form and routes its results. start binds listeners and loads the
 * prestore amount, onQueryClicked validates both inputs before asking the view to query, and
 * onPayResult forwards the amount and order number to the payment screen under the 临时停车费 label.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;

import tw.pelrolio.android.ui.LinePayment.contract.CarFeeContract;
import tw.pelrolio.android.util.CommonUtils;

public class PayConfirmPresenterImpl implements CarFeeContract.CarFeePresenter{
    private CarFeeContract.CarFeeView view;

    public PayConfirmPresenterImpl(CarFeeContract.CarFeeView view) {
        this.view = view;
    }

    @Override public void start() {
        view.bindListeners();
        view.loadPrestoreAmount();
    }

    /**
     * The amount is checked before the remark, and only the first blank one is reported.
     */
    @Override
    public void onQueryClicked(String s, String s1) {
        if (CommonUtils.isBlank(s)) {
            view.showMsg("请输入收费金额");
            return;
        }
        if (CommonUtils.isBlank(s1)) {
            view.showMsg("请输入费用备注信息");
            return;
        }
        view.queryFee(s, s1);
    }

    @Override
    public void onPayResult(String amount, String orderSn) {
        view.toPayActivity(amount, "临时停车费", orderSn);
    }

    /**
     * Type 1 enables the plate, parking-number and query controls together; any other value
     * disables all three and shows the dialog instead.
     */
    @Override
    public void onFeeLoaded(int type) {
        if (1 == type) {
            view.setPlateEditEnabled(true);
            view.setParkNoEnabled(true);
            view.setQueryEnabled(true);
        } else {
            view.setPlateEditEnabled(false);
            view.setParkNoEnabled(false);
            view.setQueryEnabled(false);
            view.showTempHouseDialog();
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onCarNoChanged(String amount) {
        view.showFee(amount+" 元");
    }
}

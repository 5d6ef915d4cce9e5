/*
 * Builds a prepayment basket for one room and starts payment for it. The room comes from
 * onRoomSelected, and cost amounts from onCostAmountSelected are merged into the amounts list by
 * CostID; every change redraws the list and the total. onPayClicked requires a room and a
 * non-empty list before showing the pay dialog. The chosen pay type then sends room, customer,
 * type and a JSON payload of the list to the view, and onPaymentResult opens the QR screen titled
 * with the type and total.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;

import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.ArrearsSearch.CostAmountBean;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.LinePayment.contract.RoomPaymentContract;

@Instrumented
public class PrestorePresenterImpl implements RoomPaymentContract.RoomPaymentPresenter {
    private final RoomPaymentContract.RoomPaymentView view;
    private RoomSignBean room;
    /**
     * Basket entries; an addition whose CostID is already present is merged into that entry
     * instead of added, so additions keep one entry per CostID.
     */
    private List<CostAmountBean> amounts;
    /**
     * Set by onPayTypeSelected to 1 or 2 and read again when the payment result arrives.
     */
    private int payType;

    public PrestorePresenterImpl(RoomPaymentContract.RoomPaymentView view) {
        this.view = view;
        amounts = new ArrayList<>();
    }

    @Override public void start() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override public void onRoomClicked() {
        view.toSelectRoom();
    }

    @Override public void onRoomSelected(RoomSignBean room) {
        this.room = room;
        view.setTvRoomText(this.room.getRoomName());
    }

    @Override public void onAddClicked() {
        if (room == null) {
            view.showMsg("请选择房屋");
        } else {
            view.toCostPrestoreAddActivity(room);
        }
    }

    /**
     * A known CostID adds its months and total to the existing entry. For example, an entry of 2
     * months at 200 plus 1 month at 100 becomes 3 months at 300.
     */
    @Override public void onCostAmountSelected(CostAmountBean costAmount) {
        if (amounts.size()!= 0&&containsCost(costAmount)) {
            for (CostAmountBean amount : amounts) {
                if (amount.getCostID().equals(costAmount.getCostID())) {
                    amount.setMouth(amount.getMouth() + costAmount.getMouth());
                    amount.setTotalAmount(amount.getTotalAmount() + costAmount.getTotalAmount());
                }
            }
        } else {
            amounts.add(costAmount);
        }
        view.setList(amounts);
        view.setTvAmountText("￥" + totalAmount());
    }

    /**
     * A new list holds every entry whose CostID differs from the removed one, and it replaces
     * amounts before the view is refreshed.
     */
    @Override public void onCostAmountRemoved(CostAmountBean amount) {
        List<CostAmountBean> temps = new ArrayList<>();
        for (CostAmountBean costAmount : amounts) {
            if (!costAmount.getCostID().equals(amount.getCostID())) {
                temps.add(costAmount);
            }
        }
        amounts = temps;
        view.setList(amounts);
        view.setTvAmountText("￥" + totalAmount());
    }

    @Override public void onPayClicked() {
        if (room == null) {
            view.showMsg("请选择房屋");
            return;
        }
        if (amounts.size() == 0) {
            view.showMsg("预存金额不能为0");
            return;
        }
        view.showPayDialog();
    }

    /**
     * The 支付宝 label gives type 1 and any other label gives 2; room is read here, and onPayClicked
     * has already required it before showing the dialog.
     */
    @Override
    public void onPayTypeSelected(String s) {
        payType = s.equals("支付宝") ? 1 : 2;
        view.getOnPay(room.getRoomID(), room.getCustID(), payType, buildPayData());
    }

    @Override
    public void onPaymentResult(PaymentBean payment) {
        if (payment == null) return;
        // payType comes from the last onPayTypeSelected, and the title total is the sum of the list at
        // this moment.
        String title = payType == 1 ? "支付宝支付：" : "微信支付:";
        title += totalAmount() + "元";
        view.toQrCodeActivity(payment.getOrderSN(), payment.getQrCode(), title);
    }


    private boolean containsCost(CostAmountBean costAmount) {
        for (CostAmountBean amount : amounts) {
            if (amount.getCostID().equals(costAmount.getCostID())) return true;
        }
        return false;
    }

    /**
     * Sums the totals of all entries as a double; an empty basket gives 0.
     */
    private double totalAmount() {
        double amount = 0;
        for (CostAmountBean costAmount : amounts) {
            amount += costAmount.getTotalAmount();
        }
        return amount;
    }


    /**
     * Produces {"Type":3,"Data":[{"CostID":...,"Amt":...}]} with one Data item per basket entry.
     * On a JSONException the trace is printed and the object built so far is still returned.
     */
    @SuppressLint("DefaultLocale")
    private String buildPayData() {
        JSONObject obj = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (CostAmountBean amount : amounts) {
                JSONObject item = new JSONObject();
                item.put("CostID", amount.getCostID());
                item.put("Amt", amount.getTotalAmount());
                array.put(item);
            }
            obj.put("Type", 3);
            obj.put("Data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONObjectInstrumentation.toString(obj);
    }
}

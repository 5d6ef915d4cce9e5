/*
 * Drives the online fee payment screen. onActivityResult reads the fee ids or fee JSON and the
 * room and customer ids from the Intent, then queryFees sends a Base64 fee list so the view can
 * load the details. onPaymentDetailLoaded stores the formatted amount, and onOrderIdReceived
 * builds the pay payload for doPay. doPay picks a view request by VERSION_TYPE, and
 * onPaymentLoaded or onPayFailed then opens the QR code screen. payType, amount and discount are
 * shared across these callbacks, so the detail has to load before a payment result is handled.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Linepayment.PaymentBean;
import tw.pelrolio.android.bean.Linepayment.PaymentDetailBean;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentContract;
import tw.pelrolio.android.util.CommonUtils;

// 线上缴费界面
public class PaymentPresenter implements PaymentContract.PaymentPresenter {

    private final PaymentContract.PaymentView view;
    /**
     * 1 and 2 select the two radio icons in onPayMethodChanged; payType 1 also picks the Alipay
     * label in the titles, and any other value gets the WeChat label.
     */
    private int payType;
    /**
     * Set only in doPay, from its first argument; onPaymentLoaded subtracts it from amount.
     */
    private double discount;
    /**
     * amount holds the "%.2f" text set by onPaymentDetailLoaded and starts as ""; feesJson is the
     * only string the constructor leaves null.
     */
    private String amount, costTitle, feesId, feesJson, roomId, custId;
    /**
     * Flipped by payType 3 independently of payType, and only shown through setImOther.
     */
    private boolean otherPay;

    public PaymentPresenter(PaymentContract.PaymentView view) {
        this.view = view;
        payType = 1;
        amount = "";
        costTitle = "";
        feesId = "";
        roomId = "";
        custId = "";
        otherPay = false;
    }

    /**
     * 读取传入参数并初始化界面
     *
     * @param data
     */
    @Override
    public void onActivityResult(Intent data) {
        // Every extra may be absent, which leaves the field null; later uses go through
        // CommonUtils.isBlank or fall back to "" for the ids.
        costTitle = data.getStringExtra("costTitle");
        feesId = data.getStringExtra("mFeesID");
        feesJson = data.getStringExtra("mFeesJsonObject");
        roomId = data.getStringExtra("mRoomID");
        custId = data.getStringExtra("mCustID");
        // The exit is only scheduled one second out, so the action bar, listeners and queryFees
        // still run in the meantime.
        if (CommonUtils.isBlank(feesId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initListener();
        queryFees();
    }

    // 将费项组装为 Base64 编码的 json 并查询费用信息
    private void queryFees() {
        try {
            // This is a prefix match, so any VERSION_TYPE starting with "dajia" forwards the
            // "Data" array from the passed JSON. A blank feesJson falls through to building the
            // list from feesId.
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("dajia") && !CommonUtils.isBlank(feesJson)) {  // 工行 //传过来的是json
                JSONObject mjson = new JSONObject(feesJson);
                JSONArray mJSONArray = mjson.getJSONArray("Data");
                String mStr1 = mJSONArray.toString();
                // Base64.DEFAULT adds line breaks in long output; the view receives the text
                // exactly as encoded.
                mStr1 = Base64.encodeToString(mStr1.getBytes(), Base64.DEFAULT);
                view.getQueryFeesInfo(CommonUtils.isBlank(roomId) ? "" : roomId, CommonUtils.isBlank(custId) ? "" : custId, mStr1);
            } else {  // 其他
                if (!CommonUtils.isBlank(feesId)) {
                    String mStrs = "";
                    // For feesId "a,b", each pass serialises [{"FeesID":"a"}], strips the brackets
                    // and appends a comma. That gives {"FeesID":"a"},{"FeesID":"b"}, which the
                    // rewrap below turns into [{"FeesID":"a"},{"FeesID":"b"}].
                    if (feesId.contains(",")) {
                        String array[] = feesId.split(",");
                        for (String aList : array) {
                            JSONArray mArray = new JSONArray();
                            JSONObject mJSONObject = new JSONObject();
                            mJSONObject.put("FeesID", aList);
                            mArray.put(mJSONObject);
                            mStrs += (mArray.toString()).substring(1, (mArray.toString()).length() - 1) + ",";
                        }
                    } else {
                        JSONArray mArray1 = new JSONArray();
                        JSONObject mJSONObject1 = new JSONObject();
                        mJSONObject1.put("FeesID", feesId);
                        mArray1.put(mJSONObject1);
                        // A single id keeps its brackets, and its one-key object has no comma, so
                        // the rewrap below leaves it alone.
                        mStrs = mArray1.toString();
                    }
                    // The rewrap only fires for the multi-id form: it drops the trailing comma and
                    // adds the outer brackets.
                    if (!CommonUtils.isBlank(mStrs) && mStrs.contains(",")) {
                        mStrs = "[" + mStrs.substring(0, mStrs.length() - 1) + "]";
                    }
                    Log.e("查看dataBase前", mStrs);
                    String mDatabase = Base64.encodeToString(mStrs.getBytes(), Base64.DEFAULT);
                    view.getQueryFeesInfo(CommonUtils.isBlank(roomId) ? "" : roomId, CommonUtils.isBlank(custId) ? "" : custId, mDatabase);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed feesJson lands here, so no query is sent.
            view.showMsg("参数错误");
        }
    }

    /**
     * 选择支付方式
     *
     * @param payType 支付方式
     */
    @Override
    public void onPayMethodChanged(int payType) {
        // 3 is a separate checkbox rather than a third radio choice, so toggling it keeps the
        // current payType.
        if (payType == 3) {
            otherPay = !otherPay;
            view.setImOther(otherPay);
        } else {
            this.payType = payType;
            switch (payType) {
                case 1:
                    view.setImAlipayResource(R.mipmap.radio_button_checked);
                    view.setImWechatResource(R.mipmap.radio_button_unchecked);
                    break;
                case 2:
                    view.setImAlipayResource(R.mipmap.radio_button_unchecked);
                    view.setImWechatResource(R.mipmap.radio_button_checked);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onOrderIdReceived(String orderID) {
        // With no usable feesJson, the payload is rebuilt from feesId using the key "FeesId". For
        // "a,b" this gives {"Type": 1, "Data":[{"FeesId":"a"},{"FeesId":"b"}]}.
        if (CommonUtils.isBlank(feesJson) || feesJson.equals("{}")) {
            StringBuilder mArrayStrs = new StringBuilder();
            try {
                if (feesId.contains(",")) {
                    String array[] = feesId.split(",");
                    for (String aList : array) {
                        JSONArray mArray = new JSONArray();
                        JSONObject mJSONObject = new JSONObject();
                        mJSONObject.put("FeesId", aList);
                        mArray.put(mJSONObject);
                        mArrayStrs.append((mArray.toString()).substring(1, (mArray.toString()).length() - 1)).append(",");
                    }
                } else {
                    JSONArray mArray1 = new JSONArray();
                    JSONObject mJSONObject1 = new JSONObject();
                    mJSONObject1.put("FeesId", feesId);
                    mArray1.put(mJSONObject1);
                    mArrayStrs = new StringBuilder(mArray1.toString());
                }
            } catch (JSONException e) {
                // On a JSON error "[]" is used; it has no comma, so the rewrap below leaves it as
                // an empty Data array.
                mArrayStrs = new StringBuilder("[]");
            }
            if (!CommonUtils.isBlank(mArrayStrs.toString()) && mArrayStrs.toString().contains(",")) {
                mArrayStrs = new StringBuilder(("[" + mArrayStrs.substring(0, mArrayStrs.length() - 1) + "]"));// 最后一个， 去除掉
            }
            StringBuilder mJsonStringItem = new StringBuilder("{\"Type\": 1, \"Data\":");
            mJsonStringItem.append(mArrayStrs).append("}");
            // The order id is passed as doPay's first argument, which doPay parses as the
            // discount.
            doPay(orderID, mJsonStringItem.toString());
        } else {
            doPay(orderID, feesJson);
        }
    }

    /**
     * 按版本发起支付请求
     *
     * @param dizkhu
     * @param mJsonStringItem
     */
    private void doPay(String dizkhu, String mJsonStringItem) {
        // Blank gives 0; otherwise the text must parse as a double, or this throws
        // NumberFormatException.
        discount = CommonUtils.isBlank(dizkhu) ? 0 : Double.parseDouble(dizkhu);
        // This is an exact match, unlike the startsWith checks elsewhere, so only the literal
        // "dajia" takes the ICBC request.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
            case "anju":
                view.postOnPayAnJu(
                        CommonUtils.isBlank(roomId) ? "" : roomId,
                        CommonUtils.isBlank(custId) ? "" : custId,
                        payType,
                        30,
                        mJsonStringItem
                );
                break;
            case "dajia":// 工行支付请求
                view.postOnPayICBC(
                        CommonUtils.isBlank(roomId) ? "" : roomId,
                        CommonUtils.isBlank(custId) ? "" : custId,
                        payType,
                        30,
                        mJsonStringItem,
                        CommonUtils.isBlank(dizkhu) ? "" : dizkhu
                );
                break;
            case "zhangtai":
            case "zhangtai_test":
            case "fuhai":
            case "bangsheng":
                view.postOnPayZT(
                        CommonUtils.isBlank(roomId) ? "" : roomId,
                        CommonUtils.isBlank(custId) ? "" : custId,
                        payType,
                        30,
                        mJsonStringItem
                );
                break;
            case "zhuodu":
            case "zhuodu_test":
                view.postOnPayZD(
                        CommonUtils.isBlank(roomId) ? "" : roomId,
                        CommonUtils.isBlank(custId) ? "" : custId,
                        mJsonStringItem
                );
                break;
            // Instead of posting a request, fayan opens its own QR screen with a "method: amount
            // 元" title, and passes roomId and custId without blanking.
            case "fayan":
                String amount = (payType == 1 ? "支付宝支付：" : "微信支付:") + this.amount + "元";
                view.toFYQrCodeActivity(
                        amount,
                        roomId,
                        custId,
                        mJsonStringItem
                );
                break;
            default:
                view.postOnPay(
                        CommonUtils.isBlank(roomId) ? "" : roomId,
                        CommonUtils.isBlank(custId) ? "" : custId,
                        payType, 30,
                        mJsonStringItem
                );
                break;
        }
    }

    /**
     * 显示费用详情
     *
     * @param object
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPaymentDetailLoaded(PaymentDetailBean object) {
        if (object != null) {
            // String.format uses Locale.US, since onPaymentLoaded parses this string back
            // with Double.parseDouble, so it must keep "." as the decimal separator.
            amount = String.format(Locale.US, "%.2f", object.getAmount());
            view.setTvHouseAddrText(object.getCommName());
            view.setTvAmountText(amount);
            String mFeeStateDate = object.getFeesStateDate();
            String mFeeEndDate = object.getFeesEndDate();
            // dajia keeps only the first 7 characters of each date, turning a YYYY-MM-DD value
            // into YYYY-MM; shorter or blank values are shown unchanged.
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("dajia")) {
                if (!CommonUtils.isBlank(mFeeStateDate) && mFeeStateDate.length() > 7) {
                    mFeeStateDate = mFeeStateDate.substring(0, 7);
                }
                if (!CommonUtils.isBlank(mFeeEndDate) && mFeeEndDate.length() > 7) {
                    mFeeEndDate = mFeeEndDate.substring(0, 7);
                }
            }
            view.setTvPaymentDataText("费用期间：" + mFeeStateDate + "至" + mFeeEndDate);
            view.setTvPaymentContentText("( 费用项目：" + object.getCostName() + " )");
        }
    }

    /**
     * 请求支付成功后跳转二维码界面
     *
     * @param object
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPaymentLoaded(PaymentBean object) {
        // Relies on amount already being set by onPaymentDetailLoaded, since parsing the initial
        // "" throws. For example, amount "12.50" with discount 2.5 gives "10.00元".
        if (object != null) {
            // The result of the subtraction is formatted to two decimals. For example, amount "12.50" with
            // discount 0 shows "12.50元".
            String title = (payType == 1 ? "支付宝支付：" : "微信支付:") + String.format(Locale.US, "%.2f", Double.parseDouble(amount) - discount) + "元";
            view.toQrCodeActivity(
                    object.getOrderSN(),
                    object.getQrCode(),
                    title
            );
        }
    }

    /**
     * 显示账单二维码
     *
     * @param code
     */
    @Override
    public void onPayFailed(String code) {
        // Shows the code it receives as a bill QR with an empty order number, labelled with the
        // unreduced amount.
        String title = "账单二维码，使用微信扫一扫查看" + "\n\n账单总金额：" + amount + "元";
        view.toQrCodeActivity(
                "",
                code,
                title
        );
    }
}

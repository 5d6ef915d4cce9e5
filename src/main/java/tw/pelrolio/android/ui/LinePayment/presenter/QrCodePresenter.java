/*
 * Runs the QR code screen after a payment request. onActivityResult reads the title, QR code,
 * order number and bill ids from the Intent, then checks the fields each VERSION_TYPE needs; on
 * failure it shows a message and exits after one second. loadQrImage shows the title and either a
 * fixed image for fayan or a generated QR code with the launcher icon on it. It then calls start,
 * which waits five seconds and asks the view for one order status query. The polling flag, set
 * through onPayStatusChanged, decides whether start schedules anything.
 */
package tw.pelrolio.android.ui.LinePayment.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.google.zxing.WriterException;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.ui.LinePayment.contract.QueryOrderContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.QrCodeUtils;

// 二维码显示界面
public class QrCodePresenter implements QueryOrderContract.QueryOrderPresenter {

    private final QueryOrderContract.QueryOrderView view;
    private String qrCode, orderNo, payTitle, roomId, custId, payDate;
    /**
     * Starts true, so the first start call after the image loads always schedules a query.
     */
    private boolean polling;

    public QrCodePresenter(QueryOrderContract.QueryOrderView view) {
        this.view = view;
        polling = true;
    }

    /**
     * 读取传入参数并初始化界面
     *
     * @param data
     */
    @Override
    public void onActivityResult(Intent data) {
        payTitle = data.getStringExtra("PayTitle");
        qrCode = data.getStringExtra("code");
        orderNo = data.getStringExtra("merOrderNo");
        roomId = data.getStringExtra("mRoomID");
        custId = data.getStringExtra("mCustID");
        payDate = data.getStringExtra("mDate");

        // zhuodu needs only the code, fayan needs room, customer and date but no code, and the
        // rest need both code and order number. Only fayan shows the right-hand action that leads
        // to onQueryClicked.
        switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
            case "zhuodu":
            case "zhuodu_test":
                view.setTvRightVisible(View.GONE);
                if (CommonUtils.isBlank(qrCode)) {
                    view.showMsg("二维码生成失败");
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }, 1000);
                    return;
                }
                break;
            case "fayan":
                view.setTvRightVisible(View.VISIBLE);
                if (CommonUtils.isBlank(roomId) || CommonUtils.isBlank(custId) || CommonUtils.isBlank(payDate)) {
                    view.showMsg("参数错误");
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }, 1000);
                    return;
                }
                break;
            default:
                view.setTvRightVisible(View.GONE);
                if (CommonUtils.isBlank(qrCode) || CommonUtils.isBlank(orderNo)) {
                    view.showMsg("二维码生成失败");
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.exit();
                        }
                    }, 1000);
                    return;
                }
                break;
        }
        view.initActionBar();
        view.initListener();
        loadQrImage();
    }

    /**
     * 加载二维码
     */
    private void loadQrImage() {
        view.setTvPayTitle(payTitle);
        try {
            // fayan shows a fixed Alipay or WeChat image, chosen by whether payTitle contains 支付宝,
            // and never calls start, so it never polls.
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("fayan")) {
                view.setImageUrl(payTitle.contains("支付宝") ?
                        "https://assets.example/images/pay_alipay.jpg" : "https://assets.example/images/pay_wechatpay.jpg");
            } else {

                // A WriterException here skips both setImageBitmap and start, so the screen gets
                // no image and no polling.
                Bitmap blackBitmap = QrCodeUtils.createQrCode(qrCode);
                Bitmap logoBitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.ic_launcher);

                Bitmap target = QrCodeUtils.addLogo(blackBitmap, logoBitmap);

                view.setImageBitmap(target);

                start();
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 延时后查询订单状态
     */
    @Override
    public void start() {
        // Each call schedules one query; a later query only happens if start is called again while
        // polling is still true.
        if (polling) {
            view.run(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The Runnable given to view.run sleeps 5 s, then view.post runs the
                        // query; the switch picks the query call matching the VERSION_TYPE used in
                        // PaymentPresenter.doPay.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            switch (App.getApplication().getString(R.string.VERSION_TYPE)) {
                                case "fuhai":
                                case "zhangtai":
                                case "zhangtai_test":
                                    view.getQueryOrderQmf(orderNo);
                                    break;
                                case "dajia":// 工行
                                    view.getQueryOrderICBC(orderNo);
                                    break;
                                case "zhuodu":
                                case "zhuodu_test":
                                    // zhuodu still waits the 5 s but sends no query.
                                    break;
                                case "anju":
                                    view.getQueryOrderAnJu(orderNo);
                                    break;
                                default:
                                    view.queryOrderStatus(orderNo);
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * @param isListen 是否继续查询订单状态
     */
    @Override
    public void onPayStatusChanged(boolean isListen) {
        // Only checked when start is called, so a query that is already waiting still runs after
        // this is set to false.
        polling = isListen;
    }

    @Override
    public void onQueryClicked() {
        // Sends the room, customer and date read in onActivityResult; fayan is the only case that
        // checks that these are not blank.
        view.getFees(roomId, custId, payDate);
    }
}

package tw.pelrolio.android.bean.Linepayment;

/**
 * Payment order the server opens: its order number and the code the payer scans.
 */
public class PaymentBean {
    private String OrderSN;
    private String QrCode;

    public String getOrderSN() {
        return OrderSN;
    }

    public void setOrderSN(String OrderSN) {
        this.OrderSN = OrderSN;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }
}

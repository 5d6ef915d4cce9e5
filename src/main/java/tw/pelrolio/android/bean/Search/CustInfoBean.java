package tw.pelrolio.android.bean.Search;

/**
 * One customer the exact customer search offers to pick.
 */
public class CustInfoBean {

    private String CustID;
    private String CustName;

    public String getCustID() {
        return CustID;
    }

    public String getCustName() {
        return CustName;
    }
}

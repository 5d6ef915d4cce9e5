package tw.pelrolio.android.bean.Search;

/**
 * One telephone choice of the customer search.
 */
public class TelephoneBean {

    private String MobilePhone;

    public String getMobilePhone() {
        return MobilePhone;
    }
}

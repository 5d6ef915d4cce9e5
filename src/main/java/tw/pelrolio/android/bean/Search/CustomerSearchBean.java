/*
 * Holds one search-list customer as four text fields read through getters; nothing here sets them.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One customer of the customer search list.
 */
public class CustomerSearchBean {

    /**
     * CustID is the one id field; name, room and phone are plain text.
     */
    private String CustID;
    private String CustName;
    private String RoomSign;
    private String MobilePhone;

    public String getCustID() {
        return CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }
}

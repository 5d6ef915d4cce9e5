/*
 * Holds a customer's basic information as fifteen text fields and one list of interests. All are
 * read-only through getters, and no constructor or setter fills them. A field never filled from
 * outside stays null, and the list does too.
 */
package tw.pelrolio.android.bean.Search;

import java.util.List;

/**
 * A customer's basic information.
 */
public class CustomerBasic {

    private String CustName;
    private String CustTypeName;
    private String Sex;
    /**
     * Kept as text, so no date format is checked here.
     */
    private String Birthday;
    private String Nationality;
    private String PaperName;
    private String PaperCode;
    private String MobilePhone;
    private String FixedTel;
    private String Address;
    private String PostCode;
    private String Recipient;
    private String WorkUnit;
    private String Job;
    /**
     * May be null when never filled, so check it before iterating. The getter hands out this list
     * itself, not a copy, so a caller's change to it shows here.
     */
    private List<String> Interests;
    private String Memo;

    public String getCustName() {
        return CustName;
    }

    public String getCustTypeName() {
        return CustTypeName;
    }

    public String getSex() {
        return Sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPaperName() {
        return PaperName;
    }

    public String getPaperCode() {
        return PaperCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getFixedTel() {
        return FixedTel;
    }

    public String getAddress() {
        return Address;
    }

    public String getPostCode() {
        return PostCode;
    }

    public String getRecipient() {
        return Recipient;
    }

    public String getWorkUnit() {
        return WorkUnit;
    }

    public String getJob() {
        return Job;
    }

    public List<String> getInterests() {
        return Interests;
    }

    public String getMemo() {
        return Memo;
    }
}

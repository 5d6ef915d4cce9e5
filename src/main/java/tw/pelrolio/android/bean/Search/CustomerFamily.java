/*
 * Holds one family member of a customer as eleven text fields and a list of interests, all read
 * through getters. Nothing in the class sets them, so any field left unfilled stays null.
 */
package tw.pelrolio.android.bean.Search;

import java.util.List;

/**
 * One family member of a customer.
 */
public class CustomerFamily {

    /**
     * Uses the same room field name as the customer's advance, decoration and housing records.
     */
    private String RoomSign;
    private String MemberName;
    private String RelationshipName;
    private String Sex;
    private String Birthday;
    private String Nationality;
    private String PaperName;
    private String PaperCode;
    private String MobilePhone;
    private String WorkUnit;
    /**
     * May be null when never filled. The getter returns this list itself, not a copy, so a caller
     * that changes it changes this record.
     */
    private List<String> Interests;
    private String Memo;

    public String getRoomSign() {
        return RoomSign;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getRelationshipName() {
        return RelationshipName;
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

    public String getWorkUnit() {
        return WorkUnit;
    }

    public List<String> getInterests() {
        return Interests;
    }

    public String getMemo() {
        return Memo;
    }
}

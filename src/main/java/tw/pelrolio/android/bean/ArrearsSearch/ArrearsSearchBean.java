/*
 * Carries one set of search filters as a mutable bean whose setters accept any value, including
 * null. It is Serializable, and it declares no serialVersionUID, so Java derives one from the
 * class shape. Adding, removing or retyping a field therefore makes older serialized copies
 * unreadable.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;

/**
 * The arrears search filters handed from the search form to the result list.
 */
public class ArrearsSearchBean implements Serializable {
    /**
     * Each filter is kept as an id plus its display text, set separately, so nothing keeps the id
     * and text in step.
     */
    private String CustId;
    private String CustName;
    private String RoomID;
    private String RoomSign;
    private String CarparkID;
    private String CarparkName;
    /**
     * The dates are plain strings with no format or order check, so a FromDate later than ToDate
     * is kept as given.
     */
    private String FromDate;
    private String ToDate;
    /**
     * The two exclusion flags are ints, so they hold 0 until set.
     */
    private int ExcludeUrged;
    private int ExcludeLetter;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String CustId) {
        this.CustId = CustId;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(String CarparkID) {
        this.CarparkID = CarparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String CarparkName) {
        this.CarparkName = CarparkName;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }

    public int getExcludeUrged() {
        return ExcludeUrged;
    }

    public void setExcludeUrged(int ExcludeUrged) {
        this.ExcludeUrged = ExcludeUrged;
    }

    public int getExcludeLetter() {
        return ExcludeLetter;
    }

    public void setExcludeLetter(int ExcludeLetter) {
        this.ExcludeLetter = ExcludeLetter;
    }
}

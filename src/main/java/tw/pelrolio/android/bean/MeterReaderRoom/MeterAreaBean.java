/*
 * xUtils table entity for one meter record, mapped field by field to columns of the MeterAreaBean
 * table and keyed by dbid.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 公区表信息表
 */
@Table(name = "MeterAreaBean")
public class MeterAreaBean {

    /**
     * dbid is the table's id column but has no getter or setter here, so only the database mapping
     * reaches it.
     */
    @Column(name = "dbid", isId = true)
    private long dbid;
    @Column(name = "MeterID")
    private String MeterID;
    @Column(name = "MeterSign")
    private String MeterSign;
    @Column(name = "MeterName")
    private String MeterName;
    /**
     * MeterType and IsReverse are ints in this table, while MeterReaderRoomBean stores the
     * same-named columns as Strings.
     */
    @Column(name = "MeterType")
    private int MeterType;
    /**
     * Ratio is a String, so any numeric use must parse it first.
     */
    @Column(name = "Ratio")
    private String Ratio;
    @Column(name = "IsReverse")
    private int IsReverse;
    @Column(name = "Location")
    private String Location;

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String meterID) {
        MeterID = meterID;
    }

    public String getMeterSign() {
        return MeterSign;
    }

    public void setMeterSign(String meterSign) {
        MeterSign = meterSign;
    }

    public String getMeterName() {
        return MeterName;
    }

    public void setMeterName(String meterName) {
        MeterName = meterName;
    }

    public int getMeterType() {
        return MeterType;
    }

    public void setMeterType(int meterType) {
        MeterType = meterType;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String ratio) {
        Ratio = ratio;
    }

    public int getIsReverse() {
        return IsReverse;
    }

    public void setIsReverse(int isReverse) {
        IsReverse = isReverse;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

}

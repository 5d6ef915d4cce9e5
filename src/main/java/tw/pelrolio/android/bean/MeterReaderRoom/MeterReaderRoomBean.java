/*
 * Holds one meter reading record that is both an xUtils row of the MeterReaderRoomBean table and
 * an Android Parcelable, so the same object can be stored locally and passed between components.
 * Almost every value is kept as a String, including degrees, dosages, price and amount. Only dbid,
 * BuildSNum and IsWaitUpload have other types. writeToParcel and the Parcel constructor move the
 * fields in one fixed order, and CREATOR rebuilds instances from that stream. getEndDegree is the
 * only accessor that alters a value on the way out.
 */
package tw.pelrolio.android.bean.MeterReaderRoom;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.util.CommonUtils;

/**
 * 抄表信息javabean
 */
@Table(name = "MeterReaderRoomBean")

public class MeterReaderRoomBean implements Parcelable {
    /**
     * @Column 插入表字段注解name属性为映射的字段名
     */
    @Column(name = "dbid", isId = true, autoGen = true)
    private long dbid;
    @Column(name = "MeterID")
    private String MeterID;
    @Column(name = "MeterSign")
    private String MeterSign;
    @Column(name = "MeterName")
    private String MeterName;
    /**
     * MeterType is a String here, unlike the int in MeterAreaBean and MeterReadBean.
     */
    @Column(name = "MeterType")
    private String MeterType;
    @Column(name = "Ratio")
    private String Ratio;
    @Column(name = "OwnerCustID")
    private String OwnerCustID;
    @Column(name = "OwnerCustName")
    private String OwnerCustName;
    @Column(name = "RoomID")
    private String RoomID;
    @Column(name = "RoomSign")
    private String RoomSign;
    /**
     * BuildSNum is the only int column. It is written with writeInt and must be read with readInt
     * at the same position.
     */
    @Column(name = "BuildSNum")
    private int BuildSNum;
    @Column(name = "UnitSNum")
    private String UnitSNum;
    @Column(name = "FloorSNum")
    private String FloorSNum;
    @Column(name = "RestID")
    private String RestID;
    /**
     * ListDate and MeterDate are plain Strings with no parsing here, so their format is whatever
     * the setter was given.
     */
    @Column(name = "ListDate")
    private String ListDate;
    @Column(name = "MeterDate")
    private String MeterDate;
    /**
     * StartDegree, EndDegree and the dosage, price and amount fields below are Strings. Any
     * calculation has to parse them and handle empty or non-numeric text.
     */
    @Column(name = "StartDegree")
    private String StartDegree;
    @Column(name = "EndDegree")
    private String EndDegree;
    @Column(name = "Dosage")
    private String Dosage;
    @Column(name = "OldDosage")
    private String OldDosage;
    @Column(name = "ExtraDosage")
    private String ExtraDosage;
    @Column(name = "TotalDosage")
    private String TotalDosage;
    @Column(name = "Price")
    private String Price;
    @Column(name = "Amount")
    private String Amount;
    @Column(name = "MeterHint")
    private String MeterHint;
    /**
     * IsAudit and IsReverse are Strings here, so checks on them compare text rather than numbers
     * or booleans.
     */
    @Column(name = "IsAudit")
    private String IsAudit;
    @Column(name = "IsReverse")
    private String IsReverse;
    /**
     * thisEnd, newStartDegree and newEndDegree are Strings that nothing here derives from
     * StartDegree or EndDegree. They change only through their setters.
     */
    @Column(name = "thisEnd")
    private String thisEnd;
    @Column(name = "newStartDegree")
    private String newStartDegree;
    @Column(name = "newEndDegree")
    private String newEndDegree;

    /**
     * IsWaitUpload is the only boolean column. It is also parcelled, so its flag survives both
     * storage and hand-off between components.
     */
    @Column(name = "IsWaitUpload")
    private boolean IsWaitUpload;

    /**
     * ThisExtraDosage, MeterSource and MeterPerson are declared between accessors but sit last in
     * the parcel order, after IsWaitUpload. Any new field needs matching writes and reads in both
     * parcel methods.
     */
    @Column(name = "ThisExtraDosage")
    private String ThisExtraDosage;

    public String getThisExtraDosage() {
        return ThisExtraDosage;
    }

    public void setThisExtraDosage(String thisExtraDosage) {
        ThisExtraDosage = thisExtraDosage;
    }

    @Column(name = "MeterSource")
    private String MeterSource;

    public String getMeterSource() {
        return MeterSource;
    }

    public void setMeterSource(String meterSource) {
        MeterSource = meterSource;
    }

    @Column(name = "MeterPerson")
    private String MeterPerson;

    public String getMeterPerson() {
        return MeterPerson;
    }

    public void setMeterPerson(String meterPerson) {
        MeterPerson = meterPerson;
    }

    /**
     * Because of autoGen, xUtils generates dbid on insert. It also travels through the parcel, so
     * a copy rebuilt from a Parcel keeps the same id.
     */
    public long getDbid() {
        return dbid;
    }

    public void setDbid(long dbid) {
        this.dbid = dbid;
    }

    public String getMeterID() {
        return MeterID;
    }

    public void setMeterID(String MeterID) {
        this.MeterID = MeterID;
    }

    public String getMeterSign() {
        return MeterSign;
    }

    public void setMeterSign(String MeterSign) {
        this.MeterSign = MeterSign;
    }

    public String getMeterName() {
        return MeterName;
    }

    public void setMeterName(String MeterName) {
        this.MeterName = MeterName;
    }

    public String getMeterType() {
        return MeterType;
    }

    public void setMeterType(String MeterType) {
        this.MeterType = MeterType;
    }

    public String getRatio() {
        return Ratio;
    }

    public void setRatio(String Ratio) {
        this.Ratio = Ratio;
    }

    public String getOwnerCustID() {
        return OwnerCustID;
    }

    public void setOwnerCustID(String OwnerCustID) {
        this.OwnerCustID = OwnerCustID;
    }

    public String getOwnerCustName() {
        return OwnerCustName;
    }

    public void setOwnerCustName(String OwnerCustName) {
        this.OwnerCustName = OwnerCustName;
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

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int BuildSNum) {
        this.BuildSNum = BuildSNum;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String UnitSNum) {
        this.UnitSNum = UnitSNum;
    }

    public String getFloorSNum() {
        return FloorSNum;
    }

    public void setFloorSNum(String FloorSNum) {
        this.FloorSNum = FloorSNum;
    }

    public String getRestID() {
        return RestID;
    }

    public void setRestID(String RestID) {
        this.RestID = RestID;
    }

    public String getListDate() {
        return ListDate;
    }

    public void setListDate(String ListDate) {
        this.ListDate = ListDate;
    }

    public String getMeterDate() {
        return MeterDate;
    }

    public void setMeterDate(String MeterDate) {
        this.MeterDate = MeterDate;
    }

    public String getStartDegree() {
        return StartDegree;
    }

    public void setStartDegree(String StartDegree) {
        this.StartDegree = StartDegree;
    }

    /**
     * When CommonUtils.isBlank reports the stored value blank, "0" is returned instead. The field
     * keeps its blank value, and writeToParcel writes that raw field, not this result.
     */
    public String getEndDegree() {
        return CommonUtils.isBlank(EndDegree) ? "0" : EndDegree;
    }

    public void setEndDegree(String EndDegree) {
        this.EndDegree = EndDegree;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String Dosage) {
        this.Dosage = Dosage;
    }

    public String getOldDosage() {
        return OldDosage;
    }

    public void setOldDosage(String OldDosage) {
        this.OldDosage = OldDosage;
    }

    public String getExtraDosage() {
        return ExtraDosage;
    }

    public void setExtraDosage(String ExtraDosage) {
        this.ExtraDosage = ExtraDosage;
    }

    public String getTotalDosage() {
        return TotalDosage;
    }

    public void setTotalDosage(String TotalDosage) {
        this.TotalDosage = TotalDosage;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getMeterHint() {
        return MeterHint;
    }

    public void setMeterHint(String MeterHint) {
        this.MeterHint = MeterHint;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String IsAudit) {
        this.IsAudit = IsAudit;
    }

    public String getIsReverse() {
        return IsReverse;
    }

    public void setIsReverse(String IsReverse) {
        this.IsReverse = IsReverse;
    }

    public String getThisEnd() {
        return thisEnd;
    }

    public void setThisEnd(String thisEnd) {
        this.thisEnd = thisEnd;
    }

    public String getNewStartDegree() {
        return newStartDegree;
    }

    public void setNewStartDegree(String newStartDegree) {
        this.newStartDegree = newStartDegree;
    }

    public String getNewEndDegree() {
        return newEndDegree;
    }

    public void setNewEndDegree(String newEndDegree) {
        this.newEndDegree = newEndDegree;
    }

    /**
     * The accessors drop the Is prefix, so the getter is isWaitUpload and the setter is
     * setWaitUpload.
     */
    public boolean isWaitUpload() {
        return IsWaitUpload;
    }

    public void setWaitUpload(boolean waitUpload) {
        IsWaitUpload = waitUpload;
    }

    /**
     * Leaves every field at its default, so callers create an empty record and fill it through the
     * setters.
     */
    public MeterReaderRoomBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back one for one.
        // Adding, dropping or reordering a write without the same change there shifts every later
        // value. For example, without the MeterName write, the reader would put MeterType's text
        // into MeterName and Ratio's text into MeterType.
        dest.writeLong(this.dbid);
        dest.writeString(this.MeterID);
        dest.writeString(this.MeterSign);
        dest.writeString(this.MeterName);
        dest.writeString(this.MeterType);
        dest.writeString(this.Ratio);
        dest.writeString(this.OwnerCustID);
        dest.writeString(this.OwnerCustName);
        dest.writeString(this.RoomID);
        dest.writeString(this.RoomSign);
        dest.writeInt(this.BuildSNum);
        dest.writeString(this.UnitSNum);
        dest.writeString(this.FloorSNum);
        dest.writeString(this.RestID);
        dest.writeString(this.ListDate);
        dest.writeString(this.MeterDate);
        dest.writeString(this.StartDegree);
        dest.writeString(this.EndDegree);
        dest.writeString(this.Dosage);
        dest.writeString(this.OldDosage);
        dest.writeString(this.ExtraDosage);
        dest.writeString(this.TotalDosage);
        dest.writeString(this.Price);
        dest.writeString(this.Amount);
        dest.writeString(this.MeterHint);
        dest.writeString(this.IsAudit);
        dest.writeString(this.IsReverse);
        dest.writeString(this.thisEnd);
        dest.writeString(this.newStartDegree);
        dest.writeString(this.newEndDegree);
        // The flag is written as byte 1 for true and 0 for false.
        dest.writeByte(this.IsWaitUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.ThisExtraDosage);
        dest.writeString(this.MeterSource);
        dest.writeString(this.MeterPerson);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. It is protected, so outside code
     * builds instances through CREATOR. readString returns null where a null String was written,
     * so null fields stay null.
     */
    protected MeterReaderRoomBean(Parcel in) {
        this.dbid = in.readLong();
        this.MeterID = in.readString();
        this.MeterSign = in.readString();
        this.MeterName = in.readString();
        this.MeterType = in.readString();
        this.Ratio = in.readString();
        this.OwnerCustID = in.readString();
        this.OwnerCustName = in.readString();
        this.RoomID = in.readString();
        this.RoomSign = in.readString();
        this.BuildSNum = in.readInt();
        this.UnitSNum = in.readString();
        this.FloorSNum = in.readString();
        this.RestID = in.readString();
        this.ListDate = in.readString();
        this.MeterDate = in.readString();
        this.StartDegree = in.readString();
        this.EndDegree = in.readString();
        this.Dosage = in.readString();
        this.OldDosage = in.readString();
        this.ExtraDosage = in.readString();
        this.TotalDosage = in.readString();
        this.Price = in.readString();
        this.Amount = in.readString();
        this.MeterHint = in.readString();
        this.IsAudit = in.readString();
        this.IsReverse = in.readString();
        this.thisEnd = in.readString();
        this.newStartDegree = in.readString();
        this.newEndDegree = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.IsWaitUpload = in.readByte() != 0;
        this.ThisExtraDosage = in.readString();
        this.MeterSource = in.readString();
        this.MeterPerson = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the bean from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray makes typed arrays for
     * array reads.
     */
    public static final Creator<MeterReaderRoomBean> CREATOR = new Creator<MeterReaderRoomBean>() {
        @Override
        public MeterReaderRoomBean createFromParcel(Parcel source) {
            return new MeterReaderRoomBean(source);
        }

        @Override
        public MeterReaderRoomBean[] newArray(int size) {
            return new MeterReaderRoomBean[size];
        }
    };
}

/*
 * Plain data holder for one meter's reading fields, with only getters and setters. It has no table
 * mapping and no Parcelable or Serializable support, so it cannot be stored through xUtils or put
 * into an Intent as it stands.
 */
package tw.pelrolio.android.bean.MeterRead;

/**
 * 抄表房间信息javabean
 */

public class MeterReadBean {

    /**
     * MeterID is a long here, whereas MeterAreaBean and MeterReaderRoomBean hold it as a String,
     * so copying between them needs a conversion.
     */
    private long MeterID;
    private String MeterSign;
    private String RoomSign;
    private String MeterName;
    private String BoxNumber;
    private String InstallLocation;
    /**
     * MeterType is an int code, and MeterTypeName holds text separately. The bean does not keep
     * the two in step.
     */
    private int MeterType;
    private String MeterTypeName;
    private String MeterBoxID;
    private String MeterBoxName;
    /**
     * InitAmount and LastEndDegree are floats, while Dosage, EndDegree and TotalDosage are
     * Strings. Arithmetic across them needs parsing first.
     */
    private float InitAmount;
    private String Dosage;
    private float LastEndDegree;
    private String EndDegree;
    private String TotalDosage;
    /**
     * IsPublic is a raw int with no boolean accessor, and the getter returns it unchanged.
     */
    private int IsPublic;

    public float getLastEndDegree() {
        return LastEndDegree;
    }

    /**
     * The parameter names differ from the capitalized fields, so plain assignment reaches the
     * field without this.
     */
    public void setLastEndDegree(float lastEndDegree) {
        LastEndDegree = lastEndDegree;
    }

    public long getMeterID() {
        return MeterID;
    }

    public void setMeterID(long meterID) {
        MeterID = meterID;
    }

    public String getMeterSign() {
        return MeterSign;
    }

    public void setMeterSign(String meterSign) {
        MeterSign = meterSign;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getMeterName() {
        return MeterName;
    }

    public void setMeterName(String meterName) {
        MeterName = meterName;
    }

    public String getBoxNumber() {
        return BoxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        BoxNumber = boxNumber;
    }

    public String getInstallLocation() {
        return InstallLocation;
    }

    public void setInstallLocation(String installLocation) {
        InstallLocation = installLocation;
    }

    public int getMeterType() {
        return MeterType;
    }

    public void setMeterType(int meterType) {
        MeterType = meterType;
    }

    public String getMeterTypeName() {
        return MeterTypeName;
    }

    public void setMeterTypeName(String meterTypeName) {
        MeterTypeName = meterTypeName;
    }

    public String getMeterBoxID() {
        return MeterBoxID;
    }

    public void setMeterBoxID(String meterBoxID) {
        MeterBoxID = meterBoxID;
    }

    public String getMeterBoxName() {
        return MeterBoxName;
    }

    public void setMeterBoxName(String meterBoxName) {
        MeterBoxName = meterBoxName;
    }

    public float getInitAmount() {
        return InitAmount;
    }

    public void setInitAmount(float initAmount) {
        InitAmount = initAmount;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public String getEndDegree() {
        return EndDegree;
    }

    public void setEndDegree(String endDegree) {
        EndDegree = endDegree;
    }

    public String getTotalDosage() {
        return TotalDosage;
    }

    public void setTotalDosage(String totalDosage) {
        TotalDosage = totalDosage;
    }

    public int getIsPublic() {
        return IsPublic;
    }

    public void setIsPublic(int isPublic) {
        IsPublic = isPublic;
    }

}

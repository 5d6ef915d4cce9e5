/*
 * Serializable record of one type entry holding codes, names, a parent code, flags, two limits and
 * per-entry options. It is built either with the no-arg constructor and filled through setters, or
 * in one call through the twenty-argument constructor, which copies each argument into its field
 * unchanged. Flags are stored in two forms: IsTreeRoot and IsEnabled are Strings, while IsTousu,
 * IsUploadPictures and IsEditFinishNum are ints, so each must be compared in its own form.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class JhReportTypeBean implements Serializable {
    /**
     * dbId is a boxed Long and stays null until set, while the int and double fields start at 0
     * and 0.0.
     */
    private Long dbId;
    private String BigTypeID;//大类ID
    private String CorpTypeID;
    private String TypeCode;
    private String TypeName;
    private String IsTreeRoot;
    private String IsEnabled;
    /**
     * PrentTypeCode is plain text; this class does not look up or check any entry it names.
     */
    private String PrentTypeCode;
    private String TypeID;
    /**
     * RatedWorkHour and KPIRatio are Strings, not numbers; nothing here parses them, so a caller
     * doing arithmetic must convert them and handle null or non-numeric text.
     */
    private String RatedWorkHour;
    private String KPIRatio;
    private String TypeMemo;
    private String ReserveHint;
    private String FullTypeName;
    private int IsTousu;
    /**
     * DealLimit and DealLimit2 are independent doubles; no relation between them is enforced.
     */
    private double DealLimit;
    private double DealLimit2;
    private int IsUploadPictures;//报修类型分类 是否可以上传图片视频字段
    private String CommID;
    private int IsEditFinishNum;//0：否，1：是

    public int getIsEditFinishNum() {
        return IsEditFinishNum;
    }

    public void setIsEditFinishNum(int isEditFinishNum) {
        IsEditFinishNum = isEditFinishNum;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public int getIsUploadPictures() {
        return IsUploadPictures;
    }

    public void setIsUploadPictures(int isUploadPictures) {
        IsUploadPictures = isUploadPictures;
    }

    public double getDealLimit2() {
        return DealLimit2;
    }

    public void setDealLimit2(double dealLimit2) {
        DealLimit2 = dealLimit2;
    }

    public double getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(double dealLimit) {
        DealLimit = dealLimit;
    }

    public int getIsTousu() {
        return IsTousu;
    }

    public void setIsTousu(int isTousu) {
        IsTousu = isTousu;
    }

    public String getFullTypeName() {
        return FullTypeName;
    }

    public void setFullTypeName(String fullTypeName) {
        FullTypeName = fullTypeName;
    }

    public String getReserveHint() {
        return ReserveHint;
    }

    public void setReserveHint(String reserveHint) {
        ReserveHint = reserveHint;
    }

    public String getTypeMemo() {
        return TypeMemo;
    }

    public void setTypeMemo(String typeMemo) {
        TypeMemo = typeMemo;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    public void setKPIRatio(String KPIRatio) {
        // The parameter has the field's exact name, so this. is required; without it the parameter
        // would be assigned to itself and the field would not change.
        this.KPIRatio = KPIRatio;
    }

    public String getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(String ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getPrentTypeCode() {
        return PrentTypeCode;
    }

    public void setPrentTypeCode(String prentTypeCode) {
        PrentTypeCode = prentTypeCode;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getIsTreeRoot() {
        return IsTreeRoot;
    }

    public void setIsTreeRoot(String isTreeRoot) {
        IsTreeRoot = isTreeRoot;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String corpTypeID) {
        CorpTypeID = corpTypeID;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Arguments follow field order except bigTypeID, which comes last although BigTypeID is
     * declared second; many neighbouring parameters are Strings, so a swapped argument still
     * compiles, and callers should match by name.
     */
    public JhReportTypeBean(Long dbId, String corpTypeID, String typeCode, String typeName, String isTreeRoot, String isEnabled, String prentTypeCode, String typeID, String ratedWorkHour, String KPIRatio, String typeMemo, String reserveHint, String fullTypeName, int isTousu, double dealLimit, double dealLimit2, int isUploadPictures, String commID, int isEditFinishNum, String bigTypeID) {
        this.dbId = dbId;
        CorpTypeID = corpTypeID;
        TypeCode = typeCode;
        TypeName = typeName;
        IsTreeRoot = isTreeRoot;
        IsEnabled = isEnabled;
        PrentTypeCode = prentTypeCode;
        TypeID = typeID;
        RatedWorkHour = ratedWorkHour;
        this.KPIRatio = KPIRatio;
        TypeMemo = typeMemo;
        ReserveHint = reserveHint;
        FullTypeName = fullTypeName;
        IsTousu = isTousu;
        DealLimit = dealLimit;
        DealLimit2 = dealLimit2;
        IsUploadPictures = isUploadPictures;
        CommID = commID;
        IsEditFinishNum = isEditFinishNum;
        this.BigTypeID = bigTypeID;
    }

    /**
     * Leaves every field at its default, so setters must fill the object afterwards.
     */
    public JhReportTypeBean() {
    }

    public String getBigTypeID() {
        return BigTypeID;
    }

    public void setBigTypeID(String bigTypeID) {
        this.BigTypeID = bigTypeID;
    }
}

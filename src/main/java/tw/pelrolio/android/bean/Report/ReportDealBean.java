/*
 * Holds one incident handling record in forty-three mutable fields and implements
 * java.io.Serializable so it can be written with standard Java object serialization. Callers build
 * it either with the all-arguments constructor, which assigns every field once in declaration
 * order, or with the empty constructor followed by setters. dbId is a boxed Long and may stay
 * null, while CommID and the other numeric fields are primitives that default to 0. The accessors
 * do no validation, so the field comments that mark values as non-empty are not enforced by any
 * code here.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and bytes written by the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class ReportDealBean implements Serializable {
    /**
     * dbId is a boxed Long, so it can be null before a value is assigned, unlike the primitive
     * CommID below.
     */
    private Long dbId;//描述: 主键id
    private String IncidentID;//描述: 事件id
    private String IncidentNum;//描述: 事件编号
    private String IncidentContent;//描述: 事件内容
    private String IncidentPlace;//描述: 事件位置
    private String IncidentSource;//描述: 事件来源
    private String IncidentMan;//描述: 事件联系人
    /**
     * CommID is a primitive long, so an unset value reads as 0 and cannot be null.
     */
    private long CommID;//描述: 小区id 不为空
    private String CommName;//描述: 小区名称 不为空
    /**
     * BuildSNum and DispType are ints with no range check, so any integer, including negatives, is
     * stored as given.
     */
    private int BuildSNum;//描述: 楼栋数量
    private String CustName;//描述: 客户名字
    private String AdmiDate;//描述: 进场时间
    private String BigCorpTypeID;//描述: 事件大类id 不为空
    private String BigCorpTypeCode;//描述: 大类代码 不为空
    private int DispType;//描述: 事件或工单
    private String DispMan;//描述: 派单人
    private String CoordinateNum;//描述: 坐标点
    private String RoomSign;//描述: 房间区域id 不为空
    private String RoomName;//描述: 号台
    private String RegionalID;//描述: 区域id
    private String RegionalPlace;//描述: 区域名称
    private String Phone;//描述: 电话
    private String BigTypeName;//描述: 事件大类名称
    private String SmallTypeName;//描述: 事件小类名称
    private String IncidentDate;//描述: 事件时间
    private String ReserveDate;//描述: 最后预约时间
    /**
     * ReserveLimit and DealLimit are floats that default to 0.0f; the constructor accepts int
     * arguments for them through ordinary widening conversion.
     */
    private float ReserveLimit;//描述: 预约期限
    private float DealLimit;//描述: 标准处理时限
    private int IsTouSu;//描述: 是否是投诉，0:不是投诉 1：是投诉
    private String ReceivingDate;//描述: 接单时间
    /**
     * ArriveData is spelled this way in the field and both accessors (getArriveData,
     * setArriveData), so a rename must change all three.
     */
    private String ArriveData;//描述: 到场时间
    private String Duty;//描述: 责任人代码
    private String DealManCode;//描述: 事件处理人代码
    private String DispDate;//描述: 结单时间
    private String AccomplishFilePath;//描述: 完成附件地址
    private String SmallCorpTypeCode;//描述: 小类代码 不为空
    private String SmallCorpTypeID;//描述: 事件小类id 不为空
    private String DealInfo;//描述: 处理详情
    /**
     * OverDue is a String, not a boolean, so its getter can return null or any text and callers
     * must handle both.
     */
    private String OverDue;//描述: 是否延期，可能为空
    /**
     * signUserPath starts with a lower-case letter while the other fields do not; the accessors
     * are getSignUserPath and setSignUserPath, and the constructor assigns it through
     * this.signUserPath.
     */
    private String signUserPath;
    private String SignatoryConfirmImg;
    /**
     * CanDeal and IncidentLevel are plain ints stored as given, defaulting to 0 when the no-arg
     * constructor is used and no setter is called.
     */
    private int CanDeal;
    private int IncidentLevel;

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    public int getCanDeal() {
        return CanDeal;
    }

    public void setCanDeal(int canDeal) {
        CanDeal = canDeal;
    }

    public String getSignatoryConfirmImg() {
        return SignatoryConfirmImg;
    }

    public void setSignatoryConfirmImg(String signatoryConfirmImg) {
        SignatoryConfirmImg = signatoryConfirmImg;
    }

    public String getSignUserPath() {
        return signUserPath;
    }

    public void setSignUserPath(String signUserPath) {
        this.signUserPath = signUserPath;
    }

    public String getOverDue() {
        return OverDue;
    }

    public void setOverDue(String overDue) {
        OverDue = overDue;
    }

    public String getDealInfo() {
        return DealInfo;
    }

    public void setDealInfo(String dealInfo) {
        DealInfo = dealInfo;
    }

    public String getSmallCorpTypeID() {
        return SmallCorpTypeID;
    }

    public void setSmallCorpTypeID(String smallCorpTypeID) {
        SmallCorpTypeID = smallCorpTypeID;
    }

    public String getSmallCorpTypeCode() {
        return SmallCorpTypeCode;
    }

    public void setSmallCorpTypeCode(String smallCorpTypeCode) {
        SmallCorpTypeCode = smallCorpTypeCode;
    }

    public String getAccomplishFilePath() {
        return AccomplishFilePath;
    }

    public void setAccomplishFilePath(String accomplishFilePath) {
        AccomplishFilePath = accomplishFilePath;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public float getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public float getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(float reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String smallTypeName) {
        SmallTypeName = smallTypeName;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String bigCorpTypeCode) {
        BigCorpTypeCode = bigCorpTypeCode;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getAdmiDate() {
        return AdmiDate;
    }

    public void setAdmiDate(String admiDate) {
        AdmiDate = admiDate;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public long getCommID() {
        return CommID;
    }

    public void setCommID(long commID) {
        CommID = commID;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    /**
     * Returns the boxed value, which may be null; assigning the result directly to a primitive
     * long unboxes it and throws NullPointerException in that case.
     */
    public Long getDbId() {
        return dbId;
    }

    /**
     * Accepts null, which leaves the record without a dbId; nothing here assigns one
     * automatically.
     */
    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    /**
     * Takes all forty-three fields positionally, in exactly the order they are declared, and
     * assigns each one once. Many neighbouring parameters share a type, for example
     * incidentContent and incidentPlace, or roomSign and roomName, so swapping two at a call site
     * still compiles but stores each value in the wrong field.
     */
    public ReportDealBean(Long dbId, String incidentID, String incidentNum, String incidentContent, String incidentPlace,
                          String incidentSource, String incidentMan, long commID, String commName, int buildSNum,
                          String custName, String admiDate, String bigCorpTypeID, String bigCorpTypeCode, int dispType,
                          String dispMan, String coordinateNum, String roomSign, String roomName, String regionalID,
                          String regionalPlace, String phone, String bigTypeName, String smallTypeName, String incidentDate,
                          String reserveDate, float reserveLimit, float dealLimit, int isTouSu, String receivingDate,
                          String arriveData, String duty, String dealManCode, String dispDate, String accomplishFilePath, String smallCorpTypeCode,
                          String smallCorpTypeID, String dealInfo, String overDue, String signUserPath, String signatoryConfirmImg,int canDeal,int incidentLevel) {
        // dbId is assigned with this. because the parameter has the same name as the field; the
        // capitalised fields need no prefix because their parameters are spelled in lower case.
        this.dbId = dbId;
        IncidentID = incidentID;
        IncidentNum = incidentNum;
        IncidentContent = incidentContent;
        IncidentPlace = incidentPlace;
        IncidentSource = incidentSource;
        IncidentMan = incidentMan;
        CommID = commID;
        CommName = commName;
        BuildSNum = buildSNum;
        CustName = custName;
        AdmiDate = admiDate;
        BigCorpTypeID = bigCorpTypeID;
        BigCorpTypeCode = bigCorpTypeCode;
        DispType = dispType;
        DispMan = dispMan;
        CoordinateNum = coordinateNum;
        RoomSign = roomSign;
        RoomName = roomName;
        RegionalID = regionalID;
        RegionalPlace = regionalPlace;
        Phone = phone;
        BigTypeName = bigTypeName;
        SmallTypeName = smallTypeName;
        IncidentDate = incidentDate;
        ReserveDate = reserveDate;
        ReserveLimit = reserveLimit;
        DealLimit = dealLimit;
        IsTouSu = isTouSu;
        ReceivingDate = receivingDate;
        ArriveData = arriveData;
        Duty = duty;
        DealManCode = dealManCode;
        DispDate = dispDate;
        AccomplishFilePath = accomplishFilePath;
        SmallCorpTypeCode = smallCorpTypeCode;
        SmallCorpTypeID = smallCorpTypeID;
        DealInfo = dealInfo;
        OverDue = overDue;
        // signUserPath is the other parameter that shadows its field exactly, so it also needs
        // this., and without it the field would never be set.
        this.signUserPath = signUserPath;
        SignatoryConfirmImg = signatoryConfirmImg;
        CanDeal = canDeal;
        IncidentLevel = incidentLevel;
    }

    /**
     * Declaring the all-arguments constructor removes Java's implicit no-arg constructor, so this
     * empty one is what callers use to start a record and fill it through setters. It leaves every
     * reference field null and every primitive 0.
     */
    public ReportDealBean() {
    }
}

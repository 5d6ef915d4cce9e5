/*
 * Holds one warning or incident record as a flat set of private fields, each reached through a
 * public getter and setter pair that reads or replaces the field directly with no checks or
 * conversion. Nothing links the fields to each other, so any subset may be filled in any order;
 * unset String fields stay null and unset numeric fields stay 0. Times are kept as plain text
 * exactly as set, and the three limit values are numbers of differing width. Because the class is
 * Serializable, an instance can be passed or stored whole through Java serialization.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the stream
 * version from the class shape; adding, removing or retyping a field changes that value, and
 * previously serialized instances then fail to deserialize.
 */
public class ReportWarningBean implements Serializable{

    /**
     * Kept as an int rather than a boolean, so any value, not just 0 or 1, can be stored; an
     * instance where it was never set reads 0.
     */
    private int IsTouSu;//是否投诉
    private String IncidentID;
    private String IncidentNum;
    private String OrganName;//机构名
    private int CommID;//案场ID
    private String CommName;//案场名称
    private String IncidentMan;//客户姓名
    private String IncidentMode;//事件模式
    /**
     * Like every other time field here, this is a String stored as given; no parsing or format
     * check happens, so callers must agree on the format and do any date comparison themselves.
     */
    private String IncidentDate;//预警时间
    private String IncidentPlace;//投诉事件发生地
    private String IncidentContent;//投诉事件描述
    private String Phone;//客户电话
    private String DispDate;
    private String ReserveDate;//预约看房时间
    private String ReceivingDate;//顾问接单时间
    private String ArriveData;//顾问到达时间
    private String FinishDate;//成交时间
    private String CloseTime;//结案时间
    private String DispMan;//确认接待顾问
    private String DispManMobile;//确认接待顾问电话
    private String DealMan;//经理处理人
    private String DealManMobile;//经理处理人电话
    private String FinishUser;//客服回访人员
    private String FinishManMobile;//客服回访人员电话
    private String CloseUser;//经理结案人员
    private String CloseManMobile;//经理结案人员电话
    private String ReplyMan;//预警回复人
    private String ReplyManMobile;//预警回复人电话
    private String ReplyContent;//预警回复内容
    private String ReplyDate;//预警回复时间
    private String DealSituation;//预警处理情况
    /**
     * Only this limit is a double while the other two are float, so copying it into DealLimit or
     * ReplyLimit needs a cast and may lose precision; for example 0.1 as a double is not equal to
     * 0.1f widened back to double.
     */
    private double DispLimit;//分配时效
    private float DealLimit;//经理处理规格
    private float ReplyLimit;//预警回复时效
    private String RegionalPlace;//区域地点
    private String RoomSign;//房屋标识
    private String IncidentDealStateName;//处理状态名称
    private String IncidentSource;//事件来源
    private String TypeName;//类型
    private String RoomName;//房屋名称

    /**
     * Getters return the stored value as is, null included, so callers that display these fields
     * need their own null handling.
     */
    public String getIncidentID() {
        return IncidentID;
    }

    /**
     * Field names start with a capital letter and parameters with a lowercase one, which is why
     * the bare assignment reaches the field; every setter here relies on this, and renaming a
     * parameter to the field's exact name would make the line assign the parameter to itself and
     * leave the field unchanged.
     */
    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispManMobile() {
        return DispManMobile;
    }

    public void setDispManMobile(String dispManMobile) {
        DispManMobile = dispManMobile;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    public String getDealManMobile() {
        return DealManMobile;
    }

    public void setDealManMobile(String dealManMobile) {
        DealManMobile = dealManMobile;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public String getFinishManMobile() {
        return FinishManMobile;
    }

    public void setFinishManMobile(String finishManMobile) {
        FinishManMobile = finishManMobile;
    }

    public String getCloseUser() {
        return CloseUser;
    }

    public void setCloseUser(String closeUser) {
        CloseUser = closeUser;
    }

    public String getCloseManMobile() {
        return CloseManMobile;
    }

    public void setCloseManMobile(String closeManMobile) {
        CloseManMobile = closeManMobile;
    }

    public String getReplyMan() {
        return ReplyMan;
    }

    public void setReplyMan(String replyMan) {
        ReplyMan = replyMan;
    }

    public String getReplyManMobile() {
        return ReplyManMobile;
    }

    public void setReplyManMobile(String replyManMobile) {
        ReplyManMobile = replyManMobile;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public double getDispLimit() {
        return DispLimit;
    }

    public void setDispLimit(double dispLimit) {
        DispLimit = dispLimit;
    }

    public float getDealLimit() {
        return DealLimit;
    }

    /**
     * Takes a float, so a double argument such as the literal 1.5 must be cast or written as 1.5f.
     */
    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public float getReplyLimit() {
        return ReplyLimit;
    }

    public void setReplyLimit(float replyLimit) {
        ReplyLimit = replyLimit;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getIncidentDealStateName() {
        return IncidentDealStateName;
    }

    public void setIncidentDealStateName(String incidentDealStateName) {
        IncidentDealStateName = incidentDealStateName;
    }

    /**
     * Returns the raw int, so callers test it by value rather than as a flag.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    /**
     * Declared after the accessors but still an ordinary instance field, so default serialization
     * includes it like the others; it reads 0 until set.
     */
    private int IncidentLevel;

    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }
}

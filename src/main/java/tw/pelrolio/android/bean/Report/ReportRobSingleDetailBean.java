/*
 * Holds the details of one incident record as plain mutable fields, each with a getter and setter
 * that store and return values unchanged. Most values, including identifiers, dates, images and
 * several status fields, are kept as text. The class code, dispatch channel, complaint flag, level
 * and rating are primitive ints, and the response limit is a float. No method validates, parses or
 * converts anything, so the code lists in the field notes are not enforced here.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 报事单个详情
 * 返回结果
 */

public class ReportRobSingleDetailBean {
    /**
     * 报事guid
     */
    private String IncidentID;
    /**
     * 小区编号
     */
    private String CommID;
    /**
     * 客户guid
     */
    private String CustID;
    /**
     * 房产guid
     */
    private String RoomID;
    /**
     * 报事分类：
     * 1.新增报事待审核
     * 2.数据录入待分配;
     * 3.任务下达待执行;
     * 4.问题制定待审核;
     * 5.维修完工待执行;
     * 6.二次维修待执行;
     * 7.费用录入待审核;
     * 8.客户评价待处理;
     * 9.审核关闭待处理;
     * 10.已作废的报事;
     * 11.逻辑删除的报事Guid;
     * 15.正在维修的报事;
     * 16.所有未完成的报事;
     * 17.所有已完成的报事;
     * 18.正在处理的报事;
     * 19.计算响应时限的报事
     */
    private int DrClass;
    /**
     * 报事编号
     */
    private String IncidentNum;
    /**
     * 报事位置
     */
    private String IncidentPlace;
    /**
     * 报事人
     */
    private String IncidentMan;
    /**
     * 报事时间
     */
    private String IncidentDate;
    /**
     * 响应时限
     */
    private float DealLimit;
    /**
     * 报事内容
     */
    private String IncidentContent;
    /**
     * 预约时间
     */
    private String ReserveDate;
    /**
     * 预约时间
     */
    private int ReserveLimit;
    /**
     * 电话
     */
    private String Phone;
    /**
     * 派单方式
     * 1.网络;2.电话;3.面对面;4.短信；5.公众号
     * 6.微信小程序；7.微信接口；8.业主APP；
     */
    private int DispType;
    /**
     * 登记人
     */
    private String DispMan;
    /**
     * 登记时间
     */
    private String DispDate;
    /**
     * 联系时间
     */
    private String CoordinateNum;
    /**
     * 处理情况：1.处理完成；2.暂时解决；3.不属于维修
     */
    private String DealSituation;
    /**
     * 处理状态：
     * 0.报事；1.已派单；WorkFlowName();
     */
    private String DealState;
    /**
     * 报事描述
     */
    private String IncidentMemo;
    /**
     * 结构段编号
     */
    private String RegionalID;
    /**
     * 结构段位置
     */
    private String RegionalPlace;
    /**
     * 设施编号
     */
    private String DeviceID;
    /**
     * 是否有接单
     */
    private String IsReceipt;
    /**
     * 接单人姓名
     */
    private String ReceiptUserName;
    /**
     * 报事图片
     */
    private String IncidentImgs;
    /**
     * 报事来源
     */
    private String IncidentSource;
    /**
     * 报事大类Guid
     */
    private String BigCorpTypeID;
    /**
     * 报事小类Guid
     */
    private String FineCorpTypeID;
    /**
     * 报事大类名
     */
    private String BigTypeName;
    /**
     * 报事小类名
     */
    private String FineTypeName;
    /**
     * 接单时间
     */
    private String ReceivingDate;
    /**
     * 预计到达时间
     */
    private String ArriveData;

    /**
     * 房间编号
     */
    private String RoomSign;

    /**
     * 房间名称
     */
    private String RoomName;
    /**
     * 客户名称
     */
    private String CustName;

    /**
     * 是否投诉：
     * 1.投诉
     * 2.非投诉
     */
    private int IsTouSu;

    /**
     * 等级
     */
    private int IncidentLevel;

    /**
     * 评价级别
     * 1:满意,2:基本满意3:不满意
     */
    private int IsFee;

    /**
     * 工作任务
     */
    private String Duty;
    /**
     * 设施名称
     */
    private String EquipmentName;
    /**
     * 位置
     */
    private String LocalePosition;
    /**
     * 功能
     */
    private String LocaleFunction;

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    /**
     * CommID is a String here, as in the deal-user bean, but an int in the fee-standard bean.
     * Passing it between them needs conversion such as Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    /**
     * DrClass accepts any int. The listed codes skip 12 to 14, and an unset record reads as 0,
     * which is not in the list, so code branching on it needs a default case.
     */
    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    /**
     * DealLimit is the only floating-point field here. A value such as 0.1 is stored
     * approximately, so exact equality checks on it can fail where a tolerance or rounding would
     * not.
     */
    public float getDealLimit() {
        return DealLimit;
    }

    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    /**
     * ReserveDate is text while ReserveLimit is an int. They are set separately, and nothing ties
     * one to the other.
     */
    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * The channel code is not checked against the listed values 1 to 8, and an unset record reads
     * as 0.
     */
    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    /**
     * DealSituation and DealState are Strings even though their notes list numeric codes.
     * Comparisons must use text, such as "1".equals(value), and an unset value is null rather than
     * 0.
     */
    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String dealState) {
        DealState = dealState;
    }

    public String getIncidentMemo() {
        return IncidentMemo;
    }

    public void setIncidentMemo(String incidentMemo) {
        IncidentMemo = incidentMemo;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    /**
     * IsReceipt is text rather than an int like IsTouSu, so a check on it compares strings and may
     * see null.
     */
    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    public String getReceiptUserName() {
        return ReceiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        ReceiptUserName = receiptUserName;
    }

    /**
     * The image data is one String, and this class neither splits nor validates it.
     */
    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    /**
     * Category IDs and category names are separate fields set independently, so updating an ID
     * does not update its name.
     */
    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    /**
     * ArriveData, like the other time fields, is a String with no parsing here, so its format is
     * whatever the setter was given.
     */
    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    /**
     * RoomSign, RoomName and CustName are set apart from RoomID and CustID, so nothing keeps these
     * names in step with the IDs.
     */
    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    /**
     * The notes list 1 for complaint and 2 for non-complaint. A primitive int defaults to 0, so an
     * unset record is neither value, and a test for 1 alone will treat it as not a complaint.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    /**
     * Duty, EquipmentName, LocalePosition and LocaleFunction are free text stored as given, with
     * empty and null kept distinct.
     */
    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getLocalePosition() {
        return LocalePosition;
    }

    public void setLocalePosition(String localePosition) {
        LocalePosition = localePosition;
    }

    public String getLocaleFunction() {
        return LocaleFunction;
    }

    public void setLocaleFunction(String localeFunction) {
        LocaleFunction = localeFunction;
    }

    /**
     * IsFee is an int whose notes give 1 to 3. An unset record reads as 0, which is outside that
     * range.
     */
    public int getIsFee() {
        return IsFee;
    }

    public void setIsFee(int isFee) {
        IsFee = isFee;
    }

    /**
     * IncidentLevel has no documented range and is returned exactly as stored.
     */
    public int getIncidentLevel() {
        return IncidentLevel;
    }

    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }
}

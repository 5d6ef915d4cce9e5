/*
 * Holds the details of one report or repair work order and carries them between Android components
 * as a Parcelable. The fields are plain storage, read and replaced through matching getter and
 * setter pairs that do no checking or conversion. To send the bean, writeToParcel writes its
 * fields one after another into a Parcel. To receive it, CREATOR calls the protected Parcel
 * constructor, which reads the fields back in the same sequence and with the same types. That
 * shared sequence is the only contract between the two methods, so any field added, removed or
 * retyped must change both lists at the same position.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Does nothing beyond storing fields and parceling them. No field is final, so every holder of one
 * instance sees changes made through its setters. A bean rebuilt from a Parcel is a separate
 * instance, so later changes to it do not reach the sender's object.
 */
public class ReportDealDetailBean implements Parcelable {

    /**
     * 所属项目
     */
    private String OrganName;

    /**
     * 报事报修编号
     */
    private String IncidentID;

    /**
     * 小区CODE
     */
    private String CommID;

    /**
     * 客户ID
     */
    private String CustID;

    /**
     * 房间CODE
     */
    private String RoomID;

    /**
     * 缓急
     */
    private int DrClass;

    /**
     * 报事报修单号
     */
    private String IncidentNum;

    /**
     * 报事地点
     */
    private String IncidentPlace;

    /**
     * 输单人
     */
    private String IncidentMan;

    /**
     * 报事日期
     */
    private String IncidentDate;

    /**
     * 处理期限
     */
    private float DealLimit;

    /**
     * 报事内容
     */
    private String IncidentContent;

    /**
     * 首页列表上的预约日期，做串联第三方软件用。
     */
    private String ReserveDate;

    /**
     * 指给哪个时间段，串联第三方软件的用的。6=上午、7=下午、8=晚上、-1=不限
     */
    private int ReserveLimit;

    /**
     * 欠款金额,
     */
    private float DueAmount;

    /**
     * 业主联系电话
     */
    private String Phone;

    /**
     * 调度类型: 0=新单待派工；12=待签收；17=协调单
     */
    private int DispType;

    /**
     * 调度人
     */
    private String DispMan;

    /**
     * 调度时间
     */
    private String DispDate;

    /**
     * 处理员工
     */
    private String DealMan;

    /**
     * 协助人姓名，多个逗号分割
     */
    private String Assistant;

    /**
     * 被指派的处理员工平台工号
     */
    private String DealManCode;

    /**
     * 协助人工号，多个逗号分割
     */
    private String AssistantUserCode;

    /**
     * 协调单号
     */
    private String CoordinateNum;

    /**
     * 处理情况
     */
    private String DealSituation;

    /**
     * 处理状态
     */
    private String DealState;

    /**
     * 摘要初始给
     */
    private String IncidentMemo;

    /**
     * 片区ID
     */
    private String RegionalID;

    /**
     * 片区地点(片区名)
     */
    private String RegionalPlace;

    /**
     * 设备ID
     */
    private String DeviceID;

    /**
     * 是否已回执:0=未回执1=已提交回执
     */
    private String IsReceipt;

    /**
     * 回执人真实姓名
     */
    private String ReceiptUserName;

    /**
     * 报修图片地址
     */
    private String IncidentImgs;

    /**
     * 处理后图片
     */
    private String ProcessIncidentImgs;

    /**
     * 签单（的图片）
     */
    private String SignatoryImg;

    /**
     * 报事来源
     */
    private String IncidentSource;

    /**
     * 大分类编号
     */
    private String BigCorpTypeCode;

    /**
     * 大分类所在的表主键ID
     */
    private String BigCorpTypeID;

    /**
     * 小分类所在的表主键ID
     */
    private String FineCorpTypeID;

    /**
     * 小分类编号
     */
    private String FineCorpTypeCode;

    /**
     * 大分类名称
     */
    private String BigTypeName;

    /**
     * 小分类名称
     */
    private String FineTypeName;

    /**
     * 引导信息
     */
    private String GuideContent;

    /**
     * 签收日期（日期不为空串或者null则代表该单已签收）
     */
    private String ReceivingDate;

    /**
     * 员工到达时间
     */
    private String ArriveData;

    /**
     * 房屋ID
     */
    private String RoomSign;

    /**
     * 户型名
     */
    private String RoomName;

    /**
     * 缴费记录用
     */
    private String CustName;

    /**
     * 维修投诉 0=否 1=是
     */
    private int IsTouSu;

    /**
     * 当前工单责任部门
     */
    private String Duty;

    /**
     * 额定工时
     */
    private double RatedWorkHour;

    /**
     * 已耗工时
     */
    private double RatedWorkHourNumber;

    /**
     * KPI比例
     */
    private String KPIRatio;

    /**
     * 逾期原因（关闭投诉单处使用的）
     */
    private String OverdueReason;

    /**
     * 1=已关闭 0=未关闭
     */
    private String IsClose;

    /**
     * 关闭时的处理情况
     */
    private String CloseSituation;

    /**
     * 关闭单的类型 为1是正常关闭,0是非正常关闭
     */
    private String CloseType;

    /**
     * 关闭单的员工ID
     */
    private String CloseUserCode;

    /**
     * 关闭单非正常原因
     */
    private String NoNormalCloseReasons;

    /**
     * 关闭单时间
     */
    private String CloseTime;

    /**
     * 设备ID
     */
    private String EqId;

    /**
     * 报事单关联的设备名（设备主键）
     */
    private String EquipmentName;

    /**
     * 跟进图片
     */
    private String FollowImgs;

    /**
     * 到场确认图片
     */
    private String ArriveConfirmImgs;

    /**
     * 所属小区名
     */
    private String CommName;

    /**
     * 公司名称
     */
    private String TypeName;

    /**
     * 是否收费
     */
    private int IsFee;

    /**
     * 调度类型名称
     */
    private String DispTypeState;

    /**
     * 派工/协调单状态
     */
    private String State;

    /**
     * 报事回复
     */
    private String IncidentReply;

    /**
     * 回复期限
     */
    private int ReplyLimit;

    /**
     * 回复人
     */
    private String ReplyMan;

    /**
     * 回复时间
     */
    private String ReplyDate;

    /**
     * 调度时-派工单的考核天数（截止期限）
     */
    private float DispLimit;

    /**
     * 处理员工的手机号
     */
    private String DealManMobiles;

    /**
     * 报修投诉 - 回复中 - 服务质量选择
     */
    private String IncidentServiceQuality;

    /**
     * 主单结束时间
     */
    private String MainEndDate;

    /**
     * 报修投诉 - 客户评语传回
     */
    private String CustComments;

    /**
     * 报修投诉 - 投诉时选择的原因 多个逗号分割
     */
    private String Reasons;

    /**
     * 投诉单，报事渠道，审核时使用
     */
    private String IncidentMode;

    /**
     * 投诉单，处理人
     */
    private String FinishUser;

    /**
     * 结束时是否收费
     */
    private int HasFees;

    /**
     * 业主签字
     */
    private String SignatoryConfirmImg;

    /**
     * 关闭单的员工名字
     */
    private String CloseUserName;

    /**
     * 结束日期
     */
    private String FinishDate;

    /**
     * 是否结束 1=是 0=否
     */
    private String IsFinish;

    /**
     * 是否需要业主点击-确认服务 0=否 1=是
     */
    private int NeedCustomerConfirm;

    /**
     * 是否在展中的处理单打印签单的电子版 0=不可以 1=可以
     */
    private int CanTransmit;

    /**
     * 调度 - 调度备注
     */
    private String DispRemarks;

    /**
     * 客服人员 - 前台到场确认 - 选填：电话告知处理情况（客户接电话的地点）
     * 小区固定地点：办公室，营业厅，会所，景室。
     * 自定义的：自己输入的
     */
    private String LocalePosition;

    /**
     * 客服人员 - 前台到场确认 - 选填：电话告知处理情况（功能）
     * 下次回访，第三方报修，前台自处理，已处理完毕
     */
    private String LocaleFunction;

    /**
     * 业主 - 结束处理 - 选填：结束处理是否必须上传一张图片
     * 0=不需要 1=需要
     */
    private int FinishMustTaskPhoto;

    /**
     * 业主 - 到场确认 - 必填：到场确认时，是否必须上传一张照片
     * 0=不需上传 1=需要上传
     */
    private int ArriveMustTakePhoto;

    /**
     * 业主 - 结束处理 - 业主真实选择的取决于子女三方，电子图片还是纸质图片
     */
    private String IncidentDealSelectImgMode;

    /**
     * 当IsNeedCall是1时，用来代表优先级。Low，Normal，High，Urgent
     * 0,1,2,3
     */
    private int IncidentLevel;

    /**
     * 是否必须电话告知业主才能结束单子
     * 如果是1，则APP端会弹出充满提示词：请电话告知业主处理情况
     * 如果是0，则结束处理
     */
    private int IsCalled;

    /**
     * 是否显示电话号码确定预约单（如果前端装修报修会进行该赋值） 0=不显示，1=显示
     */
    private int IsConfirmReserveDate;

    /**
     * 是否需要电话给业主，如果需要则IncidentLevel有值，如果不需要则IncidentLevel没值(为0)
     */
    private int IsNeedCall;

    /**
     * Leaves every String null and every number at 0 (0.0 for the float and double fields). A
     * fresh bean therefore reads as DispType 0, IsTouSu 0 and IncidentLevel 0 until setters fill
     * it.
     */
    public ReportDealDetailBean() {
    }

    /**
     * Rebuilds the bean by reading values in the exact sequence that writeToParcel writes them. A
     * Parcel stores no field names, so only position and read type tie a value to its field. One
     * missing or extra read shifts every read after it.
     */
    protected ReportDealDetailBean(Parcel in) {
        // readString returns null for a value written from a null String, so null fields come back
        // as null and do not turn into empty strings.
        OrganName = in.readString();
        IncidentID = in.readString();
        CommID = in.readString();
        CustID = in.readString();
        RoomID = in.readString();
        // DrClass is the first int in the stream. Reading it with readString instead of readInt
        // would misread it and push every later field out of place.
        DrClass = in.readInt();
        IncidentNum = in.readString();
        IncidentPlace = in.readString();
        IncidentMan = in.readString();
        IncidentDate = in.readString();
        // DealLimit travels as a 4-byte float, so it must pair with writeFloat. Reading the same
        // bytes with readInt would return the raw bit pattern instead of the number.
        DealLimit = in.readFloat();
        IncidentContent = in.readString();
        ReserveDate = in.readString();
        // readInt keeps the sign, so a ReserveLimit of -1 written on one side comes back as -1 on
        // the other.
        ReserveLimit = in.readInt();
        // DueAmount is a float on both sides. Widening it to double in only one of the two lists
        // would read 8 bytes where 4 were written.
        DueAmount = in.readFloat();
        Phone = in.readString();
        DispType = in.readInt();
        DispMan = in.readString();
        DispDate = in.readString();
        DealMan = in.readString();
        Assistant = in.readString();
        DealManCode = in.readString();
        AssistantUserCode = in.readString();
        CoordinateNum = in.readString();
        DealSituation = in.readString();
        DealState = in.readString();
        IncidentMemo = in.readString();
        RegionalID = in.readString();
        RegionalPlace = in.readString();
        DeviceID = in.readString();
        // IsReceipt is a String even though it holds a 0 or 1 flag, unlike int flags such as
        // IsTouSu. Changing its Java type means changing this read and the matching write
        // together.
        IsReceipt = in.readString();
        ReceiptUserName = in.readString();
        IncidentImgs = in.readString();
        ProcessIncidentImgs = in.readString();
        SignatoryImg = in.readString();
        IncidentSource = in.readString();
        BigCorpTypeCode = in.readString();
        BigCorpTypeID = in.readString();
        FineCorpTypeID = in.readString();
        FineCorpTypeCode = in.readString();
        BigTypeName = in.readString();
        FineTypeName = in.readString();
        GuideContent = in.readString();
        // ReceivingDate is read back as the same text that was written, with no date parsing on
        // either side.
        ReceivingDate = in.readString();
        ArriveData = in.readString();
        RoomSign = in.readString();
        RoomName = in.readString();
        CustName = in.readString();
        // IsTouSu is read as an int between two String fields. Its type must stay in step with
        // writeInt in writeToParcel.
        IsTouSu = in.readInt();
        Duty = in.readString();
        // The two work-hour values are the only 8-byte doubles and sit next to each other. Because
        // they share a type, swapping their order in only one list would silently swap their
        // values with no error.
        RatedWorkHour = in.readDouble();
        RatedWorkHourNumber = in.readDouble();
        KPIRatio = in.readString();
        OverdueReason = in.readString();
        // IsClose, CloseType and IsFinish are String flags. A value such as "1" arrives as text,
        // so callers must compare it with equals.
        IsClose = in.readString();
        CloseSituation = in.readString();
        CloseType = in.readString();
        CloseUserCode = in.readString();
        NoNormalCloseReasons = in.readString();
        CloseTime = in.readString();
        EqId = in.readString();
        EquipmentName = in.readString();
        FollowImgs = in.readString();
        ArriveConfirmImgs = in.readString();
        CommName = in.readString();
        TypeName = in.readString();
        // IsFee is an int flag, while IsClose, IsReceipt and IsFinish are Strings. Each read type
        // here follows the declared Java type, not the meaning of the flag.
        IsFee = in.readInt();
        DispTypeState = in.readString();
        State = in.readString();
        IncidentReply = in.readString();
        // ReplyLimit is an int, but DispLimit a few reads below is a float like DealLimit. Each
        // limit field has its own type, and that type must match its write.
        ReplyLimit = in.readInt();
        ReplyMan = in.readString();
        ReplyDate = in.readString();
        DispLimit = in.readFloat();
        DealManMobiles = in.readString();
        IncidentServiceQuality = in.readString();
        MainEndDate = in.readString();
        CustComments = in.readString();
        Reasons = in.readString();
        IncidentMode = in.readString();
        FinishUser = in.readString();
        // HasFees is an int read, paired with writeInt. It is stored apart from IsFee, so the two
        // flags can hold different values.
        HasFees = in.readInt();
        SignatoryConfirmImg = in.readString();
        CloseUserName = in.readString();
        FinishDate = in.readString();
        IsFinish = in.readString();
        // NeedCustomerConfirm and CanTransmit are adjacent ints. A change of order in only one
        // list would swap these flags silently.
        NeedCustomerConfirm = in.readInt();
        CanTransmit = in.readInt();
        DispRemarks = in.readString();
        LocalePosition = in.readString();
        LocaleFunction = in.readString();
        FinishMustTaskPhoto = in.readInt();
        ArriveMustTakePhoto = in.readInt();
        IncidentDealSelectImgMode = in.readString();
        // The last four values are all ints, in the order IncidentLevel, IsCalled,
        // IsConfirmReserveDate, IsNeedCall. Because they share a type, reordering them on one side
        // only would mix up the flags without any failure.
        IncidentLevel = in.readInt();
        IsCalled = in.readInt();
        IsConfirmReserveDate = in.readInt();
        // IsNeedCall is the last value read. A field added after it needs its read appended here
        // and its write appended at the end of writeToParcel.
        IsNeedCall = in.readInt();
    }

    /**
     * Android looks up a public static field with exactly the name CREATOR when it rebuilds a
     * Parcelable, for example from an Intent extra or a Bundle. Renaming this field or reducing
     * its visibility breaks that lookup.
     */
    public static final Creator<ReportDealDetailBean> CREATOR = new Creator<ReportDealDetailBean>() {
        @Override
        public ReportDealDetailBean createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which is the single place where the
            // read order is defined.
            return new ReportDealDetailBean(in);
        }

        @Override
        public ReportDealDetailBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls. The framework then fills
            // it when it reads a typed array of beans.
            return new ReportDealDetailBean[size];
        }
    };

    /**
     * This accessor and all the ones below it return or replace the field directly. Null strings,
     * empty strings and any int or float value pass through without checks.
     */
    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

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
     * Returns 0 on a bean that was never set, which is the same as an explicitly stored 0.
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

    public float getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(float dueAmount) {
        DueAmount = dueAmount;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Returns the raw int code. DispTypeState holds a separate text label, and nothing in this
     * class keeps the two in step when either one is set.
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

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String dealMan) {
        DealMan = dealMan;
    }

    /**
     * Holds several names separated by commas. In Java, "".split(",") gives one empty element, not
     * zero, so callers that split this value must handle an empty string on their own.
     */
    public String getAssistant() {
        return Assistant;
    }

    public void setAssistant(String assistant) {
        Assistant = assistant;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String dealManCode) {
        DealManCode = dealManCode;
    }

    /**
     * Holds several user codes separated by commas, next to the names in Assistant. Nothing here
     * checks that the two lists have the same number of entries or the same order.
     */
    public String getAssistantUserCode() {
        return AssistantUserCode;
    }

    public void setAssistantUserCode(String assistantUserCode) {
        AssistantUserCode = assistantUserCode;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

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
     * Returns a String, so checking for the submitted state means "1".equals(getIsReceipt()).
     * Using == would compare object identity, not text.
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

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    public String getProcessIncidentImgs() {
        return ProcessIncidentImgs;
    }

    public void setProcessIncidentImgs(String processIncidentImgs) {
        ProcessIncidentImgs = processIncidentImgs;
    }

    public String getSignatoryImg() {
        return SignatoryImg;
    }

    public void setSignatoryImg(String signatoryImg) {
        SignatoryImg = signatoryImg;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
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

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String fineCorpTypeCode) {
        FineCorpTypeCode = fineCorpTypeCode;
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

    public String getGuideContent() {
        return GuideContent;
    }

    public void setGuideContent(String guideContent) {
        GuideContent = guideContent;
    }

    /**
     * Returns the stored text unchanged, and it may be null or empty. Either value can arrive
     * through the setter or through the Parcel.
     */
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
     * Returns an int flag, unlike the String flags IsReceipt and IsClose. Here a check is a
     * numeric comparison such as getIsTouSu() == 1.
     */
    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    /**
     * RatedWorkHour and RatedWorkHourNumber are separate doubles. This class derives neither one
     * from the other.
     */
    public double getRatedWorkHour() {
        return RatedWorkHour;
    }

    public void setRatedWorkHour(double ratedWorkHour) {
        RatedWorkHour = ratedWorkHour;
    }

    public double getRatedWorkHourNumber() {
        return RatedWorkHourNumber;
    }

    public void setRatedWorkHourNumber(double ratedWorkHourNumber) {
        RatedWorkHourNumber = ratedWorkHourNumber;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. Without it, the assignment
     * would set the parameter to itself and leave the field unchanged.
     */
    public void setKPIRatio(String KPIRatio) {
        this.KPIRatio = KPIRatio;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String overdueReason) {
        OverdueReason = overdueReason;
    }

    /**
     * Returns "1" or "0" as text, or null if never set. Callers should put the constant first in
     * equals so that a null value does not throw.
     */
    public String getIsClose() {
        return IsClose;
    }

    public void setIsClose(String isClose) {
        IsClose = isClose;
    }

    public String getCloseSituation() {
        return CloseSituation;
    }

    public void setCloseSituation(String closeSituation) {
        CloseSituation = closeSituation;
    }

    public String getCloseType() {
        return CloseType;
    }

    public void setCloseType(String closeType) {
        CloseType = closeType;
    }

    public String getCloseUserCode() {
        return CloseUserCode;
    }

    public void setCloseUserCode(String closeUserCode) {
        CloseUserCode = closeUserCode;
    }

    public String getNoNormalCloseReasons() {
        return NoNormalCloseReasons;
    }

    public void setNoNormalCloseReasons(String noNormalCloseReasons) {
        NoNormalCloseReasons = noNormalCloseReasons;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    /**
     * EqId and DeviceID are independent fields. Setting one leaves the other as it was, and both
     * travel separately through the Parcel.
     */
    public String getEqId() {
        return EqId;
    }

    public void setEqId(String eqId) {
        EqId = eqId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getFollowImgs() {
        return FollowImgs;
    }

    public void setFollowImgs(String followImgs) {
        FollowImgs = followImgs;
    }

    public String getArriveConfirmImgs() {
        return ArriveConfirmImgs;
    }

    public void setArriveConfirmImgs(String arriveConfirmImgs) {
        ArriveConfirmImgs = arriveConfirmImgs;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    /**
     * IsFee and HasFees are separate int flags. Setting one does not update the other.
     */
    public int getIsFee() {
        return IsFee;
    }

    public void setIsFee(int isFee) {
        IsFee = isFee;
    }

    public String getDispTypeState() {
        return DispTypeState;
    }

    public void setDispTypeState(String dispTypeState) {
        DispTypeState = dispTypeState;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getIncidentReply() {
        return IncidentReply;
    }

    public void setIncidentReply(String incidentReply) {
        IncidentReply = incidentReply;
    }

    /**
     * Returns an int, while the other limit fields DealLimit and DispLimit are floats. A value
     * like 1.5 fits only in those two.
     */
    public int getReplyLimit() {
        return ReplyLimit;
    }

    public void setReplyLimit(int replyLimit) {
        ReplyLimit = replyLimit;
    }

    public String getReplyMan() {
        return ReplyMan;
    }

    public void setReplyMan(String replyMan) {
        ReplyMan = replyMan;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    /**
     * Returns the float exactly as stored. The Parcel round trip keeps it bit for bit, with no
     * rounding.
     */
    public float getDispLimit() {
        return DispLimit;
    }

    public void setDispLimit(float dispLimit) {
        DispLimit = dispLimit;
    }

    public String getDealManMobiles() {
        return DealManMobiles;
    }

    public void setDealManMobiles(String dealManMobiles) {
        DealManMobiles = dealManMobiles;
    }

    public String getIncidentServiceQuality() {
        return IncidentServiceQuality;
    }

    public void setIncidentServiceQuality(String incidentServiceQuality) {
        IncidentServiceQuality = incidentServiceQuality;
    }

    public String getMainEndDate() {
        return MainEndDate;
    }

    public void setMainEndDate(String mainEndDate) {
        MainEndDate = mainEndDate;
    }

    public String getCustComments() {
        return CustComments;
    }

    public void setCustComments(String custComments) {
        CustComments = custComments;
    }

    public String getReasons() {
        return Reasons;
    }

    public void setReasons(String reasons) {
        Reasons = reasons;
    }

    public String getIncidentMode() {
        return IncidentMode;
    }

    public void setIncidentMode(String incidentMode) {
        IncidentMode = incidentMode;
    }

    public String getFinishUser() {
        return FinishUser;
    }

    public void setFinishUser(String finishUser) {
        FinishUser = finishUser;
    }

    public int getHasFees() {
        return HasFees;
    }

    public void setHasFees(int hasFees) {
        HasFees = hasFees;
    }

    public String getSignatoryConfirmImg() {
        return SignatoryConfirmImg;
    }

    public void setSignatoryConfirmImg(String signatoryConfirmImg) {
        SignatoryConfirmImg = signatoryConfirmImg;
    }

    public String getCloseUserName() {
        return CloseUserName;
    }

    public void setCloseUserName(String closeUserName) {
        CloseUserName = closeUserName;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    /**
     * IsFinish is a String flag like IsClose, so it is compared as text.
     */
    public String getIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(String isFinish) {
        IsFinish = isFinish;
    }

    public int getNeedCustomerConfirm() {
        return NeedCustomerConfirm;
    }

    public void setNeedCustomerConfirm(int needCustomerConfirm) {
        NeedCustomerConfirm = needCustomerConfirm;
    }

    public int getCanTransmit() {
        return CanTransmit;
    }

    public void setCanTransmit(int canTransmit) {
        CanTransmit = canTransmit;
    }

    public String getDispRemarks() {
        return DispRemarks;
    }

    public void setDispRemarks(String dispRemarks) {
        DispRemarks = dispRemarks;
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

    public int getFinishMustTaskPhoto() {
        return FinishMustTaskPhoto;
    }

    public void setFinishMustTaskPhoto(int finishMustTaskPhoto) {
        FinishMustTaskPhoto = finishMustTaskPhoto;
    }

    public int getArriveMustTakePhoto() {
        return ArriveMustTakePhoto;
    }

    public void setArriveMustTakePhoto(int arriveMustTakePhoto) {
        ArriveMustTakePhoto = arriveMustTakePhoto;
    }

    public String getIncidentDealSelectImgMode() {
        return IncidentDealSelectImgMode;
    }

    public void setIncidentDealSelectImgMode(String incidentDealSelectImgMode) {
        IncidentDealSelectImgMode = incidentDealSelectImgMode;
    }

    /**
     * Returns whatever int was stored. The setter does not clamp, so a stored 5 comes back as 5
     * and is parceled as 5.
     */
    public int getIncidentLevel() {
        return IncidentLevel;
    }

    /**
     * Changes only IncidentLevel. IsNeedCall is not updated here, so the two can disagree unless
     * callers set both.
     */
    public void setIncidentLevel(int incidentLevel) {
        IncidentLevel = incidentLevel;
    }

    public int getIsCalled() {
        return IsCalled;
    }

    public void setIsCalled(int isCalled) {
        IsCalled = isCalled;
    }

    public int getIsConfirmReserveDate() {
        return IsConfirmReserveDate;
    }

    public void setIsConfirmReserveDate(int isConfirmReserveDate) {
        IsConfirmReserveDate = isConfirmReserveDate;
    }

    /**
     * Returns 0 on a fresh bean, the same value as a stored "no call needed", so the default
     * cannot be told apart from an explicit 0.
     */
    public int getIsNeedCall() {
        return IsNeedCall;
    }

    public void setIsNeedCall(int isNeedCall) {
        IsNeedCall = isNeedCall;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads. The flags argument
     * is ignored, so the output is the same whether or not the bean is a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below must have a read of the same type at the same position in the
        // constructor. Parcel.writeString accepts null and records it, so null fields need no
        // special handling.
        dest.writeString(OrganName);
        dest.writeString(IncidentID);
        dest.writeString(CommID);
        dest.writeString(CustID);
        dest.writeString(RoomID);
        // DrClass is written with writeInt to match readInt in the constructor.
        dest.writeInt(DrClass);
        dest.writeString(IncidentNum);
        dest.writeString(IncidentPlace);
        dest.writeString(IncidentMan);
        dest.writeString(IncidentDate);
        // DealLimit and DueAmount below are written as 4-byte floats to match the constructor's
        // readFloat calls.
        dest.writeFloat(DealLimit);
        dest.writeString(IncidentContent);
        dest.writeString(ReserveDate);
        dest.writeInt(ReserveLimit);
        dest.writeFloat(DueAmount);
        dest.writeString(Phone);
        dest.writeInt(DispType);
        dest.writeString(DispMan);
        dest.writeString(DispDate);
        dest.writeString(DealMan);
        dest.writeString(Assistant);
        dest.writeString(DealManCode);
        dest.writeString(AssistantUserCode);
        dest.writeString(CoordinateNum);
        dest.writeString(DealSituation);
        dest.writeString(DealState);
        dest.writeString(IncidentMemo);
        dest.writeString(RegionalID);
        dest.writeString(RegionalPlace);
        dest.writeString(DeviceID);
        // IsReceipt is written as a String, matching its declared type, even though it holds a 0
        // or 1 value.
        dest.writeString(IsReceipt);
        dest.writeString(ReceiptUserName);
        dest.writeString(IncidentImgs);
        dest.writeString(ProcessIncidentImgs);
        dest.writeString(SignatoryImg);
        dest.writeString(IncidentSource);
        dest.writeString(BigCorpTypeCode);
        dest.writeString(BigCorpTypeID);
        dest.writeString(FineCorpTypeID);
        dest.writeString(FineCorpTypeCode);
        dest.writeString(BigTypeName);
        dest.writeString(FineTypeName);
        dest.writeString(GuideContent);
        dest.writeString(ReceivingDate);
        dest.writeString(ArriveData);
        dest.writeString(RoomSign);
        dest.writeString(RoomName);
        dest.writeString(CustName);
        // IsTouSu goes out as an int between two Strings. Its type must stay in step with the read
        // in the constructor.
        dest.writeInt(IsTouSu);
        dest.writeString(Duty);
        // The two 8-byte doubles go out next to each other, in the same order the constructor
        // reads them.
        dest.writeDouble(RatedWorkHour);
        dest.writeDouble(RatedWorkHourNumber);
        dest.writeString(KPIRatio);
        dest.writeString(OverdueReason);
        dest.writeString(IsClose);
        dest.writeString(CloseSituation);
        dest.writeString(CloseType);
        dest.writeString(CloseUserCode);
        dest.writeString(NoNormalCloseReasons);
        dest.writeString(CloseTime);
        dest.writeString(EqId);
        dest.writeString(EquipmentName);
        dest.writeString(FollowImgs);
        dest.writeString(ArriveConfirmImgs);
        dest.writeString(CommName);
        dest.writeString(TypeName);
        // IsFee is written as an int, while the neighbouring fields are Strings.
        dest.writeInt(IsFee);
        dest.writeString(DispTypeState);
        dest.writeString(State);
        dest.writeString(IncidentReply);
        dest.writeInt(ReplyLimit);
        dest.writeString(ReplyMan);
        dest.writeString(ReplyDate);
        // DispLimit is written as a float, while ReplyLimit three lines above is an int. Each
        // limit field keeps its own type in the stream.
        dest.writeFloat(DispLimit);
        dest.writeString(DealManMobiles);
        dest.writeString(IncidentServiceQuality);
        dest.writeString(MainEndDate);
        dest.writeString(CustComments);
        dest.writeString(Reasons);
        dest.writeString(IncidentMode);
        dest.writeString(FinishUser);
        // HasFees is written as an int, separate from IsFee.
        dest.writeInt(HasFees);
        dest.writeString(SignatoryConfirmImg);
        dest.writeString(CloseUserName);
        dest.writeString(FinishDate);
        dest.writeString(IsFinish);
        // NeedCustomerConfirm and CanTransmit are adjacent int writes, read back in the same
        // order.
        dest.writeInt(NeedCustomerConfirm);
        dest.writeInt(CanTransmit);
        dest.writeString(DispRemarks);
        dest.writeString(LocalePosition);
        dest.writeString(LocaleFunction);
        dest.writeInt(FinishMustTaskPhoto);
        dest.writeInt(ArriveMustTakePhoto);
        dest.writeString(IncidentDealSelectImgMode);
        // The last four int flags are written in the same order the constructor reads them.
        dest.writeInt(IncidentLevel);
        dest.writeInt(IsCalled);
        dest.writeInt(IsConfirmReserveDate);
        // IsNeedCall is the last value written. A new field appended after it needs a matching
        // read at the end of the Parcel constructor.
        dest.writeInt(IsNeedCall);
    }

    /**
     * Returns 0 because writeToParcel writes only Strings and primitives, with no file
     * descriptors, so no special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same static CREATOR instance as the field itself. It is a plain static accessor
     * and creates nothing new.
     */
    public static Creator<ReportDealDetailBean> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Mutable record of thirteen String values for one entry: ids, warehouse and originator names, two
 * type codes, a receipt date, a linked incident, a state and four workflow references, each with
 * an unchecked getter and setter.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Unlike the Serializable beans here it does not implement Serializable, and with no constructor
 * declared every field starts null.
 */
public class MaterialBean {
    private String Id;
    private String WareHouseId;
    private String OriginatorName;
    private String WareHouseName;
    /**
     * Coded values are Strings, not ints, so a check compares text: type 1 is the String "1", and
     * nothing here rejects a value outside those in the notes.
     */
    private String CheckOutType;//领料类型 1：出库，2借用
    private String ReceiptSign;//出入类型 1：领料，2退料
    private String ReceiptDate;
    /**
     * IncidentID is a String here, while CheckStateBean holds a field of the same name as a long,
     * so moving a value between them needs conversion.
     */
    private String IncidentID;
    /**
     * State "-1" is also text, so a test must use equals("-1"); the workflow fields below are set
     * independently of State and of each other.
     */
    private String State;//0当前工单(已提交),1工单历史(通过),2草稿,-1失败
    private String WorkflowBussId;//提交审核 报修编号
    private String WorkflowType;//审核类型1
    private String WorkflowBType;//审核类型2
    private String WorkflowInfoID;//审核编号

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getWareHouseId() {
        return WareHouseId;
    }

    public void setWareHouseId(String wareHouseId) {
        WareHouseId = wareHouseId;
    }

    public String getOriginatorName() {
        return OriginatorName;
    }

    public void setOriginatorName(String originatorName) {
        OriginatorName = originatorName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getCheckOutType() {
        return CheckOutType;
    }

    public void setCheckOutType(String checkOutType) {
        CheckOutType = checkOutType;
    }

    public String getReceiptSign() {
        return ReceiptSign;
    }

    public void setReceiptSign(String receiptSign) {
        ReceiptSign = receiptSign;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getWorkflowBussId() {
        return WorkflowBussId;
    }

    public void setWorkflowBussId(String workflowBussId) {
        WorkflowBussId = workflowBussId;
    }

    public String getWorkflowType() {
        return WorkflowType;
    }

    public void setWorkflowType(String workflowType) {
        WorkflowType = workflowType;
    }

    public String getWorkflowBType() {
        return WorkflowBType;
    }

    public void setWorkflowBType(String workflowBType) {
        WorkflowBType = workflowBType;
    }

    public String getWorkflowInfoID() {
        return WorkflowInfoID;
    }

    public void setWorkflowInfoID(String workflowInfoID) {
        WorkflowInfoID = workflowInfoID;
    }
}

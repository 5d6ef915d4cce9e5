/*
 * Holds one renovation application as plain strings, with one getter and one setter per field. It
 * has no checks or defaults, so any field never set stays null. Dates and money are kept as text,
 * so no parsing or rounding happens here.
 */
package tw.pelrolio.android.bean.Decorate;

/**
 * A renovation application, as GetRenoTaskPointRenoDetail sends it.
 */
public class DecorateApplyDetailBean {
    private String RenoNO; // 申请编号
    private String CustName; // 业主
    private String CustMobilePhone; // 业主电话
    private String RoomSign; // 房屋编号
    private String RenoContent; // 装修内容
    /**
     * The three dates are Strings with no format enforced; comparing or sorting them needs parsing
     * by the caller.
     */
    private String ApplyDate; // 申请日期
    private String RenoStartDate; // 开工日期
    private String ExpRenoEndDate; // 预计完工日期
    private String ConsUnit; // 施工单位
    private String SceneRespMan; // 现场负责人
    private String SceneRespManTel; // 负责人电话
    /**
     * Both amounts are text; a caller that sums or compares them must parse them and handle null
     * or non-numeric values.
     */
    private String DueAmount; // 应收费用
    private String DebtsAmount; // 欠费

    public String getRenoNO() {
        return RenoNO;
    }

    /**
     * Setters store the value as given, with no trimming or validation; the same holds for every
     * setter below.
     */
    public void setRenoNO(String renoNO) {
        this.RenoNO = renoNO;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        this.CustName = custName;
    }

    public String getCustMobilePhone() {
        return CustMobilePhone;
    }

    public void setCustMobilePhone(String custMobilePhone) {
        this.CustMobilePhone = custMobilePhone;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        this.RoomSign = roomSign;
    }

    public String getRenoContent() {
        return RenoContent;
    }

    public void setRenoContent(String renoContent) {
        this.RenoContent = renoContent;
    }

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        this.ApplyDate = applyDate;
    }

    public String getRenoStartDate() {
        return RenoStartDate;
    }

    public void setRenoStartDate(String renoStartDate) {
        this.RenoStartDate = renoStartDate;
    }

    public String getExpRenoEndDate() {
        return ExpRenoEndDate;
    }

    public void setExpRenoEndDate(String expRenoEndDate) {
        this.ExpRenoEndDate = expRenoEndDate;
    }

    public String getConsUnit() {
        return ConsUnit;
    }

    public void setConsUnit(String consUnit) {
        this.ConsUnit = consUnit;
    }

    public String getSceneRespMan() {
        return SceneRespMan;
    }

    public void setSceneRespMan(String sceneRespMan) {
        this.SceneRespMan = sceneRespMan;
    }

    public String getSceneRespManTel() {
        return SceneRespManTel;
    }

    public void setSceneRespManTel(String sceneRespManTel) {
        this.SceneRespManTel = sceneRespManTel;
    }

    public String getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.DueAmount = dueAmount;
    }

    public String getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(String debtsAmount) {
        this.DebtsAmount = debtsAmount;
    }
}

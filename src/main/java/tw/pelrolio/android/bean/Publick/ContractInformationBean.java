/*
 * Holds one contract's details as String properties read and written through paired getters and
 * setters; nothing here parses, checks or derives a value, so prices, dates and flags come back
 * exactly as they were set and read as null until then.
 */
package tw.pelrolio.android.bean.Publick;

/**
 * Only the implicit no-argument constructor exists, so an instance is filled one setter at a time.
 */
public class ContractInformationBean {
    /**
     * 计费规则
     */
    private String ChargeStandard;
    /**
     * 合同名称
     */
    private String ContractName;
    /**
     * 计费单位
     */
    private String ChargeUnit;
    /**
     * 委派公司
     */
    private String BuyerCustName;
    /**
     * 合同类别名称
     */
    private String ContractTypeName;
    /**
     * 客户联系方式
     */
    private String BuyerConnectTel;
    /**
     * 合同结束时间
     */
    private String ContractEndTime;
    /**
     * 合同金额
     */
    private String ContractTotalPrice;
    /**
     * 合同标识    1、校内合同     0、校外合同    二者只能标识一个
     */
    private String ContractSign;
    /**
     * 合同开始时间
     */
    private String ContractBeginTime;
    /**
     * 合同id
     */
    private String ID;

    /**
     * The field behind this pair is declared just below it; Java accepts members in any order.
     */
    public String getContractPointID() {
        return ContractPointID;
    }

    public void setContractPointID(String contractPointID) {
        ContractPointID = contractPointID;
    }

    /**
     * 合同基础信息子表ID
     */
    private String ContractPointID;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getContractTypeName() {
        return ContractTypeName;
    }

    public void setContractTypeName(String contractTypeName) {
        ContractTypeName = contractTypeName;
    }

    /**
     * The flag is text, so compare it with the strings "1" and "0", not with ints; any other
     * value, null included, is stored unchanged.
     */
    public String getContractSign() {
        return ContractSign;
    }

    public void setContractSign(String contractSign) {
        ContractSign = contractSign;
    }

    public String getContractName() {
        return ContractName;
    }

    public void setContractName(String contractName) {
        ContractName = contractName;
    }

    /**
     * Begin and end times are separate Strings, so no check that the begin time comes first is
     * made here.
     */
    public String getContractBeginTime() {
        return ContractBeginTime;
    }

    public void setContractBeginTime(String contractBeginTime) {
        ContractBeginTime = contractBeginTime;
    }

    public String getContractEndTime() {
        return ContractEndTime;
    }

    public void setContractEndTime(String contractEndTime) {
        ContractEndTime = contractEndTime;
    }

    public String getBuyerCustName() {
        return BuyerCustName;
    }

    public void setBuyerCustName(String buyerCustName) {
        BuyerCustName = buyerCustName;
    }

    public String getBuyerConnectTel() {
        return BuyerConnectTel;
    }

    public void setBuyerConnectTel(String buyerConnectTel) {
        BuyerConnectTel = buyerConnectTel;
    }

    /**
     * The amount is returned as the raw String that was set, with no numeric conversion or
     * rounding.
     */
    public String getContractTotalPrice() {
        return ContractTotalPrice;
    }

    public void setContractTotalPrice(String contractTotalPrice) {
        ContractTotalPrice = contractTotalPrice;
    }

    public String getChargeStandard() {
        return ChargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        ChargeStandard = chargeStandard;
    }

    public String getChargeUnit() {
        return ChargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        ChargeUnit = chargeUnit;
    }

    /**
     * As with ContractPointID, the backing field follows its accessors.
     */
    public String getContractSignTime() {
        return ContractSignTime;
    }

    public void setContractSignTime(String contractSignTime) {
        ContractSignTime = contractSignTime;
    }

    /**
     * 签约时间
     */
    private String ContractSignTime;
}

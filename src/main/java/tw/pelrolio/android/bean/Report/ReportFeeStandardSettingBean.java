/*
 * Holds one fee-standard record as plain mutable fields, with getters and setters that store and
 * return values unchanged. Identifiers, names, dates and several flags are kept as text, while
 * codes, rates and amounts are primitive int or double fields. The nested StanFormulaEnum maps
 * formula constants to integer codes and gives their string form through toString. No method
 * validates or converts anything, so ranges and formats depend entirely on what the caller puts
 * in.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 费用标准设置
 * 返回接口
 */

public class ReportFeeStandardSettingBean {
    /**
     * 计费标准Guid
     */
    private String StanID;
    /**
     * 小区ID
     */
    private int CommID;
    /**
     * 费用Guid
     */
    private String CostID;
    /**
     * 标准编号
     */
    private String StanSign;
    /**
     * 标准名称
     */
    private String StanName;
    /**
     * 标准说明
     */
    private String StanExplain;
    /**
     * 公式编号
     */
    private String StanFormula;
    /**
     * 费用金额
     */
    private double StanAmount;
    /**
     * 开始时间
     */
    private String StanStartDate;
    /**
     * 结束时间
     */
    private String StanEndDate;
    /**
     * 是否有条件
     */
    private int  IsCondition;
    /**
     * 条件字段
     */
    private String  ConditionField;
    /**
     * 滞纳金计算比例
     */
    private int DelinRates;
    /**
     * 滞纳金延时
     */
    private int DelinDelay;
    /**
     * 是否删除
     */
    private int IsDelete;
    /**
     * 是否在区域内计算
     */
    private int IsStanRange;
    /**
     * 收费周期
     */
    private int ChargeCycle;
    /**
     * 管理费样式
     * 1.固定值
     * 2.按面积
     */
    private int ManageFeesStyle;
    /**
     * 管理费单价
     */
    private String ManageFeesAmount;
    /**
     * 公司标准Guid
     */
    private String CorpStanID;
    /**
     * 公司费用Guid
     */
    private String CorpCostID;
    /**
     * 金额四舍五入位数
     */
    private double AmountRounded;
    /**
     * 基数（滞纳金）
     */
    private int Modulus;
    /**
     * 滞纳金计算类型
     */
    private String DelinType;
    /**
     * 按天数计算滞纳金
     */
    private String DelinDay;
    /**
     * 基准日期类型
     */
    private int IsLock;
    /**
     * 基准日期
     */
    private String IsLockName;
    /**
     * 费用项目是否允许修改
     */
    private String IsCanUpdate;
    /**
     * 固定费用是否允许修改名称
     */
    private String IsCanUpdateName;
    /**
     * 单据序号
     */
    private String CostSNum;
    /**
     * 费用项目名称
     */
    private String CostName;
    /**
     * 费用类别编号
     */
    private String CostType;
    /**
     * 费用类别：1 临时费用 2 固定费用
     */
    private int CostGeneType;
    /**
     * 出账日期
     */
    private int DueDate;
    /**
     * 科目代码
     */
    private String AccountsSign;
    /**
     * 科目名称
     */
    private String AccountsName;
    /**
     * 四舍五入计算类型
     */
    private int RoundingNum;
    /**
     * 是否银行代扣
     */
    private int IsBank;
    /**
     * 系统费用编号
     */
    private String SysCostSign;
    /**
     * 费用项目代码
     */
    private String CostCode;

    /**
     * 标准公式的baseid
     */
    public enum StanFormulaEnum{
        /**
         * Each constant carries an integer code passed to the constructor, and that code is
         * independent of declaration order. For example, QuarterFixed has ordinal 13 but code 20,
         * so ordinal() cannot stand in for the code.
         */
        Fixed(1),//固定值
        BuildArea(2),//按建筑面积
        ParkArea(3),//按车位
        Dosage(4),//按用量
        InteriorArea(5),//按套内面积
        PriceAmount(6),//按单价*数量
        PriceDays(7),//天数*单价*数量
        ManageFees(8),//根据管理费单价算
        GardenArea(9),//按花园建筑面积
        PropertyArea(10),//按合同面积
        BuildAreaAmount(11),//建筑面积*单价
        BuildAreaDay(12),//建筑面积*单价*天数
        BuildAreaOnly(13),//按建筑面积（专用）
        /**
         * Codes jump from 13 to 20 here, so a code from 14 to 19 matches no constant.
         */
        QuarterFixed(20),//固定值（本季度）
        QuarterBuildArea(21),//按建筑面积(本季度)
        QuarterInteriorArea(22),//按套内面积（本季度）
        QuarterGardenArea(23),//按花园建筑面积（本季度）
        QuarterParkArea(24);//按车位面积（本季度）

        /**
         * Set once by the constructor. Nothing in the enum changes this value, and toString is the
         * only thing that exposes it.
         */
        private int type;

        StanFormulaEnum(int type) {
            this.type = type;
        }

        /**
         * Returns the code as decimal text rather than the constant name. For example,
         * BuildAreaDay.toString() gives "12" while name() still gives "BuildAreaDay". The result
         * is a String, the same type as the StanFormula field.
         */
        @Override
        public String toString() {
            return String.valueOf(type);
        }
    }

    /**
     * These three text fields are declared after the nested enum but are ordinary instance fields
     * of the outer bean. Their getters and setters sit near the end of the class.
     */
    private String StanFormulaName;
    private String StanEndDay;
    private String StanEndHit;

    public String getStanID() {
        return StanID;
    }

    public void setStanID(String stanID) {
        StanID = stanID;
    }

    /**
     * CommID is an int in this bean but a String in the other two beans, so a value copied between
     * them needs conversion.
     */
    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String costID) {
        CostID = costID;
    }

    public String getStanSign() {
        return StanSign;
    }

    public void setStanSign(String stanSign) {
        StanSign = stanSign;
    }

    public String getStanName() {
        return StanName;
    }

    public void setStanName(String stanName) {
        StanName = stanName;
    }

    public String getStanExplain() {
        return StanExplain;
    }

    public void setStanExplain(String stanExplain) {
        StanExplain = stanExplain;
    }

    public String getStanFormula() {
        return StanFormula;
    }

    public void setStanFormula(String stanFormula) {
        StanFormula = stanFormula;
    }

    /**
     * StanAmount is a double, so amounts carry binary floating-point rounding. For example, 0.1
     * plus 0.2 gives 0.30000000000000004, and exact money sums need BigDecimal or explicit
     * rounding.
     */
    public double getStanAmount() {
        return StanAmount;
    }

    public void setStanAmount(double stanAmount) {
        StanAmount = stanAmount;
    }

    public String getStanStartDate() {
        return StanStartDate;
    }

    public void setStanStartDate(String stanStartDate) {
        StanStartDate = stanStartDate;
    }

    public String getStanEndDate() {
        return StanEndDate;
    }

    public void setStanEndDate(String stanEndDate) {
        StanEndDate = stanEndDate;
    }

    /**
     * Flag-like fields such as IsCondition, IsDelete and IsBank are primitive ints. A value that
     * was never set reads as 0 and cannot be told apart from an explicit 0.
     */
    public int getIsCondition() {
        return IsCondition;
    }

    public void setIsCondition(int isCondition) {
        IsCondition = isCondition;
    }

    public String getConditionField() {
        return ConditionField;
    }

    public void setConditionField(String conditionField) {
        ConditionField = conditionField;
    }

    public int getDelinRates() {
        return DelinRates;
    }

    public void setDelinRates(int delinRates) {
        DelinRates = delinRates;
    }

    public int getDelinDelay() {
        return DelinDelay;
    }

    public void setDelinDelay(int delinDelay) {
        DelinDelay = delinDelay;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public int getIsStanRange() {
        return IsStanRange;
    }

    public void setIsStanRange(int isStanRange) {
        IsStanRange = isStanRange;
    }

    public int getChargeCycle() {
        return ChargeCycle;
    }

    public void setChargeCycle(int chargeCycle) {
        ChargeCycle = chargeCycle;
    }

    /**
     * The style code is stored as given, and nothing checks that it is 1 or 2. The related unit
     * price in ManageFeesAmount is a String, so arithmetic on it needs parsing first.
     */
    public int getManageFeesStyle() {
        return ManageFeesStyle;
    }

    public void setManageFeesStyle(int manageFeesStyle) {
        ManageFeesStyle = manageFeesStyle;
    }

    public String getManageFeesAmount() {
        return ManageFeesAmount;
    }

    public void setManageFeesAmount(String manageFeesAmount) {
        ManageFeesAmount = manageFeesAmount;
    }

    public String getCorpStanID() {
        return CorpStanID;
    }

    public void setCorpStanID(String corpStanID) {
        CorpStanID = corpStanID;
    }

    public String getCorpCostID() {
        return CorpCostID;
    }

    public void setCorpCostID(String corpCostID) {
        CorpCostID = corpCostID;
    }

    /**
     * AmountRounded is a double while RoundingNum is an int. Both are returned exactly as stored,
     * and this class performs no rounding itself.
     */
    public double getAmountRounded() {
        return AmountRounded;
    }

    public void setAmountRounded(double amountRounded) {
        AmountRounded = amountRounded;
    }

    public int getModulus() {
        return Modulus;
    }

    public void setModulus(int modulus) {
        Modulus = modulus;
    }

    public String getDelinType() {
        return DelinType;
    }

    public void setDelinType(String delinType) {
        DelinType = delinType;
    }

    public String getDelinDay() {
        return DelinDay;
    }

    public void setDelinDay(String delinDay) {
        DelinDay = delinDay;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int isLock) {
        IsLock = isLock;
    }

    /**
     * IsCanUpdate and IsCanUpdateName are Strings rather than ints like the other flags. Checks on
     * them compare text, and a missing value is null instead of 0.
     */
    public String getIsCanUpdate() {
        return IsCanUpdate;
    }

    public void setIsCanUpdate(String isCanUpdate) {
        IsCanUpdate = isCanUpdate;
    }

    public String getIsCanUpdateName() {
        return IsCanUpdateName;
    }

    public void setIsCanUpdateName(String isCanUpdateName) {
        IsCanUpdateName = isCanUpdateName;
    }

    public String getCostSNum() {
        return CostSNum;
    }

    public void setCostSNum(String costSNum) {
        CostSNum = costSNum;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getCostType() {
        return CostType;
    }

    public void setCostType(String costType) {
        CostType = costType;
    }

    /**
     * Stored unchecked. The field notes list 1 and 2, but an unset record reads as 0, which is
     * neither.
     */
    public int getCostGeneType() {
        return CostGeneType;
    }

    public void setCostGeneType(int costGeneType) {
        CostGeneType = costGeneType;
    }

    public int getDueDate() {
        return DueDate;
    }

    public void setDueDate(int dueDate) {
        DueDate = dueDate;
    }

    public String getAccountsSign() {
        return AccountsSign;
    }

    public void setAccountsSign(String accountsSign) {
        AccountsSign = accountsSign;
    }

    public String getAccountsName() {
        return AccountsName;
    }

    public void setAccountsName(String accountsName) {
        AccountsName = accountsName;
    }

    public int getRoundingNum() {
        return RoundingNum;
    }

    public void setRoundingNum(int roundingNum) {
        RoundingNum = roundingNum;
    }

    public int getIsBank() {
        return IsBank;
    }

    public void setIsBank(int isBank) {
        IsBank = isBank;
    }

    public String getSysCostSign() {
        return SysCostSign;
    }

    public void setSysCostSign(String sysCostSign) {
        SysCostSign = sysCostSign;
    }

    public String getCostCode() {
        return CostCode;
    }

    public void setCostCode(String costCode) {
        CostCode = costCode;
    }

    /**
     * StanEndDay and StanEndHit are free text with no format checks, so callers must parse them
     * before any date or number arithmetic.
     */
    public String getStanEndDay() {
        return StanEndDay;
    }

    public void setStanEndDay(String stanEndDay) {
        StanEndDay = stanEndDay;
    }

    public String getStanEndHit() {
        return StanEndHit;
    }

    public void setStanEndHit(String stanEndHit) {
        StanEndHit = stanEndHit;
    }

    public String getStanFormulaName() {
        return StanFormulaName;
    }

    public void setStanFormulaName(String stanFormulaName) {
        StanFormulaName = stanFormulaName;
    }

    /**
     * IsLockName is text kept beside the int IsLock. The two are set independently, so nothing
     * keeps them consistent.
     */
    public String getIsLockName() {
        return IsLockName;
    }

    public void setIsLockName(String isLockName) {
        IsLockName = isLockName;
    }
}

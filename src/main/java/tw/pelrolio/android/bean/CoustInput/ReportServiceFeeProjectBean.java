/*
 * Describes one fee item as a node of a fee-item tree: its codes and names, a type, root and
 * sealed flags, and the parent's code, with getters and setters only. It implements Serializable,
 * and every field is a String or a primitive, so the whole object serializes without extra
 * handling.
 */
package tw.pelrolio.android.bean.CoustInput;

import java.io.Serializable;

/******************************************************************************
 *          
 *                   
 *          
 *          费对应项目实体
 *          
 *                   
 ******************************************************************************/
public class ReportServiceFeeProjectBean implements Serializable {

	private String CorpCostID;// 企业费项目ID
	private String CostCode;// 费项编号
	/**
	 * A long, unlike CostCode, which is a String; the two are separate values, and neither is
	 * derived from the other here.
	 */
	private long CostSNum;// 费项代码
	private String CostName;// 费项名称
	private int CostType;// 费项类型
	/**
	 * An int flag rather than a boolean; the note gives 1 for a root node and 0 otherwise, and an
	 * unset value reads 0.
	 */
	private int IsTreeRoot;// treeview根节点 1是 0否
	private int IsSealed;// 是否启封
	private String SysCostSign;// 费项标识
	private String PrentCostCode;// 父级费项ID
	private String CostID;// 费项主键ID

	
	public String getCorpCostID() {
		return CorpCostID;
	}

	public void setCorpCostID(String corpCostID) {
		CorpCostID = corpCostID;
	}

	public String getCostCode() {
		return CostCode;
	}

	public void setCostCode(String costCode) {
		CostCode = costCode;
	}

	public long getCostSNum() {
		return CostSNum;
	}

	public void setCostSNum(long costSNum) {
		CostSNum = costSNum;
	}

	public String getCostName() {
		return CostName;
	}

	public void setCostName(String costName) {
		CostName = costName;
	}

	public int getCostType() {
		return CostType;
	}

	public void setCostType(int costType) {
		CostType = costType;
	}

	public int getIsTreeRoot() {
		return IsTreeRoot;
	}

	public void setIsTreeRoot(int isTreeRoot) {
		IsTreeRoot = isTreeRoot;
	}

	public int getIsSealed() {
		return IsSealed;
	}

	public void setIsSealed(int isSealed) {
		IsSealed = isSealed;
	}

	public String getSysCostSign() {
		return SysCostSign;
	}

	public void setSysCostSign(String sysCostSign) {
		SysCostSign = sysCostSign;
	}

	public String getPrentCostCode() {
		return PrentCostCode;
	}

	public void setPrentCostCode(String prentCostCode) {
		PrentCostCode = prentCostCode;
	}

	public String getCostID() {
		return CostID;
	}

	public void setCostID(String costID) {
		CostID = costID;
	}

}

/*
 * Holds one fee standard for a community: its own ID, the community and fee item it belongs to,
 * display names and a unit amount. All are plain fields with getters and setters, and no logic
 * ties them together.
 */
package tw.pelrolio.android.bean.CoustInput;

/******************************************************************************
 *          
 *                   
 *          
 *          收费标准
 *          
 *                   
 ******************************************************************************/
public class ReportFeeStandardSettingBean {
	/**
	 * IDs are kept as Strings here, so callers compare them with equals rather than ==.
	 */
	private String StanID;// 收费标准主键ID
	private String CommID;// 社区ID
	private String CostID;// 费项主键ID
	private String CostName;// 费项名称
	private String StanName;// 标准名称
	private String StanFormulaName;// 收费标准
	
	/**
	 * Stored as a double with no rounding applied; an unset value reads 0.0.
	 */
	private double StanAmount;// 标准单价

	public String getStanID() {
		return StanID;
	}

	public void setStanID(String stanID) {
		StanID = stanID;
	}

	public String getCommID() {
		return CommID;
	}

	public void setCommID(String commID) {
		CommID = commID;
	}

	public String getCostID() {
		return CostID;
	}

	public void setCostID(String costID) {
		CostID = costID;
	}

	public String getCostName() {
		return CostName;
	}

	public void setCostName(String costName) {
		CostName = costName;
	}

	public String getStanName() {
		return StanName;
	}

	public void setStanName(String stanName) {
		StanName = stanName;
	}

	public String getStanFormulaName() {
		return StanFormulaName;
	}

	public void setStanFormulaName(String stanFormulaName) {
		StanFormulaName = stanFormulaName;
	}

	public double getStanAmount() {
		return StanAmount;
	}

	public void setStanAmount(double stanAmount) {
		StanAmount = stanAmount;
	}

}

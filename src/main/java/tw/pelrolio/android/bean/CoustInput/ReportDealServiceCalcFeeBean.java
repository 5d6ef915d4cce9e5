/*
 * Carries the result of a service-fee calculation, an error message and the amount due, each read
 * and written through its own getter and setter with no logic linking them.
 */
package tw.pelrolio.android.bean.CoustInput;

/******************************************************************************
 *          
 *          
 *          服务费收缴 整体计算 办理收款
 *          
 *                   
 ******************************************************************************/
public class ReportDealServiceCalcFeeBean {
	private String ErrorMsg;
	/**
	 * A double, so it reads 0.0 when never set.
	 */
	private double DueAmount;

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

	public double getDueAmount() {
		return DueAmount;
	}

	public void setDueAmount(double dueAmount) {
		DueAmount = dueAmount;
	}
}

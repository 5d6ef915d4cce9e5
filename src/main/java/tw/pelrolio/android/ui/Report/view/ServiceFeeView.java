/*
 * Callbacks for a report's service fee list, extending BaseHostDelegate. Fees arrive through
 * setServiceFeeList. Delete, push and pay actions leave through deleteServiceFee, pushServiceFees
 * and payServiceFees, and each push or fees button has separate enable and background setters.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 报事计费的mvpview类
 */
public interface ServiceFeeView extends BaseHostDelegate {
	void initFresh();

	void setServiceFeeList(List<ReportServiceFeeBean> list);

	void queryPayResult(String msg);

	void getServiceFeeList(String method,String resource);

	/**
	 * toPaymentActivity and payServiceFees take the same four Strings in the same order.
	 */
	void toPaymentActivity(String method,String resource,String key,String name);

	void toServiceFeeAddActivity(String method,String resource,String key,String name,String type);

	/**
	 * The amount is passed as a double, placed between two Strings and the String id.
	 */
	void deleteServiceFee(String method,String resource,double sum,String id);

	void initListener();

	void pushServiceFees(String incidentId);

	void payServiceFees(String method,String resource,String key,String name);

	void setShowAction(boolean show);

    void setFeesLayoutVisible(int visible);

	void showNoArrearsDialog();

	/**
	 * Enable and background are set by separate calls, so both must be set to keep the button
	 * consistent.
	 */
	public void setPushButtonEnable(boolean enail);

    void setNoContentVisible(int visible);

    void setPushButtonBackground(int resId);

    void setFeesButtonEnable(boolean enail);

    void setAddImageVisible(int visible);

    void setFeesButtonBackground(int resId);
}

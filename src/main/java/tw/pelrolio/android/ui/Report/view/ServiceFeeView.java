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

	/**
	 * Two message paths: showMsg2 here and showDialogMsg below.
	 */
	void queryPayResult(String msg);

	void getServiceFeeList(String method,String resource);

	void getCalcFee(String method,String resource,String key,String name);

	void saveServiceFee(String method,String resource,String key,String name,String type);

	/**
	 * sum is a double and id is a String.
	 */
	void submitServiceFee(String method,String resource,double sum,String id);

	void finishLoadmore();

	void showDialogMsg(String msg);

	void getFeeStandard(String method,String resource,String key,String name);

	void setLoadmore(boolean can);

    void setNoContentVisible(int visible);

	void initListener();

	/**
	 * Interface methods are public anyway, so this modifier changes nothing.
	 */
	public void setRefreshEnable(boolean enail);

    void setVisible(int visible);

    void setBtnVisible(int visible);

    void setEnable(boolean enail);

    void setCountVisible(int visible);

    void setStatusVisible(int visible);
}

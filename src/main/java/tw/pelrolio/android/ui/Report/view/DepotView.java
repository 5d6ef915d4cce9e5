/*
 * Callbacks for a screen that lists outbound material entries for one report. Every method returns
 * void, so data reaches the screen only as arguments, such as the list given to setList.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDepotBean;

/**
 * 报事单个材料出库的mvp view
 */
public interface DepotView {
	void initActionBar();

	void initRecycleView();

	void showMsg(String msg);

	void setList(List<ReportDepotBean> list);

	/**
	 * Receives the chosen entry together with the whole list it came from, so the dialog can work
	 * from both.
	 */
	void dialogNext(ReportDepotBean bean,List<ReportDepotBean> list);

	void setResult(ReportDepotBean bean);

	void getIncidentMaterialWareHouseList(String method);

    void exit();
}

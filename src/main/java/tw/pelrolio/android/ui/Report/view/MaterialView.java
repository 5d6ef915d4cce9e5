/*
 * Callbacks for a report's outbound material list screen. Every method returns void, so list data
 * arrives only through setList. toReportLyLcActivity gets the method and two keys as three
 * separate strings, and their order is not type-checked.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialBean;

/**
 * 报事出库清单的view类
 */
public interface MaterialView {
    void initActionBar();

    void initRecycleView();

    void initFresh();

    void initListener();

	void showMsg(String s);
	void setVisible(int visible);

	void setList(List<MaterialBean> list);

	void toReportLyLcActivity(String method, String resourceKey, String methodKey);

	void setAddVisible(int visible);

	void getIncidentMaterialList(String method, String resourceKey);

    void exit();
}

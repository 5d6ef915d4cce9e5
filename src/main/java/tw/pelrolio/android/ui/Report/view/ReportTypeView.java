/*
 * Callbacks for picking a report category, extending BaseHostDelegate. Categories arrive as
 * JhReportTypeBean through setReportList for a list or setReportTypeBean for one entry.
 * setNoContentVisible handles an empty result.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 选择报事分类的view类
 */
public interface ReportTypeView extends BaseHostDelegate{
	void initActionBar();

	void initRecyclerView();

	void getReportType(String method, int type, String resourceKey, String methodKey, int level);

	void setTitle(String name);

	void setNoContentVisible(int visible);

	void setReportTypeBean(JhReportTypeBean bean);

	void setReportList(List<JhReportTypeBean> list);

	void exit();

    /**
     * Differs from getReportType by adding a String stringType before level and a name after it,
     * seven arguments in all.
     */
    void getSmallReportType(String method,int type,String resourceKey,String methodKey,String stringType,int level,String name);
}

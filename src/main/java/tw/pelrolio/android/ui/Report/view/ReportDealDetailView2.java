package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 维修报事详情的mvp view类
 */
public interface ReportDealDetailView2 extends BaseHostDelegate {
    void initActionBar();

    void initListener();

    void initTabLayout();

	void removeTabLayout();

	void getReportDetail(String resourceKey, String methodKey);

	/**
	 * Four trailing booleans: inHouse, isOffLine, canDeal, isAll. Their order is not type-checked.
	 */
	void setReportDealDetailBean(String id, ReportDealDetailBean bean, boolean inHouse, boolean isOffLine, boolean canDeal, boolean isAll);

	void setFragment(ReportDealDetailBean bean, boolean canDeal, boolean isAll, ReportWarningBean warningBean, boolean isOffLine);

    void showDialog(List<ReportPublicAreaBean> reportPublicArea);

    /**
     * The three to...Activity calls share one shape. isOffLine is passed to each.
     */
    void toRetreatVisitActivity(String commId, ReportDealDetailBean bean, boolean isOffLine);

    void toRetreatCloseActivity(String commId, ReportDealDetailBean bean, boolean isOffLine);

    void toMaterialActivity(String commId, ReportDealDetailBean bean, boolean isOffLine);

    void toCheckStateActivity(ReportDealDetailBean detailBean);

    /**
     * Takes the same isOffLine flag in the last position as the calls above.
     */
    void toFeeStandardActivity(String commId, ReportDealDetailBean bean, boolean isOffLine);

    void exit();
}

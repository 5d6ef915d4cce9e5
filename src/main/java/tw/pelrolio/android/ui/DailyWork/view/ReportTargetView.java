/*
 * Screen calls for the report-target page: setup and opening the department picker.
 */
package tw.pelrolio.android.ui.DailyWork.view;

public interface ReportTargetView {
    void initActionBar();

    /** 按 ReportTargetActivity.pag 显示汇报对象 */
    void initFluidLayout();

    void getIntentSection();
}

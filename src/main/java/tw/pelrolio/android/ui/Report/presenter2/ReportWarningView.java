package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/**
 * View contract for a warning report with handling detail, names, images, code, owner and remark.
 */
public interface ReportWarningView {
    void showTitle(String string);

    /**
     * Takes the code, signature, index, detail data and whether the report is a warning report.
     */
    void showDealDetail(String code, String signature, int index, ReportDealDetailBean dataBean, boolean isWarningReport);

    void showWarning(String code, ReportWarningBean  warningBean);

    void refresh();

    void clear();

    void showNames(List<String> list);

    void showImages(String[] images);

    void setCode(String value);

    void setOwner(String value);

    void setRemark(String value);

    void submit();

    void loadData();
}

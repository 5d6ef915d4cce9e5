/*
 * Declares the calls for a warning screen: dialing a phone with a confirm step, selecting and
 * previewing images, and moving to the deal, follow-up and close pages.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

public interface ReportWarningView {
    void callPhone(String string);

    /**
     * isWarningReport comes last, after the code, the signature, the index and the
     * ReportDealDetailBean.
     */
    void initData(String code, String signature, int index, ReportDealDetailBean dataBean, boolean isWarningReport);

    void onWarningClick(String code, ReportWarningBean  warningBean);

    void initView();

    void toDealPage();

    void onImagesSelected(List<String> list);

    void showPhones(String[] phones);

    void previewImage(String value);

    void confirmDial(String phone);

    void dialPhone(String phone);

    void toAddFollow();

    void toClosePage();
}

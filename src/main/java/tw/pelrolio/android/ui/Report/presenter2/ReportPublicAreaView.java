/*
 * Declares the callbacks for a public area page: a menu, opening an Intent, showing an area or
 * deal detail, and setting an int position.
 */
package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * 描述:公区信息页面接口
 *
 */
public interface ReportPublicAreaView {
    void showMenu();
    void openIntent(Intent intent);
    void showPublicArea(ReportPublicAreaBean publicArea);
    void showDealDetail(ReportDealDetailBean dealDetail);
    void setPosition(int position);
}

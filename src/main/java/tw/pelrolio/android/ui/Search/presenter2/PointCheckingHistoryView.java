/*
 * Point checking history contract: setup from an Intent, a keyword, type choosing with selectTypes
 * taking a list of type strings, and list and single-record displays.
 */
package tw.pelrolio.android.ui.Search.presenter2;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;

public interface PointCheckingHistoryView {
    void setKeyword(String keyword);
    void handleIntent(Intent intent);
    void chooseType();
    void showHistoryList(List<PointCheckingHistoryBean> list);
    void selectTypes(List<String> types);
    void showHistoryDetail(PointCheckingHistoryBean bean);
}

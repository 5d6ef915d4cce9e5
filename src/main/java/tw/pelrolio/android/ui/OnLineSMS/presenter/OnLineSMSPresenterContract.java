/*
 * Contract for the online SMS list. Switching tabs, refresh, and loadMore start requests, and
 * onSMSListLoaded receives each page's result, which may be null.
 */
package tw.pelrolio.android.ui.OnLineSMS.presenter;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;

public interface OnLineSMSPresenterContract {
    void init();

    /** position: 0 七天内未读，1 已读，2 已发送 */
    void switchTab(int position);

    void refresh();

    void loadMore();

    void onSMSListLoaded(@Nullable List<OnLineSMSBean> list);

    void onSMSSelected(@Nullable OnLineSMSBean bean);
}

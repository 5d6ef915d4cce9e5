/*
 * Receives the OA work screen's setup and resume, the loaded work list, the chosen item and
 * file-result broadcasts.
 */
package tw.pelrolio.android.ui.DailyWork.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkPresenter {
    void init();

    void onResume();

    void onListLoaded(List<OaWorkBean> list);

    void onItemSelected(OaWorkBean bean);

    /** WPS 的保存、关闭广播 */
    void handleFileResult(Intent intent);
}

/*
 * Screen calls for the work-file list: setup, loading and showing items, downloading a file for
 * editing and uploading the saved copy.
 */
package tw.pelrolio.android.ui.DailyWork.view;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.OaWorkBean;

public interface OaWorkView {
    void initActionBar();

    void initRecyclerView();

    void getOaWorkList();

    void setOaWorkList(List<OaWorkBean> data);

    /** 下载并用 WPS 打开 */
    void download(String url);

    /** 把 WPS 保存的文件传回服务器上的 path */
    void uploadFile(String path, File file);

    void showMsg(String msg);
}

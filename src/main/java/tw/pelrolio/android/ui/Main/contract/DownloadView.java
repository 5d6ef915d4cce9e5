package tw.pelrolio.android.ui.Main.contract;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;

/**
 * Operations a download screen must provide; none has a default body, so implementers supply all
 * eight.
 */
public interface DownloadView {

    void initActionBar();

    void initDownloadWork();

    boolean isDownloaded();

    void initRecyclerView();

    void setDownloadWork(List<DownloadBean> downloadBeens);

    void showMsg(String msg);

    void showExitDialog();

    void exit();
}

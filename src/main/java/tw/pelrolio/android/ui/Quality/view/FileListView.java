package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

/**
 * View contract for the file list screen; setFileTypes replaces the shown types.
 */
public interface FileListView
{
    void setProgressVisible(boolean visible);

    void showFileTip(String tip);

    void showFileName(String fileName);

    void showMsg(String msg);

    void setFileTypes(List<FileTypeBean> typeBeen);

    void hideLoading();
}

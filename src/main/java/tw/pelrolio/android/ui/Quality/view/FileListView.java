/*
 * Contract for a file list screen that can be made editable, shows typed file groups, and opens
 * picture or video previews by path.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;

public interface FileListView
{
    void setEditable(boolean editable);

    void toVideoView(String path);

    void toPictureView(String path);

    void showMsg(String msg);

    void setFileTypes(List<FileTypeBean> typeBeen);

    void initRecyclerView();
}

/*
 * Attachment tab contract: bind a task id, reload, and open or delete a file.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter;

/** 核查任务详情：附件页签 */
public interface FilePresenter {
    void init(String taskId);

    void refresh();

    void onFileClick(String path);

    void deleteFile(String path);
}

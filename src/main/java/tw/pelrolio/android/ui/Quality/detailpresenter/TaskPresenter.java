/*
 * Task tab contract: bind a task id, then reload its summary.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter;

/** 核查任务详情：任务页签 */
public interface TaskPresenter {
    void init(String taskId);

    void refresh();
}

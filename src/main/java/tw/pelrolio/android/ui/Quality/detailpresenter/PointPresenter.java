/*
 * Point tab contract: bind a task id once, then reload on demand.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter;

/** 核查任务详情：点位页签 */
public interface PointPresenter {
    void init(String taskId);

    void refresh();
}

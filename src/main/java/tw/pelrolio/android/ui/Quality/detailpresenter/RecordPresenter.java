/*
 * Record tab contract: bind a task id, reload, and open a chosen check-in.
 */
package tw.pelrolio.android.ui.Quality.detailpresenter;

import tw.pelrolio.android.bean.Quality.QualityCheckIn;

/** 核查任务详情：登记记录页签 */
public interface RecordPresenter {
    void init(String taskId);

    void refresh();

    void openCheckIn(QualityCheckIn checkIn);
}

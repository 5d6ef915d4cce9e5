/*
 * Contract for one paged approval tab: initial setup, pull-to-refresh, and next-page loading.
 */
package tw.pelrolio.android.ui.OA.presenter;

/**
 * 审批列表：处理中（状态 1），分页
 */
public interface ExaminationPresenter1 {
    void init();

    void refresh();

    void loadNextPage();
}

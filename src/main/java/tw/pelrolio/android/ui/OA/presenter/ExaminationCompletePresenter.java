/*
 * Contract for one paged approval tab: initial setup, pull-to-refresh, and next-page loading.
 */
package tw.pelrolio.android.ui.OA.presenter;

/**
 * 审批列表：已完成（状态 4），分页
 */
public interface ExaminationCompletePresenter {
    void init();

    void refresh();

    void loadNextPage();
}

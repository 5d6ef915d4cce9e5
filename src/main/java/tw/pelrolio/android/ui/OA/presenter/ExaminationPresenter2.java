/*
 * Contract for one paged approval tab: initial setup, pull-to-refresh, and next-page loading.
 */
package tw.pelrolio.android.ui.OA.presenter;

/**
 * 审批列表：已驳回（状态 2），分页
 */
public interface ExaminationPresenter2 {
    void init();

    void refresh();

    void loadNextPage();
}

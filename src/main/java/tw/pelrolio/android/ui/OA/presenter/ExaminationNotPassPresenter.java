/*
 * Contract for one paged approval tab: initial setup, pull-to-refresh, and next-page loading.
 */
package tw.pelrolio.android.ui.OA.presenter;

/**
 * 审批列表：未通过（状态 3），分页
 */
public interface ExaminationNotPassPresenter {
    void init();

    void refresh();

    void loadNextPage();
}

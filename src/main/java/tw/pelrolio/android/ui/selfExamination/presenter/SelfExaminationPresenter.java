package tw.pelrolio.android.ui.selfExamination.presenter;

public interface SelfExaminationPresenter {
    void init();

    void selectTab(int pagerPos);
}

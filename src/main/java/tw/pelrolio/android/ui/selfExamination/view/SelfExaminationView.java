package tw.pelrolio.android.ui.selfExamination.view;

public interface SelfExaminationView {
    void initActionBar();

    void initListener();

    void initViewPager();

    void initCursorPos();

    void setTitle(String title);

    void switchView(int nextIndex);

    void setTvBasicInfoTextColor(int colorID);

    void setTvSalaryInfoTextColor(int colorID);

    void setTvAnnualHolidayTextColor(int colorID);

    void setTvLeaveRecordTextColor(int colorID);

    void setTvPerformanceResultsTextColor(int colorID);
}

/*
 * Drives the self-examination screen, which has five tabs. init asks the view to build its action
 * bar, listeners, pager and cursor, in that order. selectTab then highlights the chosen tab's
 * label, sets the matching title and switches the page. The presenter keeps no tab state of its
 * own; each call repaints all five labels from the position it is given.
 */
package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import tw.pelrolio.android.R;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.selfExamination.presenter.SelfExaminationPresenter;
import tw.pelrolio.android.ui.selfExamination.view.SelfExaminationView;

public class SelfExaminationPresenterImpl implements SelfExaminationPresenter{

    private SelfExaminationView view;
    /**
     * Gets the session singleton when the presenter is built.
     */
    private UserRepository store;

    public SelfExaminationPresenterImpl(SelfExaminationView view) {
        this.view = view;
        store = SessionManager.getInstance();
    }

    @Override
    public void init() {
        // Order matters: the pager is built before initCursorPos so the cursor can be placed
        // against it.
        view.initActionBar();
        view.initListener();
        view.initViewPager();
        view.initCursorPos();
    }


    @Override
    public void selectTab(int pagerPos) {
        // Exactly one label gets pager_title_color and the other four get text_color. For example,
        // position 2 highlights the annual-holiday label and sets the title "年假天数". A position
        // outside 0–4 changes no colours or title but still reaches switchView.
        switch (pagerPos) {
            case 0:
                view.setTvBasicInfoTextColor(R.color.pager_title_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("基本信息");
                break;
            case 1:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.pager_title_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("工资信息");
                break;
            case 2:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.pager_title_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("年假天数");
                break;
            case 3:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.pager_title_color);
                view.setTvPerformanceResultsTextColor(R.color.text_color);
                view.setTitle("请假记录");
                break;
            case 4:
                view.setTvBasicInfoTextColor(R.color.text_color);
                view.setTvSalaryInfoTextColor(R.color.text_color);
                view.setTvAnnualHolidayTextColor(R.color.text_color);
                view.setTvLeaveRecordTextColor(R.color.text_color);
                view.setTvPerformanceResultsTextColor(R.color.pager_title_color);
                view.setTitle("绩效结果");
                break;
        }
        // Called for every position, after the labels are repainted.
        view.switchView(pagerPos);
    }
}

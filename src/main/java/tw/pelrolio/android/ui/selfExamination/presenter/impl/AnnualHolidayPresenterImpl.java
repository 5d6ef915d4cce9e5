package tw.pelrolio.android.ui.selfExamination.presenter.impl;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.ui.selfExamination.presenter.AnnualHolidayPresenter;
import tw.pelrolio.android.ui.selfExamination.view.AnnualHolidayView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 年假统计：一条记录，不分页
 */
public class AnnualHolidayPresenterImpl implements AnnualHolidayPresenter {
    private final AnnualHolidayView view;

    public AnnualHolidayPresenterImpl(AnnualHolidayView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initView();
        view.initRecyclerView();
        view.initRefreshLayout();
        view.setLoadMoreEnabled(false);
        view.loadAnnualHolidays();
    }

    @Override
    public void refresh() {
        view.loadAnnualHolidays();
    }

    @Override
    public void loadMore() {
        view.loadAnnualHolidays();
    }

    @Override
    public void onDataLoaded(List<AnnualHolidayBean> holidays) {
        view.setNoDataVisibility(CommonUtils.isListEmpty(holidays) ? View.VISIBLE : View.GONE);
        view.setAnnualHolidays(holidays);
    }
}

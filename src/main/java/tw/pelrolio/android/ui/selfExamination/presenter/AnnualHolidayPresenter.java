package tw.pelrolio.android.ui.selfExamination.presenter;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

public interface AnnualHolidayPresenter {
    void init();

    void refresh();

    void loadMore();

    void onDataLoaded(List<AnnualHolidayBean> holidays);
}

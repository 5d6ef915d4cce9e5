package tw.pelrolio.android.ui.selfExamination.view;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

public interface AnnualHolidayView {
    void initView();

    void initRecyclerView();

    void initRefreshLayout();

    void loadAnnualHolidays();

    void setAnnualHolidays(List<AnnualHolidayBean> holidays);

    void appendAnnualHolidays(List<AnnualHolidayBean> holidays);

    void setNoDataVisibility(int visibility);

    void setLoadMoreEnabled(boolean isEnable);
}

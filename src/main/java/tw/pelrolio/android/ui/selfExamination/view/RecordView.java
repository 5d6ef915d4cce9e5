package tw.pelrolio.android.ui.selfExamination.view;

import java.util.List;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;

/**
 * 请假记录、奖惩记录：分页的列表
 */
public interface RecordView {
    void initView();

    void initRecyclerView();

    void initRefreshLayout();

    void loadRecords(int page, int pageSize);

    void setRecords(List<AnnualHolidayBean> list);

    void appendRecords(List<AnnualHolidayBean> list);

    void setNoDataVisibility(int visibility);

    void setLoadMoreEnabled(boolean isEnable);
}

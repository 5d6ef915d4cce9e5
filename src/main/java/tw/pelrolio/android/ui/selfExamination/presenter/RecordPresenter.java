package tw.pelrolio.android.ui.selfExamination.presenter;

import tw.pelrolio.android.bean.selfExamination.AnnualHolidayBean;
import tw.pelrolio.android.service.response.BaseBean;

public interface RecordPresenter {
    void init();

    void refresh();

    void loadMore();

    void onDataLoaded(BaseBean<AnnualHolidayBean> page);

    /** 请求结束，成功或失败 */
    void onLoadFinished();
}

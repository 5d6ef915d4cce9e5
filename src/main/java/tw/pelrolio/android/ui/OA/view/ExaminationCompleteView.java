/*
 * View side of one approval tab: a lazy-load hook, list updates flagged by isRefresh, refresh
 * completion, a load-more toggle, and a progress indicator.
 */
package tw.pelrolio.android.ui.OA.view;

import java.util.List;

import tw.pelrolio.android.bean.OA.ExaminationBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 审批的“已完成”页
 */
public interface ExaminationCompleteView extends BaseView {
    /** 准备列表 */
    void tryLazyLoad();

    void updateList(boolean isRefresh, List<ExaminationBean> list);

    void finishRefresh();

    void setLoadMore(Boolean loadMore);

    void setProgressVisible(boolean visible);
}

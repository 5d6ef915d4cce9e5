package tw.pelrolio.android.ui.OnLineSMS.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;

/**
 * 在线短信列表
 */
public interface OnLineSMSView {
    void initActionBar();

    void initTabLayout();

    void initRecyclerView();

    void initRefreshView();

    void getOnLineSMSList(int state, int startIndex, int pageSize);

    void setOnLineSMSList(@Nullable List<OnLineSMSBean> beans);

    void addOnLineSMSList(@Nullable List<OnLineSMSBean> beans);

    void setLoadMore(boolean noMoreData);

    void setNoContentVisible(int visibility);

    void toOnLineSMSDetail(@NonNull OnLineSMSBean bean);
}

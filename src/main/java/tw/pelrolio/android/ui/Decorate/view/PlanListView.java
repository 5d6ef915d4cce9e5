/*
 * Screen for decorate plans: it fetches them by date, can replace or append pages, and opens a
 * task's room list along with its scan and score flags.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;

public interface PlanListView {

    void initActionBar();

    void initRecyclerView();

    void initMaterialRefresh();

    void getDecoratePlanList(String date);

    void setPlanList(List<DecoratePlanBean> list);

    void addPlanList(List<DecoratePlanBean> list);

    void complete(String message);

    void setCanLoadMore(boolean hasMore);

    void setNoContentVisible(int visible);

    void toDecorateRoomListActivity(String taskId, boolean isScanPoint, boolean isScoreMode);
}

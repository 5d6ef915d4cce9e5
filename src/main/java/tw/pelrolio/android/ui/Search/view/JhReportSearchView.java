/*
 * Contract for a report search result list. It is filled either by search, with many filters, or
 * by getSearchMyList, by creator id; both are paged by currentPage and pageSize, and results
 * arrive through setList or addList.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface JhReportSearchView extends BaseHostDelegate {

    void initActionBar(String title);

    void initRecyclerView();

    void initRefresh();

    /**
     * The parameter list includes houseId, houseId1 and houseId2 and userId and userId1, all plain
     * Strings, so callers must keep this exact order. The first sixteen names and types match
     * ReportTypeSearchView.toReportSearchDetail.
     */
    void search(String reportNo, String reportType, String bigType, String houseId, int rangeType,
                boolean isMine, String ids, String houseId1, String keyword, String userId, String houseId2,
                String startDate, String endDate, String userKeyword, String userId1, String areaId,
                int currentPage, int pageSize, String sortFiled);

    void getSearchMyList(String createUserId, int currentPage, int pageSize);

    void setList(List<JhReportSearchBean> list);

    void addList(List<JhReportSearchBean> list);

    void toWarningDetailActivity(String commId, String incidentId);
}

/*
 * Declares what a report list screen must offer: a recycler view with pull-to-refresh, three list
 * fetches by filter each taking a start row, a background colour setter per filter, replacing or
 * appending entries, and moving to a detail page or a call dialog.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.ColorInt;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportListView {
      void initRecyclerView();

      void initMaterialRefresh();

      void setReportList(List<ReportBean> list);

      void addReportList(List<ReportBean> list);

      void setNoContentVisible(int visability);

      void initActionBar();

      void showMsg(String msg);

      void getDispatchSingleAllList(int startRow);

      void getDispatchSingleMyDispatchList(int startRow);

      void getDispatchSingleMyList(int startRow);

      void setAllBg(int colorView);

      void setMyBg(int colorView);

      void setMyDispatchBg(@ColorInt int colorView);

      void setCanLoadMore(boolean bool);

      void toDispatchSingleDetailActivity(ReportBean bean);

      void showCallDialog(String phone);
}

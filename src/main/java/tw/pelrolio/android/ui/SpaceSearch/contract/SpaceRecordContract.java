/*
 * Contract between the inspection-history list view and its presenter. The view runs paged history
 * requests and shows results as a full list, an appended page or an empty-state toggle. The
 * presenter parses arguments, receives loaded pages and handles refresh, load-more and record
 * taps.
 */
package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface SpaceRecordContract {
    interface RecordView extends BaseHostDelegate {
        void initAdapter();
        void initRefresh();

        /**
         * pageIndex and pageSize select the page to load. taskType is passed through to the history
         * API.
         */
        void loadHistory(String spaceId, int taskType, int pageIndex, int pageSize);
        /**
         * Takes a View visibility constant.
         */
        void setNoContentVisible(int visibility);

        void setRecords(List<SpaceRecordBean> records);
        void appendList(List<SpaceRecordBean> records);
        void openRecordDetail(SpaceRecordBean spaceRecordBean, boolean isXunjian);
    }


    interface RecordPresenter {
        void parseBundle(Bundle bundle);
        void initView();
        void onListLoaded(List<SpaceRecordBean> records);
        void openDetail(SpaceRecordBean recordBean);
        void loadMore();
        void onRefresh();

    }
}

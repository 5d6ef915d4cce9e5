package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the standards list of a plan, with refresh, load-more and filtering.
 */
public interface StandardContract {

    interface StandardView extends BaseHostDelegate {

        void initRecycleView();

        void initListener();

        void setTitle(String planName);

        void finishActivity();

        void showFilterDialog();

        /**
         * The two flags let the presenter turn paging and pull-to-refresh on or off with each
         * update.
         */
        void setStandards(List<AmbientStandard> standards, boolean loadMoreEnabled, boolean refreshEnabled);

        void setEmptyVisibility(int emptyVisibility);

        void setRefreshing(boolean b);
    }

    interface StandardPresenter {

        void init(Bundle extras);

        void onStandardsLoaded(List<AmbientStandard> standardList);

        void onStandardsChanged(List<AmbientStandard> standards);

        /**
         * isRefresh tells a pull-to-refresh result apart from an appended page.
         */
        void onStandardsRefreshed(boolean isRefresh, List<AmbientStandard> standards);

        void loadStandards();

    }
}

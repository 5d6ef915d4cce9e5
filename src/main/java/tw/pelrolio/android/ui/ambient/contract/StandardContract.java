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

        void initAdapter();

        void bindClickListeners();

        void setCountText(String planName);

        void closePage();

        void loadIcons();

        /**
         * The two flags let the presenter turn paging and pull-to-refresh on or off with each
         * update.
         */
        void showStandards(List<AmbientStandard> standards, boolean loadMoreEnabled, boolean refreshEnabled);

        void setProgressVisibility(int emptyVisibility);

        void setFilterIcon(boolean b);
    }

    interface StandardPresenter {

        void initData(Bundle extras);

        void showScore(List<AmbientStandard> standardList);

        void updateSelectAllState(List<AmbientStandard> standards);

        /**
         * isRefresh tells a pull-to-refresh result apart from an appended page.
         */
        void submitResults(boolean isRefresh, List<AmbientStandard> standards);

        void loadStandardList();

    }
}

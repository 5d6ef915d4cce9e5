/*
 * The view renders AmbientStandard rows together with scanned and scored flags, a count text, a
 * progress indicator and a select-all icon. The presenter loads the list and takes lists back for
 * scoring, for select-all updates and for submission with an all-right flag.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the standards checklist of a point.
 */
public interface StandardContract {

    interface StandardView extends BaseHostDelegate {

        void initAdapter();

        void bindClickListeners();

        void setCountText(String text);

        void closePage();

        void loadIcons();

        void showStandards(List<AmbientStandard> standards, boolean scanned, boolean scored);

        void setProgressVisibility(int visibility);

        void setSelectAllIcon(boolean selectAll);
    }

    interface StandardPresenter {

        void initData(Bundle extras);

        void showScore(List<AmbientStandard> standardList);

        void updateSelectAllState(List<AmbientStandard> standards);

        void submitResults(boolean isAllRight, List<AmbientStandard> standards);

        void loadStandardList();

    }
}

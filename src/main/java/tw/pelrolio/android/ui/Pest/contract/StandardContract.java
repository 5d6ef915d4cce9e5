/*
 * Declares the pest standard contract. The presenter saves, filters or updates a whole List of
 * PestStandard in each call. The view extends BaseHostDelegate and renders that list with
 * select-all state and a hint.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface StandardContract {

    interface StandardPresenter {

        void load();

        void restoreState(Bundle data);

        void saveStandards(List<PestStandard> list);

        void filterStandards(boolean isAllNormal, List<PestStandard> list);

        void updateStandards(List<PestStandard> list);
    }

    interface StandardView extends BaseHostDelegate {

        void initListView();

        void initListener();

        void setAllSelected(boolean allSelected);

        /**
         * scanned and scored are adjacent booleans, so their order must match this declaration.
         */
        void showStandardList(List<PestStandard> list, boolean scanned, boolean scored);

        void showHint(String hint);

        void initSelectIcons();

        void setDeductionVisibility(int visibility);

        void exit();
    }
}

/*
 * Declares the green inspection standards tab. The presenter loads, saves, updates and filters
 * standards, and the view shows the list, the deduction area, the select-all state and tips.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface GreenStandardContract {
    interface GreenStandardPresenter {
        void loadStandards();

        void initArguments(Bundle arguments);

        void saveStandards(List<GreenStandard> standardList);

        /**
         * Filtering takes whether everything is marked normal along with the list it acts on.
         */
        void filterStandards(boolean isAllNormal, List<GreenStandard> standardList);

        /**
         * saveStandards and updateStandards take the same list type but are separate operations.
         */
        void updateStandards(List<GreenStandard> standardList);
    }

    interface GreenStandardView extends BaseHostDelegate {
        void setDeductionVisibility(int visibility);

        void setAllSelected(boolean allSelected);

        /**
         * scanned and scored travel with the list so the view can render it in one call.
         */
        void setStandardList(List<GreenStandard> list, boolean scanned, boolean scored);

        void showTip(String tip);

        void initListView();

        void initListener();

        void initSelectIcons();

        void exit();
    }
}

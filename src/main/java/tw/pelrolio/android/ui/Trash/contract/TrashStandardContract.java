package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for trash standards: implementations of the view must also provide everything declared
 * by BaseHostDelegate.
 */
public interface TrashStandardContract {
    interface TrashStandardView extends BaseHostDelegate {
        /**
         * The scanned and scored flags travel with the list, so one call fixes both the data and the
         * mode it is shown in.
         */
        void showStandards(List<TrashStandard> trashStandards, boolean scanned, boolean scored);

        void setDeductionVisibility(int visibility);

        void showTip(String text);

        void initListView();

        void initListener();

        void initSelectIcons();

        void setAllSelected(boolean allSelected);

        void exit();
    }

    interface TrashStandardPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);

        /**
         * Takes the standards already present, so the filtering can depend on what the caller
         * holds.
         */
        void filterStandards(boolean isAllNormal, List<TrashStandard> existingStandards);

        void saveStandards(List<TrashStandard> trashStandards);

        void updateStandards(List<TrashStandard> selectedStandards);
    }
}

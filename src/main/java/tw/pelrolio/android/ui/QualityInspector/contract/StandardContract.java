/*
 * Declares the contract for the check-standard tab. The presenter reads the fragment's arguments,
 * loads check items and totals, and handles adding, discarding and checking standards. The view
 * shows the items, three counts and the save button's visibility.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface StandardContract {

    interface StandardView extends BaseHostDelegate {

        void showCheckItems(List<CheckItemBean> items);
        /**
         * The standard fragment writes these three counts, in this order, into value1Text,
         * value2Text and value3Text.
         */
        void showScores(long checkTotal, long typeCount, long itemCount);
        void setupRecyclerView();
        void setupListeners();
        /**
         * The standard fragment passes this value straight to View.setVisibility, so it must be an
         * Android visibility constant.
         */
        void setSaveVisible(int visible);
    }

    interface StandardPresenter {

        void loadData();
        void addStandards(List<QualityInspStandard> items);
        /**
         * onDiscard fires directly from the discard button, whereas onCheck fires only after the
         * save button's confirmation dialog is accepted.
         */
        void onDiscard();
        void onCheck();
        void loadArguments(Bundle arguments);
    }
}

/*
 * Declares the contract for the plus and deduction point tab: its presenter reads the fragment's
 * arguments and loads data, and its view sets up a list and shows the entries with a count and a
 * score.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PlusPointContract {

    interface PlusPointView extends BaseHostDelegate {
        void setupRecyclerView();
        void showItems(List<QualityInspectorAddBean> items);
        /**
         * QualityInspectorPlusPointFragment writes count to countText and score to scoreText, as
         * plain String.valueOf text.
         */
        void showScore(long count, float score);
    }

    interface PlusPointPresenter {
        void loadData();
        /**
         * Receives the fragment's getArguments bundle, which the detail activity fills with
         * "Task_Id" and "Ping_Fen_Item_Id".
         */
        void loadArguments(Bundle arguments);
    }
}

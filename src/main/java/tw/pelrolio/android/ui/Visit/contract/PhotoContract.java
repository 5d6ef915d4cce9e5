/*
 * Pairs a visit-summary view, which loads, shows and saves a task-and-room summary and finishes
 * the visit, with a presenter that reads arguments, loads the task and handles remarks, submission
 * and completion.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PhotoContract {
    interface PhotoView extends BaseHostDelegate {
        void bindButtons();

        void loadSummary(String taskID, String roomsID);

        void setSummaryText(String text);

        void saveSummary(String taskID, String roomsID, String mSummary, final boolean isTask);

        void finishVisit(String taskID, String roomsID);
    }

    interface PhotoPresenter {
        void readArguments(Bundle arguments);

        void loadTask();

        void saveRemark(String remark);

        void submitResult(String remark, boolean isComplete);

        void completeTask();
    }
}

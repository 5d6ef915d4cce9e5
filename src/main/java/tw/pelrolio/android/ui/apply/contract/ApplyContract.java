/*
 * Declares the two sides of the apply screen's presenter-view pair. ApplyActivity calls Presenter
 * when the user acts. ApplyPresenter calls View2 to set texts, toggle rows, open the hours dialog
 * and send one of three requests. View2 extends BaseHostDelegate, which supplies the showMsg and
 * postDelayed calls the presenter also uses.
 */
package tw.pelrolio.android.ui.apply.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ApplyContract {

    interface Presenter {
        void loadIntent(Intent intent);

        void onDeferHoursInput(String deferHour);

        void showInputDialog();

        void onDeferTimeInput(String deferTime);

        void submit(String content, String deferHour, String deferTime, String helpNum);
    }

    interface View2 extends BaseHostDelegate {
        void setTvTitleText(String setTvTitle);

        void setEdDeferHourText(String deferHour);

        void setTvDeferTimeText(String deferTime);

        void setTvContentText(String content);

        void setEdContentHint(String hint);

        void setLlDeferHourVisible(int visible);

        void setLlDeferTimeVisible(int visible);

        void setLlHelpSumVisible(int visible);

        /**
         * Arguments arrive as incident ID, hours, defer time, reason; the implementation's
         * parameter names differ, but it uses the values by position.
         */
        void getDelayApply(String incidentId, String deferHour,String delayTime, String content);

        void getAssistApply(String incidentId, String content, String helpNum);

        void getIncidentFees(String commId, String incidentId, String content);

        void exit();

        void initActionBar(String pageTitle);

        void initListener();

        void showDialog();
    }
}

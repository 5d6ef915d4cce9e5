/*
 * Groups two nested callback contracts: ResultCallback reads a Bundle and submits decoration and
 * violation text, and MessageView shows messages, schedules delays, saves a task, point and
 * problem result, and closes.
 */
package tw.pelrolio.android.ui.Decorate.view;

import android.os.Bundle;

public interface DecorateCallbacks {

    public interface ResultCallback {

        void readArguments(Bundle bundle);

        void submitRemark(String decorateSituation, String violationSituation);

    }

    public interface MessageView {

        void showMsg(String msg);

        void postDelayed(Runnable runnable, long delay);

        void initListener();

        void saveResult(String taskID, String pointID, String problemID);

        void finishActivity();
    }

}

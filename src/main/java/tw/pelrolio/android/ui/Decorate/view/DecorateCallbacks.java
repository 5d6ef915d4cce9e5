package tw.pelrolio.android.ui.Decorate.view;

import android.os.Bundle;

/**
 * Callback interfaces shared by the decorate screens for results and messages.
 */
public interface DecorateCallbacks {

    public interface ResultCallback {

        void onResult(Bundle bundle);

        void onPairResult(String first, String second);

    }

    public interface MessageView {

        void showMsg(String msg);

        void postDelayed(Runnable runnable, long delay);

        void loadData();

        void saveResult(String taskID, String pointID, String problemID);

        void finishLoading();
    }

}

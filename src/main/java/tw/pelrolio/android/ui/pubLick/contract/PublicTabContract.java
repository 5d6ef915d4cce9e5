/*
 * Declares the presenter and view pair for a tabbed screen. The presenter is set up from an
 * Intent, refreshes the score, completes the work and opens the currency point screen. The view
 * shows the score, the two point labels and their tab counts.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Intent;

public interface PublicTabContract {
    interface Presenter {
        void init(Intent intent);

        void refreshScore();

        void openCurrencyPoint();

        void complete();
    }

    interface View2 {
        void setFragment(String title);

        void setLlScoreVisible(int visible);

        void setTvScoreText(String score);

        void setTvOtherCheckPointText(String otherCheckPointText);

        void setTvMustCheckPointText(String mustCheckPointText);

        void setTabSumView(int mustCheckItemCount, int otherCheckItemCount);

        void initActionBar();

        void initTabLayoutBar();

        void postDelayed(Runnable runnable, long delayMillis);

        void toCurrencyPointActivity(String pubLickCode);

        void showMsg(String msg);

        void exit();

        void initListener();
    }
}

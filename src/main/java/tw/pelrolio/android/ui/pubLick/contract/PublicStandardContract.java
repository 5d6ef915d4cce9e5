/*
 * Declares the standard-list presenter and the view that PublicObjectFragment implements. The
 * fragment calls initData with its arguments, start on every resume, handleStandardClick on a list
 * click and showScore from onStandardSelected. Its pass and fail buttons both call submitCheck.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicStandard;

public interface PublicStandardContract {

    interface Presenter {
        void start();
        void initData(Bundle bundle);
        void handleStandardClick(List<PublicStandard> standardList);
        /**
         * pass is true from the fragment's "合格" button and false from its "不合格" button, and the
         * list is the adapter's current one.
         */
        void submitCheck(boolean pass, List<PublicStandard> standardList);
        void showScore(List<PublicStandard> standardList);
    }

    interface View2 {
        void initAdapter();
        void initListener();
        void initDrawables();
        void finishActivity();

        /**
         * scanned and scored are handed to the adapter unchanged.
         */
        void showStandardList(List<PublicStandard> standards,
                             boolean scanned,
                             boolean scored);

        void setScoreText(String scoreText);
        void setSelectAllIcon(boolean select);
        void setScoreVisibility(int visible);

        void postDelayed(Runnable r, long delay);
        void showMsg(String msg);
    }
}

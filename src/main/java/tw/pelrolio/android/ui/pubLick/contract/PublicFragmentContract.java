/*
 * Declares the presenter and view pair for a point screen. The presenter takes its setup from an
 * Intent, and the view shows the point's title and fragment content, messages and dialogs, and can
 * exit.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

public interface PublicFragmentContract {
    interface Presenter {
        void init(Intent intent);

        void checkPreconditions();

        void completePoint();

    }


    interface View2 {
        /**
         * 设置Toolbar的标题点位
         *
         * @param checkPointText 点位
         */
        void setTvToolbarTitleText(String checkPointText);

        /**
         * 加载fragment中的内容
         *
         * @param pointBean 点实例对象
         */
        void setFragmentData(PublicPointBean pointBean, boolean isResume);

        void showMsg(String msg);

        void exit();

        void initListener();

        void initTabLayoutBar();

        void initActionBar();

        /**
         * Lets the presenter run a Runnable later through the view, with the delay given as a
         * long.
         */
        void postDelayed(Runnable runnable, long delayMillis);

        void showDialog(String content);
    }
}

/*
 * Declares a presenter set up from a Bundle that loads points, and a view with two list areas,
 * each with its own empty state; the second area takes two lists at once.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

public interface PublicPointListContract {
    public interface Presenter {
        void loadPoints();

        void init(Bundle bundle);
    }

    public interface View2 {
        void initView();

        void exit();

        void setFirstNoContentVisible(int visible);

        void setSecondNoContentVisible(int visible);

        void showMsg(String message);

        void setFirstList(List<PublicPointBean> pubLickPointList);

        void postDelayed(Runnable runnable, long delayMillis);

        void setSecondList(List<PublicPointBean> checkList, List<PublicPointBean> notPublicList);
    }
}

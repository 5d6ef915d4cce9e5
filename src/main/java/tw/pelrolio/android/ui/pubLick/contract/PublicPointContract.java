/*
 * Declares a presenter that is set up from a Bundle and loads points, and the view it drives to
 * show those points, an empty state and messages, to close, or to run work after a delay.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

public interface PublicPointContract {
    public interface Presenter {

        void loadPointList();

        void init(Bundle bundle);

    }

    public interface View2 {

        void setupViews();

        void close();

        void setEmptyVisibility(int visible);

        void showMsg(String message);

        void showPoints(List<PublicPointBean> checkPointList);

        void postDelayed(Runnable runnable, long delayMillis);
    }
}

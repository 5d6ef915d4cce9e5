package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * Presenter and view for a list of check points. The presenter reads its input from a Bundle in
 * init.
 */
public interface PublicPointContract {
    public interface Presenter {

        void start();

        void init(Bundle bundle);

    }

    public interface View2 {

        void initAdapter();

        void initListener();

        void setNoContentVisible(int visible);

        void showMsg(String message);

        void setPointList(List<PublicPointBean> checkPointList);

        void postDelayed(Runnable runnable, long success);
    }
}

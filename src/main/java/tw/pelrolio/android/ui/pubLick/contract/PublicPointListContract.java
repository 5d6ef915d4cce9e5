package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * Presenter and view for choosing public-area points.
 */
public interface PublicPointListContract {
    public interface Presenter {
        void start();

        void init(Bundle bundle);
    }

    public interface View2 {
        void initAdapter();

        void initListener();

        void setNoContentVisible(int visible);

        void setSelectAllVisible(int visible);

        void showMsg(String message);

        void setPublickList(List<PublicPointBean> pubLickPointList);

        void postDelayed(Runnable runnable, long success);

        /**
         * The checked list comes first, then the list named notPublicList.
         */
        void setPointLists(List<PublicPointBean> checkList, List<PublicPointBean> notPublicList);
    }
}

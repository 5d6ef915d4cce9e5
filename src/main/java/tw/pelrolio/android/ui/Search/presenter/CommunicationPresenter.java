package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

/**
 * Presenter of the communication (staff contact) search.
 */
public interface CommunicationPresenter {
    void init();

    void release();

    void reload();

    void search(String keyword);

    void showCommunicationList(List<CommunicationInfoBean> list);

    boolean hasMore();
}

/*
 * Contract for a pass-card list: the presenter reads the intent, handles tab changes and receives
 * loaded cards, while the view fetches people pages and shows lists, tabs and an area.
 */
package tw.pelrolio.android.ui.DecoratePass.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PassCardContract {
    interface Presenter {
        void init();

        void handleIntent(Intent intent);

        void onCardsLoaded(List<PassCardBean> data);

        void onTabSelected(int position);

    }

    interface View2 extends BaseHostDelegate {
        void initTabLayout();

        void initRecycleView();

        void initActionBar();

        /**
         * Paged fetch: currentPage and pageSize pick the slice for the given build name and
         * person_type.
         */
        void getPersonList(String buildName, int person_type, int currentPage, int pageSize);

        void initRefresh();

        void setList(List<PassCardBean> cards);

        void addList(List<PassCardBean> data);

        void setNoContentVisible(int visible);

        void exit();

        void setTabLayoutVisible(int visible);

        void showArea(int area);
    }

}

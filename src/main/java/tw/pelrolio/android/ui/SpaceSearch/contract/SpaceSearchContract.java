/*
 * Contract between the space search screen and its presenter. The view sets up its toolbar, list
 * and listeners, starts a scan and runs paged searches by number, master id and name. The
 * presenter receives search input, scan results and found spaces.
 */
package tw.pelrolio.android.ui.SpaceSearch.contract;

import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface SpaceSearchContract {

    interface SearchView extends BaseHostDelegate {

        void initActionBar();

        void initRecycleView();

        void initListener();

        void setList(List<SpaceSearchBean> list);

        void toScan();

        void getSearchSpace(String spaceNumber,String masterId,String spaceName,int page,int size);

    }


    interface SearchPresenter{

        void initView();

        void toScan2();

        void search(String result);

        void loadSpaces(String num, String name);

        void showSpaces(List<SpaceSearchBean> list);
    }
}

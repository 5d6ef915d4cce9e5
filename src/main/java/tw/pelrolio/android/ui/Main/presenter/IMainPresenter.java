/*
 * Calls for the main screen's startup, news and base-data storage, re-checking base data,
 * switching tabs, and loading the clock state, locating for the clock and updating location with a
 * clock state.
 */
package tw.pelrolio.android.ui.Main.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 主界面（首页和我的两页）的 presenter
 */
public interface IMainPresenter {

    void init();

    void saveNewsList(List<NewsInfoBean> newsList);

    /**
     * 0 首页，1 我的
     */
    void switchTab(int checkedId);

    /**
     * 本地没有基础数据时重新获取
     */
    void checkBaseInfo();

    void saveBaseInfo(BaseInfoBean bean);

    void loadClockState();

    void locateAndShowClock(int clockState);

    void updateLocation(int clockState);
}

/*
 * Contract for the grouped news overview: it loads the groups and opens either a group's full list
 * or a single item.
 */
package tw.pelrolio.android.ui.News.presenter;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsOverviewPresenter {
    void initViews();

    void loadOverview();

    void openMore(String groupName);

    void openNews(NewsInfoBean infoBean);
}

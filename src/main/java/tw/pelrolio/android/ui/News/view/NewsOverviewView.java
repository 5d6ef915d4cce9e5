/*
 * View side of the news overview: it shows grouped news and navigates either to an item by id or
 * to a group's full list.
 */
package tw.pelrolio.android.ui.News.view;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsBean;

public interface NewsOverviewView {
    void initActionBar();

    void initRecyclerView();

    void setNewsList(List<NewsBean> list);

    void toWebView(int iid);

    void toNewsMore(String groupName);
}

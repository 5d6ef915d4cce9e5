/*
 * View side of the news list: it sets up the bar and list, toggles the empty state, shows items,
 * and opens an item by id.
 */
package tw.pelrolio.android.ui.News.view;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsListView {
    void initActionBar(String title);

    void initRecycleview();

    void setNoContentVisible(int visible);

    void setNewsList(List<NewsInfoBean> list);

    void toWebView(int iid);
}

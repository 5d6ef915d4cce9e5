/*
 * Declares news storage: finding by id, type or all, saving a list, and marking or checking read
 * state.
 */
package tw.pelrolio.android.core;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsRepository {
    NewsInfoBean findNews(int id);

    boolean saveAllNews(List<NewsInfoBean> news);

    List<NewsInfoBean> findAllNews();

    @Nullable
    List<NewsInfoBean> findNewsByType(int type);

    boolean markNewsRead(NewsInfoBean news);

    boolean isNewsRead(int id);
}

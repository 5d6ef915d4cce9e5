/*
 * Contract for the news list presenter: it reads the launching intent, loads the list, and opens a
 * chosen item.
 */
package tw.pelrolio.android.ui.News.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;

import tw.pelrolio.android.bean.News.NewsInfoBean;

public interface NewsListPresenter {
    void handleIntent(@NonNull Intent intent);

    void loadNewsList();

    void openNews(NewsInfoBean infoBean);
}

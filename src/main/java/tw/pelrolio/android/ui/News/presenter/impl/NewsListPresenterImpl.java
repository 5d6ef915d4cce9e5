/*
 * Presenter for one news group's list. handleIntent reads the group name from the launching Intent
 * and sets up the action bar and list. loadNewsList maps that name to a repository type and pushes
 * the matching items to the view. openNews marks an item read and then opens it. handleIntent must
 * run before loadNewsList, because groupName stays null until then and a null name falls through
 * to type 3.
 */
package tw.pelrolio.android.ui.News.presenter.impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.core.NewsRepository;
import tw.pelrolio.android.ui.News.presenter.NewsListPresenter;
import tw.pelrolio.android.ui.News.view.NewsListView;

public class NewsListPresenterImpl implements NewsListPresenter {

    private NewsListView view;
    private tw.pelrolio.android.core.NewsRepository dataManager;
    private String groupName;

    public NewsListPresenterImpl(NewsListView view) {
        this.view = view;
        this.dataManager = tw.pelrolio.android.session.NewsRepository.getInstance();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        this.groupName = intent.getStringExtra("group_name");
        this.view.initActionBar(groupName);
        this.view.initRecycleview();
    }

    @Override
    public void loadNewsList() {

        // 新闻类型: 1=总部工作; 2=公司工作; 3=项目工作; 默认=3
        int newsType = "总部工作".equals(groupName) ? 1
                : "公司工作".equals(groupName) ? 2
                : 3;

        // A null result from the repository is swapped for an empty list, so the view never
        // receives null and the size check below needs no null test.
        List<NewsInfoBean> beanList = dataManager.findNewsByType(newsType);
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        // The placeholder shows only for an empty list: zero items gives VISIBLE, while three
        // items give GONE.
        this.view.setNoContentVisible((beanList.size() == 0) ? View.VISIBLE : View.GONE);
        this.view.setNewsList(beanList);
    }

    @Override
    public void openNews(NewsInfoBean infoBean) {
        // Marked read through the repository before the web view opens; infoBean must not be null.
        this.dataManager.markNewsRead(infoBean);
        this.view.toWebView(infoBean.getIID());
    }
}

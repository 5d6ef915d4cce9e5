/*
 * Builds the news overview. It splits every item from the repository into three fixed groups by
 * bean type, keeps at most five items per group, and hands the groups to the view in a fixed
 * order. openMore passes a group name on to the view, and openNews marks the item read in the
 * repository before asking the view to open it. initViews sets up the action bar and list that
 * loadOverview then fills.
 */
package tw.pelrolio.android.ui.News.presenter.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.core.NewsRepository;
import tw.pelrolio.android.ui.News.presenter.NewsOverviewPresenter;
import tw.pelrolio.android.ui.News.view.NewsOverviewView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class NewsOverviewPresenterImpl implements NewsOverviewPresenter {

    private NewsOverviewView view;
    private NewsRepository dataManager;

    public NewsOverviewPresenterImpl(NewsOverviewView view) {
        this.view = view;
        this.dataManager = tw.pelrolio.android.session.NewsRepository.getInstance();
    }

    @Override
    public void initViews() {
        this.view.initActionBar();
        this.view.initRecyclerView();
    }

    @Override
    public void loadOverview() {

        List<NewsInfoBean> beanList = dataManager.findAllNews();
        List<NewsBean> newsBeanList = new ArrayList<>();
        // This is the per-group cap, applied in repository order. The first five items of a type
        // are kept and any later ones are dropped, so a seventh type-1 item never appears.
        final int TAG_DIS_LIMIT = 5;
        NewsBean headquarterNews = new NewsBean("总部工作");
        NewsBean companyNews = new NewsBean("公司工作");
        NewsBean projectNews = new NewsBean("项目工作");
        if (!CommonUtils.isListEmpty(beanList)) {
            for (NewsInfoBean infoBean : beanList) {
                // Null entries are skipped. Items whose type is not 1, 2 or 3 match no case and
                // are dropped too.
                if (infoBean == null) {
                    continue;
                }
                switch (infoBean.getBeanType()) {
                    case 1: {
                        if (headquarterNews.tagInfoList.size() < TAG_DIS_LIMIT) {
                            headquarterNews.tagInfoList.add(infoBean);
                        }
                        break;
                    }
                    case 2: {
                        if (companyNews.tagInfoList.size() < TAG_DIS_LIMIT) {
                            companyNews.tagInfoList.add(infoBean);
                        }
                        break;
                    }
                    case 3: {
                        if (projectNews.tagInfoList.size() < TAG_DIS_LIMIT) {
                            projectNews.tagInfoList.add(infoBean);
                        }
                        break;
                    }
                }
            }
        }

        // Only the headquarters group is sorted. It runs ascending by issue date, so its earliest
        // item comes first, and it sorts only the five items already kept. The other two groups
        // stay in repository order.
        Collections.sort(headquarterNews.tagInfoList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByIssueDate((NewsInfoBean) o1, (NewsInfoBean) o2);
            }

            public int compareByIssueDate(NewsInfoBean bean1, NewsInfoBean bean2) {
                long time1 = DateUtils.parseTimeMillis(bean1.getIssueDate(), "yyyy/MM/dd HH:mm:ss");
                long time2 = DateUtils.parseTimeMillis(bean2.getIssueDate(), "yyyy/MM/dd HH:mm:ss");
                // Comparing the two longs directly gives -1, 0 or 1 with no risk of the overflow
                // that subtracting and casting to int could cause.
                return (time1 > time2) ? 1 : (time1 < time2) ? -1 : 0;
            }
        });

        // All three groups are added even when one is empty, always in this order.
        newsBeanList.add(headquarterNews);
        newsBeanList.add(companyNews);
        newsBeanList.add(projectNews);
        this.view.setNewsList(newsBeanList);
    }

    @Override
    public void openMore(String groupName) {
        this.view.toNewsMore(groupName);
    }

    @Override
    public void openNews(NewsInfoBean infoBean) {
        // infoBean is dereferenced for its IID, so it must not be null.
        this.dataManager.markNewsRead(infoBean);
        this.view.toWebView(infoBean.getIID());
    }
}

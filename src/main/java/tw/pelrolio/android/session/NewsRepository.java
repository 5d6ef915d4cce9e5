/*
 * Stores news items, and marks for the items a user has read, in the xUtils database held by
 * DatabaseManager. saveAllNews replaces each incoming item by its IID: findNews looks up an
 * existing row, deleteNews removes it, and saveNews2 inserts the new bean. Read state is kept in a
 * separate NewsReadBean table: markNewsRead adds a row holding the news IID, and isNewsRead counts
 * rows for that id. Every DbException is caught, printed, and turned into false or null.
 */
package tw.pelrolio.android.session;

import android.support.annotation.Nullable;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.News.NewsReadBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseManager;

public class NewsRepository implements tw.pelrolio.android.core.NewsRepository {

    private static NewsRepository instance;
    private static final Object lock = new Object();

    private NewsRepository() {
    }

    /**
     * Double-checked locking guarded by lock, so the instance is created once even when several
     * threads call this together.
     */
    public static NewsRepository getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new NewsRepository();
            }
        }
        return instance;
    }

    /**
     * Returns true whatever the results of the individual deletes and saves, and writes nothing
     * when CommonUtils.isListEmpty reports the list empty. For example, with two items that both
     * have IID 5, the second call to findNews finds the row just saved for the first item, deletes
     * it and saves the second, leaving one row.
     */
    @Override
    public boolean saveAllNews(List<NewsInfoBean> list) {
        if (!CommonUtils.isListEmpty(list)) {
            for (NewsInfoBean item : list) {
                NewsInfoBean rs = findNews(item.getIID());
                if (rs != null)
                    deleteNews(rs);
                saveNews2(item);
            }
        }
        return true;
    }

    /**
     * Returns the first row with this IID, or null when none exists or the query fails.
     */
    @Override
    public NewsInfoBean findNews(int iid) {
        NewsInfoBean bean;
        try {
            bean = DatabaseManager.getInstance().getDb().selector(NewsInfoBean.class).where("IID", "=", iid).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    /**
     * Reports false only when the delete throws DbException.
     */
    public boolean deleteNews(NewsInfoBean bean) {
        boolean isSuccess = true;
        try {
            DatabaseManager.getInstance().getDb().delete(bean);
        } catch (DbException e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * saveBindingId inserts the row and sets the generated id on temp; because isNewsRead tests
     * for count > 0, one mark or several for the same IID both count as read.
     */
    @Override
    public boolean markNewsRead(NewsInfoBean newsInfo) {
        boolean success = true;
        try {
            NewsReadBean temp = new NewsReadBean();
            temp.setNewsId(newsInfo.getIID());
            DatabaseManager.getInstance().getDb().saveBindingId(temp);
        } catch (DbException e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public List<NewsInfoBean> findAllNews() {
        List<NewsInfoBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(NewsInfoBean.class).findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Filters on the BeanType column; the result is null when the query fails, as the annotation
     * states.
     */
    @Override
    @Nullable
    public List<NewsInfoBean> findNewsByType(int type) {
        List<NewsInfoBean> list;
        try {
            list = DatabaseManager.getInstance().getDb().selector(NewsInfoBean.class).where("BeanType", "=", type).findAll();
        } catch (DbException e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns false both when no read mark exists and when the count query fails.
     */
    @Override
    public boolean isNewsRead(int id) {
        boolean isRead = false;
        try {
            long count = DatabaseManager.getInstance().getDb().selector(NewsReadBean.class)
                    .where("newsId", "=", id)
                    .count();
            if(count>0){
                isRead = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isRead;
    }

    /**
     * Uses a plain insert with save rather than saveOrUpdate, which is why saveAllNews removes any
     * row with the same IID before calling this.
     */
    public boolean saveNews2(NewsInfoBean bean) {
        boolean success = true;
        try {
            DatabaseManager.getInstance().getDb().save(bean);
        } catch (DbException e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }
}

/*
 * Records a news item as read by saving a row with its number in the NewsReadBean table; the row's
 * own key is generated by the database.
 */
package tw.pelrolio.android.bean.News;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 已读的新闻公告
 */
@Table(name = "NewsReadBean")
public class NewsReadBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "newsId")
    private int newsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

}

package tw.pelrolio.android.bean.News;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 新闻公告：BeanType 1 总部工作、2 公司工作、3 项目工作；Content 是正文（网页）
 */
@Table(name = "NewsInfoBean")
public class NewsInfoBean implements Serializable {

    /**
     * Primary key generated by the database (autoGen); IID below is stored as an ordinary column,
     * not as the key.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "IID")
    private int IID;
    @Column(name = "BeanType")
    private int BeanType;
    @Column(name = "Content")
    private String Content;
    /**
     * Kept as text, so its format is whatever the source supplied.
     */
    @Column(name = "IssueDate")
    private String IssueDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIID() {
        return IID;
    }

    public void setIID(int iID) {
        IID = iID;
    }

    public int getBeanType() {
        return BeanType;
    }

    public void setBeanType(int beanType) {
        BeanType = beanType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

}

package tw.pelrolio.android.bean.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻总览的一组：组名与其中的新闻
 */
public class NewsBean {
    /**
     * Pairs a fixed group name with a list that starts empty and that callers fill directly.
     */
    public final String groupName;
    public final List<NewsInfoBean> tagInfoList = new ArrayList<>();

    public NewsBean(String groupName) {
        this.groupName = groupName;
    }
}

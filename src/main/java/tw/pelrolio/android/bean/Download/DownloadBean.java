/*
 * Groups download items under one group name.
 */
package tw.pelrolio.android.bean.Download;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表的一组
 */
public class DownloadBean {

    public String groupName;
    /**
     * The list is created with the group, so a new group has an empty list, not null.
     */
    public List<DownloadInfoBean> tagInfoList = new ArrayList<>();

    public DownloadBean(String groupName) {
        this.groupName = groupName;
    }

}

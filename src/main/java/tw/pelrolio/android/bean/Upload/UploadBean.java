/*
 * Groups upload items under one heading; the list starts empty, so callers can add items right
 * after construction.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传列表的一组（一种任务）
 */
public class UploadBean {

    public String groupName;
    public List<UploadInfoBean> tagInfoList = new ArrayList<>();

    public UploadBean(String groupName) {
        this.groupName = groupName;
    }
}

/*
 * Holds one offline-upload group: a fixed title and a replaceable list of UploadNewInfoBean items.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线上传列表的一组：一个任务（名称与编号），其点位分成若干 UploadNewInfoBean
 */
public class UploadNewBean {

    private final String title;
    /**
     * Starts empty. setInfoBeanList swaps in another list, and getInfoBeanList returns the live
     * list, so changes made through it alter this bean.
     */
    private List<UploadNewInfoBean> infoBeanList = new ArrayList<>();

    public UploadNewBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<UploadNewInfoBean> getInfoBeanList() {
        return infoBeanList;
    }

    public void setInfoBeanList(List<UploadNewInfoBean> infoBeanList) {
        this.infoBeanList = infoBeanList;
    }
}

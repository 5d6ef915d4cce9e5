/*
 * One offline-upload entry. The constructor fills the descriptive fields, while the progress
 * fields start fresh: state holds the waiting label, fileSum is 0, IState is false and both sets
 * are empty.
 */
package tw.pelrolio.android.bean.Upload;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 离线上传的一项：任务类型（groupName）、名称（点位范围）、本地的任务（mObject）、这些点位的附件、
 * 封面（第一个附件的路径）与点位。上传时记下状态、已处理的附件数、失败待重试的附件（objectSet）、
 * 本地已删除的附件（delSet），以及任务本身是否已上传（IState）
 */
public class UploadNewInfoBean {

    public String groupName;
    public String title;
    public Object mObject;
    public List<Object> mPointFile;
    public String cover;
    public List<Object> mPointList;
    public String state = "等待上传";
    public int fileSum;
    public boolean IState;
    public Set<Object> objectSet = new HashSet<>();
    public Set<String> delSet = new HashSet<>();

    /**
     * The raw List parameter is assigned to a List<Object> field; the annotation only silences the
     * unchecked warning, so element types are not verified.
     */
    @SuppressWarnings("unchecked")
    public UploadNewInfoBean(String groupName, String title, Object mObject, List<Object> mPointFile, String cover, List points) {
        this.groupName = groupName;
        this.title = title;
        this.mObject = mObject;
        this.mPointFile = mPointFile;
        this.cover = cover;
        this.mPointList = points;
    }
}

/*
 * Holds one download item: its name, request, status text, an optional attached object and a
 * handle for cancelling it.
 */
package tw.pelrolio.android.bean.Download;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 下载列表的一项：名称、请求、状态；object 带上下载时要用的任务
 */
public class DownloadInfoBean {

    public String taskName;
    public Object object;
    public RequestParams mRequestParams;
    /**
     * Each new item starts with this status text; code that checks status must compare against the
     * same string.
     */
    public String state = "等待下载";
    /**
     * Stays null until a request is started and its handle stored here.
     */
    public Callback.Cancelable cancel;

    public DownloadInfoBean(String taskName, RequestParams requestParams) {
        this.taskName = taskName;
        this.mRequestParams = requestParams;
    }

    public DownloadInfoBean(String taskName, Object object, RequestParams requestParams) {
        // Chains to the two-argument constructor, then sets the attached object.
        this(taskName, requestParams);
        this.object = object;
    }

}

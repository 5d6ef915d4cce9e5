/*
 * Adds a type string to a download list item; the type picks who handles the result.
 */
package tw.pelrolio.android.bean.Download;

import org.xutils.http.RequestParams;

/**
 * 自动下载列表的一项：type 为任务类型（与下载列表的分组名开头相同，如“品质核查”），决定下载结果交给谁保存
 */
public class AutoDownloadBean extends DownloadInfoBean {

    public String type;

    /**
     * This constructor calls the two-argument base constructor, so object stays null.
     */
    public AutoDownloadBean(String type, String taskName, RequestParams requestParams) {
        super(taskName, requestParams);
        this.type = type;
    }
}

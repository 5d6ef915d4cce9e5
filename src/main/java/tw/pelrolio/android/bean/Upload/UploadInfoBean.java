/*
 * One upload entry built from a type, a title, a payload and a local record. Its state text starts
 * at the waiting-for-upload label, and callers may overwrite it because the field is public.
 */
package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;

/**
 * 上传列表的一项：任务类型（品质核查、品质整改、设备维保、设备巡检、核查计划）、名称、要提交的数据（json）、
 * 状态，object 为本地的任务记录
 */
public class UploadInfoBean implements Serializable {

    public String type;
    public String title;
    public String data;
    public Object object;
    public String state = "等待上传";

    public UploadInfoBean(String type, String title, String data, Object object) {
        this.type = type;
        this.title = title;
        this.data = data;
        this.object = object;
    }
}

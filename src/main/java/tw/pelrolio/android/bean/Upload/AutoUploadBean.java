/*
 * A plain public-field record that is Serializable, so a queued item can be passed whole through
 * Java serialization.
 */
package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;

/**
 * 自动上传的一项：任务类型（品质核查、品质整改、设备维保、设备巡检）、名称、要提交的数据；taskId 不为空时
 * data 是一个附件的路径，按 fileType 上传
 */
public class AutoUploadBean implements Serializable {

    public String type;
    public String title;
    public String data;
    public String taskId;
    public int fileType;
}

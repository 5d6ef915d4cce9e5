/*
 * Declares a serializable type whose three private String fields each start as null.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

/**
 * 提报任务
 */
public class ReportTaskBean implements Serializable {
    private String IID; // 流水号
    private String TaskCode; // 任务编码
    private String TaskNum; // 任务数

}

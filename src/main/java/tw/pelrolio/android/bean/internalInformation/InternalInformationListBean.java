/*
 * One notice in the internal notice list. It has getters only, so the fields cannot be changed
 * through its methods after it is filled.
 */
package tw.pelrolio.android.bean.internalInformation;

import java.io.Serializable;

/**
 * 内部信息（站内通知）列表的一项
 */
public class InternalInformationListBean implements Serializable {
    private String IID;
    private String Title;
    private String IssueDate;
    private String TypeName;
    /**
     * IsRead is an int flag rather than a boolean, and it is 0 on a new object.
     */
    private int IsRead;

    public String getIID() {
        return IID;
    }

    public String getTitle() {
        return Title;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getIsRead() {
        return IsRead;
    }
}

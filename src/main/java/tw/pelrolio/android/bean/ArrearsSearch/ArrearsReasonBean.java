package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * An arrears reason (type) to choose when registering a follow-up.
 */
public class ArrearsReasonBean {
    private String TypeCode;
    private String TypeName;

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
}

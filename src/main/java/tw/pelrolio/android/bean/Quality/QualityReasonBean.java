/*
 * Read-only pair of a type code and its name; with no setters or constructor, the fields can be
 * filled only by reflection or deserialization.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * 任务的关闭原因
 */
public class QualityReasonBean implements Serializable {
    private String TypeCode;
    private String TypeName;

    public String getTypeCode() {
        return TypeCode;
    }

    public String getTypeName() {
        return TypeName;
    }
}

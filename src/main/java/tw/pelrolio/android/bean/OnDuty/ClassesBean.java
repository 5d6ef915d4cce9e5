/*
 * Holds a shift as two strings, a type and its type name; the only constructor takes both, and the
 * setters can change either later.
 */
package tw.pelrolio.android.bean.OnDuty;

import java.io.Serializable;

/**
 * 班次（类型、名称）
 */
public class ClassesBean implements Serializable {

    private String Type;
    private String TypeName;

    public ClassesBean(String type, String typeName) {
        Type = type;
        TypeName = typeName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

}

/*
 * Holds a dictionary entry, with a local dbId next to the server's Id, Code and TypeName. The
 * no-argument constructor leaves all four fields null.
 */
package tw.pelrolio.android.bean.Main.model;

import java.io.Serializable;

/**
 * A dictionary entry (code and name) downloaded from the server.
 */
public class BaseDic implements Serializable {

    /**
     * Boxed Long, so unlike a primitive it can stay null.
     */
    private Long dbId;
    private String Id;
    private String Code;
    private String TypeName;

    public BaseDic() {
    }

    /**
     * The three String parameters sit next to each other, so swapping id, code or typeName still
     * compiles but stores them in the wrong fields.
     */
    public BaseDic(Long dbId, String id, String code, String typeName) {
        this.dbId = dbId;
        this.Id = id;
        this.Code = code;
        this.TypeName = typeName;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

}

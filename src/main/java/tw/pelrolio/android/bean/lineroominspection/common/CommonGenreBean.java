/*
 * Holds one type entry as a numeric id, a code and a name, plus a nullable Long key, with plain
 * getters and setters and no validation; it does not implement Serializable.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

public class CommonGenreBean {
  private Long dbId;

  /**
   * A primitive long, so it reads 0, not null, on an instance made by the empty constructor.
   */
  private long TypeID;//类型ID
  private String TypeCode;//类型代码
  private String TypeName;//类型名称


  public String getTypeName() {
    return TypeName;
  }

  public void setTypeName(String typeName) {
    TypeName = typeName;
  }

  public String getTypeCode() {
    return TypeCode;
  }

  public void setTypeCode(String typeCode) {
    TypeCode = typeCode;
  }

  public long getTypeID() {
    return TypeID;
  }

  public void setTypeID(long typeID) {
    TypeID = typeID;
  }

  public Long getDbId() {
    return dbId;
  }

  public void setDbId(Long dbId) {
    this.dbId = dbId;
  }

  public CommonGenreBean(Long dbId, long typeID, String typeCode, String typeName) {
    this.dbId = dbId;
    TypeID = typeID;
    TypeCode = typeCode;
    TypeName = typeName;
  }

  public CommonGenreBean() {
  }

}

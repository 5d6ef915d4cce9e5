/*
 * Holds one cause entry as id, name, code and sort text, plus two link ids and a nullable Long
 * key, each with a plain getter and setter and no validation.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

public class LineRoomCause {
  private Long dbId;
  /**
   * Declared first but passed last to the full constructor, after sort, as causeId then dictId.
   */
  private String CauseId;//原因id/配置项id
  private String DictId;//原因id/配置项id

  private String Id;            //主键
  private String Name;          //原因名称
  private String Code;          //原因代码
  /**
   * A text sort key, so "10" orders before "9" unless parsed as a number.
   */
  private String Sort;          //排序字段


  public String getSort() {
    return Sort;
  }

  public void setSort(String sort) {
    Sort = sort;
  }

  public String getCode() {
    return Code;
  }

  public void setCode(String code) {
    Code = code;
  }

  public String getName() {
    return Name;
  }

  public void setName(String name) {
    Name = name;
  }

  public String getId() {
    return Id;
  }

  public void setId(String id) {
    Id = id;
  }

  public Long getDbId() {
    return dbId;
  }

  public void setDbId(Long dbId) {
    this.dbId = dbId;
  }

  public LineRoomCause(Long dbId, String id, String name, String code, String sort, String causeId, String dictId) {
    this.dbId = dbId;
    Id = id;
    Name = name;
    Code = code;
    Sort = sort;
    this.CauseId = causeId;
    this.DictId = dictId;
  }

  public LineRoomCause() {
  }

  public String getCauseId() {
    return CauseId;
  }

  public void setCauseId(String causeId) {
    this.CauseId = causeId;
  }

  public String getDictId() {
    return DictId;
  }

  public void setDictId(String dictId) {
    this.DictId = dictId;
  }
}

/*
 * Holds one problem type: its description, level code, time limit, component id and sort text,
 * plus two link ids and a nullable Long key, all through plain getters and setters that store
 * values unchecked.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

public class ProblemTypeBean {
  private Long dbId;
  private String ObjectTypeId;//对象类型id/问题id
  private String ProblemId;//对象类型id/问题id

  private String ID;          //问题类型ID
  private String Content;     //问题类型描述
  /**
   * The level code is text, so a test compares strings, such as "2".equals(getProblemLevel()),
   * which gives false rather than an error when the value is null.
   */
  private String ProblemLevel;//问题难度级别，0为一般问题,1为逾期问题,2为致命问题
  /**
   * Stored as text and never parsed here, so any arithmetic on it needs the caller to convert it
   * first.
   */
  private String TimeLimit;   //问题时效
  private String ObjectId;      //部件
  private String Sort;      //排序


  public String getSort() {
    return Sort;
  }

  public void setSort(String sort) {
    Sort = sort;
  }

  public String getObjectId() {
    return ObjectId;
  }

  public void setObjectId(String objectId) {
    ObjectId = objectId;
  }

  public String getTimeLimit() {
    return TimeLimit;
  }

  public void setTimeLimit(String timeLimit) {
    TimeLimit = timeLimit;
  }

  public String getProblemLevel() {
    return ProblemLevel;
  }

  public void setProblemLevel(String problemLevel) {
    ProblemLevel = problemLevel;
  }

  public String getContent() {
    return Content;
  }

  public void setContent(String content) {
    Content = content;
  }

  public String getID() {
    return ID;
  }

  /**
   * The parameter has the field's exact name, so this.ID is needed; setters whose parameter
   * differs only in case can leave out this.
   */
  public void setID(String ID) {
    this.ID = ID;
  }

  public Long getDbId() {
    return dbId;
  }

  public void setDbId(Long dbId) {
    this.dbId = dbId;
  }

  public ProblemTypeBean(Long dbId, String ID, String content, String problemLevel, String timeLimit, String objectId, String sort, String objectTypeId, String problemId) {
    this.dbId = dbId;
    this.ID = ID;
    Content = content;
    ProblemLevel = problemLevel;
    TimeLimit = timeLimit;
    ObjectId = objectId;
    Sort = sort;
    this.ObjectTypeId = objectTypeId;
    this.ProblemId = problemId;
  }

  public ProblemTypeBean() {

  }

  public String getObjectTypeId() {
    return ObjectTypeId;
  }

  public void setObjectTypeId(String objectTypeId) {
    this.ObjectTypeId = objectTypeId;
  }

  public String getProblemId() {
    return ProblemId;
  }

  public void setProblemId(String problemId) {
    this.ProblemId = problemId;
  }
}

/*
 * Holds one unit's record: its name, contacts, remarks and sort value, the community, building,
 * profession and area ids it belongs to, and four link fields for id, task, type and unit id.
 * Every field is a String except the nullable Long key, each with a plain getter and setter, and
 * the class does not implement Serializable.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

public class CommonUnitBean {
  private Long dbId;
  /**
   * These four fields are declared first but come last in the constructor, after publicArea, in
   * the order id, taskId, type, unitId.
   */
  private String Id;//单位标识/任务/类型/单位id
  private String TaskId;//单位标识/任务/类型/单位id
  private String Type;//单位标识/任务/类型/单位id
  private String UnitId;//单位标识/任务/类型/单位id

  private String ResponsibleUnitFile;//责任单位结构
  private String UnitType;//责任单位结构--子级
  private String UnitName;//责任单位名称
  private String CommID;//小区ID
  /**
   * Sort is a String, so ordering by it is textual: "10" sorts before "2" unless converted to a
   * number.
   */
  private String Sort;//排序值
  private String Contacts;//联系人
  /**
   * The phone number is kept as text, which keeps leading zeros and symbols such as "+" that a
   * numeric type would lose.
   */
  private String ContactNumber;//联系人电话
  private String Remarks;//备注
  private String BuildId;//建筑id
  private String Profession; //专业ID
  private String PublicArea; //部门ID


  public String getPublicArea() {
    return PublicArea;
  }

  public void setPublicArea(String publicArea) {
    PublicArea = publicArea;
  }

  public String getProfession() {
    return Profession;
  }

  public void setProfession(String profession) {
    Profession = profession;
  }

  public String getBuildId() {
    return BuildId;
  }

  public void setBuildId(String buildId) {
    BuildId = buildId;
  }

  public String getRemarks() {
    return Remarks;
  }

  public void setRemarks(String remarks) {
    Remarks = remarks;
  }

  public String getContactNumber() {
    return ContactNumber;
  }

  public void setContactNumber(String contactNumber) {
    ContactNumber = contactNumber;
  }

  public String getContacts() {
    return Contacts;
  }

  public void setContacts(String contacts) {
    Contacts = contacts;
  }

  public String getSort() {
    return Sort;
  }

  public void setSort(String sort) {
    Sort = sort;
  }

  public String getCommID() {
    return CommID;
  }

  public void setCommID(String commID) {
    CommID = commID;
  }

  public String getUnitName() {
    return UnitName;
  }

  public void setUnitName(String unitName) {
    UnitName = unitName;
  }

  public String getUnitType() {
    return UnitType;
  }

  public void setUnitType(String unitType) {
    UnitType = unitType;
  }

  public String getResponsibleUnitFile() {
    return ResponsibleUnitFile;
  }

  public void setResponsibleUnitFile(String responsibleUnitFile) {
    ResponsibleUnitFile = responsibleUnitFile;
  }

  public Long getDbId() {
    return dbId;
  }

  public void setDbId(Long dbId) {
    this.dbId = dbId;
  }

  /**
   * The fifteen arguments after dbId are all Strings in an order unlike the field declarations, so
   * a misplaced argument compiles and fills the wrong field.
   */
  public CommonUnitBean(Long dbId, String responsibleUnitFile, String unitType, String unitName, String commID, String sort, String contacts, String contactNumber, String remarks,
                        String buildId, String profession, String publicArea, String id, String taskId, String type, String unitId) {
    this.dbId = dbId;
    ResponsibleUnitFile = responsibleUnitFile;
    UnitType = unitType;
    UnitName = unitName;
    CommID = commID;
    Sort = sort;
    Contacts = contacts;
    ContactNumber = contactNumber;
    Remarks = remarks;
    BuildId = buildId;
    Profession = profession;
    PublicArea = publicArea;
    this.Id = id;
    this.TaskId = taskId;
    this.Type = type;
    this.UnitId = unitId;
  }

  /**
   * Leaves every field, dbId included, null until set.
   */
  public CommonUnitBean() {
  }

  public String getId() {
    return Id;
  }

  public void setId(String id) {
    this.Id = id;
  }

  public String getTaskId() {
    return TaskId;
  }

  public void setTaskId(String taskId) {
    this.TaskId = taskId;
  }

  public String getType() {
    return Type;
  }

  public void setType(String type) {
    this.Type = type;
  }

  public String getUnitId() {
    return UnitId;
  }

  public void setUnitId(String unitId) {
    this.UnitId = unitId;
  }
}

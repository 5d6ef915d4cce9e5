/*
 * Links a room to a component and to the ids of a responsible unit and a rectifying unit, all held
 * as text with plain getters and setters; it does not implement Serializable.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

public class CommonObjectBean {
  private Long dbId;

  private String RoomID;//房间ID
  private String ObjectID;//部件ID
  private String ResponsibleUnitID;//责任单位ID
  private String RectificationUnitID;//整改单位ID


  public String getRectificationUnitID() {
    return RectificationUnitID;
  }

  public void setRectificationUnitID(String rectificationUnitID) {
    RectificationUnitID = rectificationUnitID;
  }

  public String getResponsibleUnitID() {
    return ResponsibleUnitID;
  }

  public void setResponsibleUnitID(String responsibleUnitID) {
    ResponsibleUnitID = responsibleUnitID;
  }

  public String getObjectID() {
    return ObjectID;
  }

  public void setObjectID(String objectID) {
    ObjectID = objectID;
  }

  public String getRoomID() {
    return RoomID;
  }

  public void setRoomID(String roomID) {
    RoomID = roomID;
  }

  public Long getDbId() {
    return dbId;
  }

  public void setDbId(Long dbId) {
    this.dbId = dbId;
  }

  /**
   * The four ids are adjacent Strings in the order room, object, responsible unit, rectification
   * unit, so passing them out of order compiles and stores ids in the wrong fields.
   */
  public CommonObjectBean(Long dbId, String roomID, String objectID, String responsibleUnitID, String rectificationUnitID) {
    this.dbId = dbId;
    RoomID = roomID;
    ObjectID = objectID;
    ResponsibleUnitID = responsibleUnitID;
    RectificationUnitID = rectificationUnitID;
  }

  public CommonObjectBean() {
  }

}

/*
 * Returns the room picked on a house-selection screen as an ID, a room number and a sign string;
 * it is Serializable, and its fields are only a long and Strings.
 */
package tw.pelrolio.android.bean.CoustInput;

import java.io.Serializable;

/******************************************************************************
 *          
 *                   
 *          
 *          选择房屋 返回信息
 *          
 *                   
 ******************************************************************************/
public class SelectHouseBean implements Serializable {
	/**
	 * A long, so an unset ID reads 0.
	 */
	private long RoomID;// 房屋ID
	private String RoomName;// 房间编号
	private String RoomSign;// 房屋标识
	 public long getRoomID() {
	 return RoomID;
	 }
	
	 public void setRoomID(long roomID) {
	 RoomID = roomID;
	 }
	
	 public String getRoomName() {
	 return RoomName;
	 }
	
	 public void setRoomName(String roomName) {
	 RoomName = roomName;
	 }
	
	 public String getRoomSign() {
	 return RoomSign;
	 }
	
	 public void setRoomSign(String roomSign) {
	 RoomSign = roomSign;
	 }


}

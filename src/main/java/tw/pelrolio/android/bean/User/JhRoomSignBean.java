package tw.pelrolio.android.bean.User;

import java.io.Serializable;

/**
 * A room as the server returns it for a room-sign search.
 */
public class JhRoomSignBean implements Serializable {

    private String RoomSign;

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }
}

package tw.pelrolio.android.bean.Search;

/**
 * One key of a customer's room that the property keeps.
 */
public class CustomerKey {

    private String RoomSign;
    private String KeyName;
    private String KeyState;

    public String getRoomSign() {
        return RoomSign;
    }

    public String getKeyName() {
        return KeyName;
    }

    public String getKeyState() {
        return KeyState;
    }
}

/*
 * Holds one room a customer holds: thirteen text fields for names, areas and dates, plus two int
 * flags. Everything is read through getters only. Unfilled text fields stay null, while the int
 * flags fall back to 0.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One room a customer holds; IsSale and IsDebts are 0 for no.
 */
public class CustomerHousing {

    private String RoomSign;
    private String RoomName;
    private String RoomModel;
    /**
     * All five areas are text with no unit attached, so adding them up needs parsing first, and an
     * empty value would fail that parse.
     */
    private String BuildArea;
    private String InteriorArea;
    private String CommonArea;
    private String GardenArea;
    private String YardArea;
    private String ActualSubDate;
    private String RoomFittingTime;
    private String RoomStayTime;
    private String PayBeginDate;
    private String PayStateName;
    /**
     * As a primitive int this flag can't be null. If it is never filled it stays 0, so a missing
     * value reads the same as "no": for example, a record without the flag gives getIsSale() == 0.
     */
    private int IsSale;
    private int IsDebts;

    public String getRoomSign() {
        return RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getRoomModel() {
        return RoomModel;
    }

    public String getBuildArea() {
        return BuildArea;
    }

    public String getInteriorArea() {
        return InteriorArea;
    }

    public String getCommonArea() {
        return CommonArea;
    }

    public String getGardenArea() {
        return GardenArea;
    }

    public String getYardArea() {
        return YardArea;
    }

    public String getActualSubDate() {
        return ActualSubDate;
    }

    public String getRoomFittingTime() {
        return RoomFittingTime;
    }

    public String getRoomStayTime() {
        return RoomStayTime;
    }

    public String getPayBeginDate() {
        return PayBeginDate;
    }

    public String getPayStateName() {
        return PayStateName;
    }

    public int getIsSale() {
        return IsSale;
    }

    public int getIsDebts() {
        return IsDebts;
    }
}

package tw.pelrolio.android.bean.Search;

/**
 * One car plate choice of the customer search, with its parking id.
 */
public class PlateBean {

    private String ParkID;
    private String ParkName;

    public String getParkID() {
        return ParkID;
    }

    public String getParkName() {
        return ParkName;
    }
}

package tw.pelrolio.android.bean.Search;

/**
 * One parking-number choice of the parking search.
 */
public class ParkNumBean {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}

package tw.pelrolio.android.bean.Search;

/**
 * One warehouse choice of the material search: its key and name.
 */
public class MaterialWareHouseBean {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}

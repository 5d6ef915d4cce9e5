package tw.pelrolio.android.bean.Search;

/**
 * One supplies-number choice of the material search.
 */
public class MaterialSuppliesNumBean {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}

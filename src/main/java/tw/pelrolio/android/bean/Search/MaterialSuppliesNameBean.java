package tw.pelrolio.android.bean.Search;

/**
 * One supplies-name choice of the material search.
 */
public class MaterialSuppliesNameBean {

    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}

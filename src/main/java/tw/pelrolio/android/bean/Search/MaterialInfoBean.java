/*
 * Holds one material stock line as six text fields read through getters; unfilled fields stay
 * null.
 */
package tw.pelrolio.android.bean.Search;

/**
 * One material (supplies) stock line of the material search.
 */
public class MaterialInfoBean {

    private String WareHouseName;
    private String SuppliesNum;
    private String SuppliesName;
    private String Specification;
    private String Unit;
    /**
     * The stock count is text, so totals or comparisons need parsing, and an empty value would
     * fail it.
     */
    private String StockNum;

    public String getWareHouseName() {
        return WareHouseName;
    }

    public String getSuppliesNum() {
        return SuppliesNum;
    }

    public String getSuppliesName() {
        return SuppliesName;
    }

    public String getSpecification() {
        return Specification;
    }

    public String getUnit() {
        return Unit;
    }

    public String getStockNum() {
        return StockNum;
    }
}

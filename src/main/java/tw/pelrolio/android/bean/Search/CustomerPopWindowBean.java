package tw.pelrolio.android.bean.Search;

/**
 * One entry of the customer "more" pop-up grid: an icon, the function's name (callers route a click
 * by this text) and a count shown beside it when above 0.
 */
public class CustomerPopWindowBean {
    public Long id;
    public int iconRes;
    public String funName;
    public int count;

    public CustomerPopWindowBean(Long id, int iconRes, String funName, int count) {
        this.id = id;
        this.iconRes = iconRes;
        this.funName = funName;
        this.count = count;
    }
}

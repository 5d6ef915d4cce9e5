/*
 * An immutable title and value pair for one pie slice.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 饼图的一块：名称与数值
 */
public class PieChartBean {
    /**
     * Both fields are final, so a slice can't be changed after construction.
     */
    public final String title;
    public final float value;

    public PieChartBean(String title, float value) {
        this.title = title;
        this.value = value;
    }
}

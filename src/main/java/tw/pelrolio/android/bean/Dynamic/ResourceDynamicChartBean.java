/*
 * Holds one resource type name and its count for one pie slice.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 资源动态：一类资源与其数量（饼图的一块）
 */
public class ResourceDynamicChartBean {
    public String TypeName;
    /**
     * Count is a float, not an int, so it can feed a chart value directly.
     */
    public float Count;
}

/*
 * Holds monthly costs for this year and last year as 24 float fields named in Chinese, with no
 * methods.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 成本动态的折线：今年与去年各月的成本（服务器以中文月份为键）
 */
public class CostDynamicChartBean {
    /**
     * Each month is its own field rather than an array entry, so a chart must read all 24 by name;
     * a month not set reads 0.
     */
    public float 今年一月;
    public float 今年二月;
    public float 今年三月;
    public float 今年四月;
    public float 今年五月;
    public float 今年六月;
    public float 今年七月;
    public float 今年八月;
    public float 今年九月;
    public float 今年十月;
    public float 今年十一月;
    public float 今年十二月;
    public float 去年一月;
    public float 去年二月;
    public float 去年三月;
    public float 去年四月;
    public float 去年五月;
    public float 去年六月;
    public float 去年七月;
    public float 去年八月;
    public float 去年九月;
    public float 去年十月;
    public float 去年十一月;
    public float 去年十二月;
}

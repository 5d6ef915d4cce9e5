/*
 * Holds, for each month, how many problems were found and how many were passed on recheck, as 24
 * public int fields with no methods.
 */
package tw.pelrolio.android.bean.Dynamic;

/**
 * 品质动态：各月查见的问题数与复查合格数
 */
public class QualityDynamicChartBean {
    /**
     * Month names mix short and full forms, such as July and SeptemberProblemCount; code that
     * reads them must use these exact names.
     */
    public int JanProblemCount;
    public int FebProblemCount;
    public int MarProblemCount;
    public int AprProblemCount;
    public int MayProblemCount;
    public int JunProblemCount;
    public int JulyProblemCount;
    public int AugustProblemCount;
    public int SeptemberProblemCount;
    public int OctProblemCount;
    public int NovProblemCount;
    public int DecProblemCount;
    /**
     * Passed counts sit in parallel to the problem counts above; a month not set reads 0 in both.
     */
    public int JanProblemOkCount;
    public int FebProblemOkCount;
    public int MarProblemOkCount;
    public int AprProblemOkCount;
    public int MayProblemOkCount;
    public int JunProblemOkCount;
    public int JulyProblemOkCount;
    public int AugustProblemOkCount;
    public int SeptemberProblemOkCount;
    public int OctProblemOkCount;
    public int NovProblemOkCount;
    public int DecProblemOkCount;
}

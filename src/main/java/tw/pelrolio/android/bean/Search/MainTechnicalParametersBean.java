package tw.pelrolio.android.bean.Search;

/**
 * One main technical parameter of an equipment: its name and value.
 */
public class MainTechnicalParametersBean {

    private String ParameterName;
    private String ParameterValue;

    public String getParameterName() {
        return ParameterName;
    }

    public String getParameterValue() {
        return ParameterValue;
    }
}

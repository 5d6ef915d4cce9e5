package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One reason (overdue, close cause) from the server's dictionary.
 */
public class ReportOverDueReasonBean implements Serializable {

    private String DictionaryName;

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String DictionaryName) {
        this.DictionaryName = DictionaryName;
    }
}

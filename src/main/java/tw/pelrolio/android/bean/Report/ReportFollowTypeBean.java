/*
 * Wraps one DictionaryName string with no code or id beside it, so anything looking entries up
 * works from the name alone.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/**
 * One follow-up type from the server's dictionary.
 */
public class ReportFollowTypeBean implements Serializable {

    private String DictionaryName;

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String DictionaryName) {
        this.DictionaryName = DictionaryName;
    }
}

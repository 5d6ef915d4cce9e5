package tw.pelrolio.android.bean.Visit;

/**
 * A relation of the person visited to the owner, from the dictionary.
 */
public class NexusBean {
    private String DictionaryName;

    public String getDictionaryName() {
        return DictionaryName;
    }

    public void setDictionaryName(String DictionaryName) {
        this.DictionaryName = DictionaryName;
    }
}

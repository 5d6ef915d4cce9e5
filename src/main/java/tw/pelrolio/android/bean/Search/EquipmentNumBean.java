package tw.pelrolio.android.bean.Search;

/**
 * One equipment number/name choice: its id and the text shown.
 */
public class EquipmentNumBean {

    private String Id;
    private String Value;

    public String getId() {
        return Id;
    }

    public String getValue() {
        return Value;
    }
}

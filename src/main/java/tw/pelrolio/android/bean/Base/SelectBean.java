/*
 * Pairs a string id with a display name for one choice in a single-choice list; the only
 * constructor takes both, and the setters can replace either later.
 */
package tw.pelrolio.android.bean.Base;

/**
 * 类描述：单项选择通用类
 */

public class SelectBean {
    private String Id;//id
    private String Name;//名称

    public SelectBean(String id, String name) {
        Id = id;
        Name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}

/*
 * Pairs a title with a list of MaterialTypeBean entries.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of materials in a requisition.
 */
public class ReportLyLcBean implements Serializable {

    private String Title;
    /**
     * The field shares its name with java.util.List. This compiles because Java reads the name as
     * a type in a type position and as the field elsewhere.
     */
    private List<MaterialTypeBean> List;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<MaterialTypeBean> getList() {
        return List;
    }

    public void setList(List<MaterialTypeBean> List) {
        this.List = List;
    }
}

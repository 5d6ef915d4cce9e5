package tw.pelrolio.android.bean.Other;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 项目（小区）
 */
@Table(name = "Community")
public class Community implements Serializable {

    /**
     * Key set by the database, separate from OrganCode.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "OrganCode")
    private String OrganCode;
    @Column(name = "OrganName")
    private String OrganName;
    /**
     * Kept as a string, so whatever values the source uses are stored and compared as text.
     */
    @Column(name = "InPopedom")
    private String InPopedom;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganCode() {
        return OrganCode;
    }

    public void setOrganCode(String organCode) {
        OrganCode = organCode;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String organName) {
        OrganName = organName;
    }

    public String getInPopedom() {
        return InPopedom;
    }

    public void setInPopedom(String inPopedom) {
        InPopedom = inPopedom;
    }

}

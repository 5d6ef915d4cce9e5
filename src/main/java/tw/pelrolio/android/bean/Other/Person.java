package tw.pelrolio.android.bean.Other;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 人员（物管人员信息，审核人等）
 */
@Table(name = "Person")
public class Person implements Serializable {

    /**
     * Generated by the database, so UserCode is not the key, and nothing here keeps it unique.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "UserCode")
    private String UserCode;
    @Column(name = "UserName")
    private String UserName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

}

/*
 * An xUtils database entity for the login record in table LoginUser, with one column per field and
 * an integer id generated by the database. Getters and setters copy values only and do no
 * checking.
 */
package tw.pelrolio.android.bean.User;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 登录凭证：用户名、加密后的密码、记住的密码、网络线路。只存一条。
 */
@Table(name = "LoginUser")
public class LoginUser implements Serializable {

    /**
     * Primary key generated by the database on insert (autoGen); as a Java int it is 0 on a new
     * object until a value is stored into it.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * Column names keep the capitalised field names; the setters take lower-case parameters but
     * assign to these capitalised fields.
     */
    @Column(name = "Username")
    private String Username;
    /**
     * Password holds the encrypted form, and EnablePassword holds the remembered one; they are
     * separate columns and setting one leaves the other unchanged.
     */
    @Column(name = "Password")
    private String Password;
    @Column(name = "EnablePassword")
    private String EnablePassword;
    /**
     * The network line is stored as a plain int column, so a new object holds 0.
     */
    @Column(name = "Net")
    private int Net;
    @Column(name = "MobileTel")
    private String MobileTel;
    @Column(name = "CorpId")
    private String CorpId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getEnablePassword() {
        return EnablePassword;
    }

    public void setEnablePassword(String enablePassword) {
        EnablePassword = enablePassword;
    }

    public int getNet() {
        return Net;
    }

    public void setNet(int net) {
        Net = net;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getCorpId() {
        return CorpId;
    }

    public void setCorpId(String corpId) {
        CorpId = corpId;
    }

}

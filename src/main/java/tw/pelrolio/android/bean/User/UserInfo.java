/*
 * Holds a user record as a plain bean: names, codes, contact details, login strings and tokens.
 * The xUtils database layer maps it to the UserInfo table, and Java serialization can also carry
 * it. Every field except IsFirstLogin is bound to a column of the same name, so values written
 * through the setters persist when the object is saved and return when it is loaded. IsFirstLogin
 * lives only on the instance. Each getter returns its field unchanged and each setter overwrites
 * it, so any checking of values is left to the code that fills or reads them.
 */
package tw.pelrolio.android.bean.User;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public class UserInfo implements Serializable {
    /**
     * Declared explicitly so the serialized form keeps the same version after compatible field
     * changes; fields added later read back as their default values from older streams.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The id is the key and the database does not generate it (autoGen = false), so it must be set
     * through setId before a save; an instance never given one carries 0.
     */
    @Column(name = "id", isId = true, autoGen = false) private int     id;
    @Column(name = "CommID")                           private String  CommID;
    @Column(name = "CommName")                         private String  CommName;
    /**
     * Unlike the String fields, CorpID is a primitive long, so it reads as 0, never null, when not
     * set.
     */
    @Column(name = "CorpID")                           private long    CorpID;
    @Column(name = "CorpName")                         private String  CorpName;
    @Column(name = "HeadImg")                          private String  HeadImg;
    @Column(name = "MobileTel")                        private String  MobileTel;
    @Column(name = "OrganCode")                        private String  OrganCode;
    @Column(name = "OrganName")                        private String  OrganName;
    @Column(name = "Sex")                              private String  Sex;
    @Column(name = "Token")                            private String  Token;
    @Column(name = "UserCode")                         private String  UserCode;
    /**
     * These six columns start as an empty string, so a newly built instance returns "" from their
     * getters, while the other String fields return null until set.
     */
    @Column(name = "UserName")                         private String  UserName      = "";
    @Column(name = "OrganCorpCode")                    private String  OrganCorpCode = "";
    @Column(name = "DepCode")                          private String  DepCode       = "";
    @Column(name = "LoginCode")                        private String  LoginCode     = "";
    @Column(name = "PassWord")                         private String  PassWord      = "";
    @Column(name = "PrentOrganCode")                   private String  PrentOrganCode= "";
    @Column(name = "ApiToken")                         private String  ApiToken;

    private String  IsFirstLogin;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String value) {
        this.CommID = value;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String value) {
        this.CommName = value;
    }

    public long getCorpID() {
        return CorpID;
    }

    public void setCorpID(long value) {
        this.CorpID = value;
    }

    public String getCorpName() {
        return CorpName;
    }

    public void setCorpName(String value) {
        this.CorpName = value;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String value) {
        this.HeadImg = value;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String value) {
        this.MobileTel = value;
    }

    public String getOrganCode() {
        return OrganCode;
    }

    public void setOrganCode(String value) {
        this.OrganCode = value;
    }

    public String getOrganName() {
        return OrganName;
    }

    public void setOrganName(String value) {
        this.OrganName = value;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String value) {
        this.Sex = value;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String value) {
        this.Token = value;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String value) {
        this.UserCode = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getOrganCorpCode() {
        return OrganCorpCode;
    }

    public void setOrganCorpCode(String value) {
        this.OrganCorpCode = value;
    }

    public String getDepCode() {
        return DepCode;
    }

    public void setDepCode(String value) {
        this.DepCode = value;
    }

    public String getLoginCode() {
        return LoginCode;
    }

    public void setLoginCode(String value) {
        this.LoginCode = value;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String value) {
        this.PassWord = value;
    }

    public String getPrentOrganCode() {
        return PrentOrganCode;
    }

    public void setPrentOrganCode(String value) {
        this.PrentOrganCode = value;
    }

    public String getApiToken() {
        return ApiToken;
    }

    public void setApiToken(String value) {
        this.ApiToken = value;
    }

    /**
     * Returns null on any instance whose setter has not been called, which includes objects read
     * back from the table, since no column holds this value.
     */
    public String getIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(String value) {
        this.IsFirstLogin = value;
    }

}

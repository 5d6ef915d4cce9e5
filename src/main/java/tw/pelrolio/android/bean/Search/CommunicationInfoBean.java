package tw.pelrolio.android.bean.Search;

/**
 * One contact of the communication (staff) search, as the server sends it.
 */
public class CommunicationInfoBean {

    private String UserName;
    private String DepName;
    private String RoleName;
    private String MobileTel;

    public String getUserName() {
        return UserName;
    }

    public String getDepName() {
        return DepName;
    }

    public String getRoleName() {
        return RoleName;
    }

    public String getMobileTel() {
        return MobileTel;
    }
}

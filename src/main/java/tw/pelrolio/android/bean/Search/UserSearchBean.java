package tw.pelrolio.android.bean.Search;

/**
 * Online-user statistics: all users, and those logged in through ERP and the app.
 */
public class UserSearchBean {

    private int TotalCount;
    private int ERPOnlineCount;
    private int APPOnlineCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public int getERPOnlineCount() {
        return ERPOnlineCount;
    }

    public int getAPPOnlineCount() {
        return APPOnlineCount;
    }
}

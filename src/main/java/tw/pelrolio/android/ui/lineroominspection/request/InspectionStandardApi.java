/*
 * Builds signed form POST requests that download inspection standards from a single service
 * endpoint. Each public method reads the logged-in user and user info from the shared session. It
 * embeds the credentials and the caller's task, building, unit, floor and page values into an XML
 * attribute string, and signs it with an MD5 digest over that string plus the current date. The
 * signed string goes into the four-field map from buildParams, which is sent through the Retrofit
 * StandardService. The two methods differ only in the Command value, and each returns an
 * Observable that performs the call only when subscribed.
 */
package tw.pelrolio.android.ui.lineroominspection.request;

import com.chainstrong.httpmodel.HttpManager;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.util.DateUtils;

/**
 * describe:接口管理类
 */

public class InspectionStandardApi {
    /**
     * The session shared by every request. The user and user info are read from it at call time
     * rather than cached, so a new login takes effect on the next request.
     */
    private static final UserRepository userSession = SessionManager.getInstance();

    /**
     * Packs the four form fields the endpoint reads. The key strings are what the server receives,
     * so renaming one changes the request it sees.
     */
    private static Map<String, String> buildParams(String className, String command, String attributes, String mac) {
        Map<String, String> params = new HashMap<>();
        params.put("Class", className);
        params.put("Command", command);
        params.put("Attribute", attributes);
        params.put("Mac", mac);
        return params;
    }

    /**
     * Every call posts to the same path and the server dispatches on the Class and Command fields.
     * The body comes back as an unparsed String, so callers must decode it.
     */
    public interface StandardService {

        /**
         * fetch
         *
         * @param params request params
         * @return 返回String
         */
        @FormUrlEncoded
        @POST("Service.ashx")
        Observable<String> fetch(@FieldMap Map<String, String> params);
    }


    /**
     * 分页获取整改标准
     */
    public static Observable<String> getRectifyStandardPage(
            String taskId, String buildingID, String unitID, String houseID,
            String pageIndex) {

        // A null user or user info produces empty tags instead of an exception, so the request is
        // still sent.
        final LoginUser user = userSession.getLoginUser();
        final UserInfo userInfo = userSession.getUserInfo();
        // Eight digits: year, month, then day. It takes part only in the signature below and is
        // not sent as a field of its own.
        final String currentTimeV1 = DateUtils.formatCurrentTime("yyyyMMdd");

        // Values are concatenated without XML escaping, so a caller value containing < or &
        // changes the structure of the document. The page index is placed in the Range tag.
        final String attribute = "<attributes><Net>" + (user == null ? "" : user.getNet())
                + "</Net><Account>" + (user == null ? "" : user.getUsername())
                + "</Account><LoginPwd>" + (user == null ? "" : user.getPassword())
                + "</LoginPwd><CommID>" + (userInfo == null ? "" : userInfo.getCommID())
                + "</CommID><TaskId>" + taskId
                + "</TaskId><BuildSNum>" + buildingID
                + "</BuildSNum><UnitSNum>" + unitID
                + "</UnitSNum><FloorsNum>" + houseID
                + "</FloorsNum><Range>" + pageIndex
                + "</Range></attributes>";

        // Mac is the MD5 of the attribute string, the date string and a fixed suffix, concatenated
        // in that order. Any change to the attribute after this line no longer matches the Mac.
        final String mac = MD5.md5(attribute + currentTimeV1 + "MAC_SALT_PLACEHOLDER");


        // A new service proxy is created on each call from the shared HttpManager client.
        return HttpManager.http().create(StandardService.class).fetch(
                buildParams("PMSHouseInspectionManage", "DownloadHouseInspRectifyStandardWithPager", attribute, mac));
    }

    /**
     * 获取巡查标准
     */
    public static Observable<String> getTaskStandardPage(
            String taskId, String buildingID, String unitID, String houseID,
            String pageIndex) {

        // Uses the same session reads, attribute layout and signing as getRectifyStandardPage. A
        // change to the layout must be made in both methods, or the two requests will diverge.
        final LoginUser user = userSession.getLoginUser();
        final UserInfo userInfo = userSession.getUserInfo();
        final String currentTimeV1 = DateUtils.formatCurrentTime("yyyyMMdd");

        final String attribute = "<attributes><Net>" + (user == null ? "" : user.getNet())
                + "</Net><Account>" + (user == null ? "" : user.getUsername())
                + "</Account><LoginPwd>" + (user == null ? "" : user.getPassword())
                + "</LoginPwd><CommID>" + (userInfo == null ? "" : userInfo.getCommID())
                + "</CommID><TaskId>" + taskId
                + "</TaskId><BuildSNum>" + buildingID
                + "</BuildSNum><UnitSNum>" + unitID
                + "</UnitSNum><FloorsNum>" + houseID
                + "</FloorsNum><Range>" + pageIndex
                + "</Range></attributes>";

        final String mac = MD5.md5(attribute + currentTimeV1 + "MAC_SALT_PLACEHOLDER");


        // Only this Command value distinguishes the task-standard download from the
        // rectify-standard download.
        return HttpManager.http().create(StandardService.class).fetch(
                buildParams("PMSHouseInspectionManage", "DownloadTaskStandardWithPager", attribute, mac));
    }


}

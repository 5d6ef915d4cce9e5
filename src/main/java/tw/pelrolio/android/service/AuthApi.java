/*
 * Requests an employee login token. requestToken puts the account, the password and a fixed corpID
 * into a map, and buildRequestBody turns that map into a JSON body with Gson. The nested
 * TokenService then posts the body to a full URL given on each call and returns the raw response
 * text as an Observable.
 */
package tw.pelrolio.android.service;

import com.google.gson.Gson;
import com.chainstrong.httpmodel.HttpManager;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.Body;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;

public class AuthApi {

    private static final UserRepository api = SessionManager.getInstance();

    public static Observable<String> requestToken(String user, String pass) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpID", "6008");
        map.put("account", user);
        map.put("password", pass);

        // The AUTH_URL string resource must end with a slash, because the path is joined to it by
        // plain concatenation.
        return HttpManager.http().create(TokenService.class).postToken(App.getApplication().getString(R.string.AUTH_URL) + "authentication/employee/token", buildRequestBody(map));
    }

    // 将参数序列化为JSON请求体
    private static RequestBody buildRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    public interface TokenService {
        @POST
        Observable<String> postToken(@Url String url, @Body RequestBody body);
    }
}

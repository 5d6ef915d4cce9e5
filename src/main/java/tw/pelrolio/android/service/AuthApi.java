package tw.pelrolio.android.service;

import com.b.a.e_2;
import com.chainstrong.httpmodel.HttpManager;

import d.ab;
import d.v;

import e.c.o;
import e.c.x;
import e.c.a_2;

import io.reactivex.h_2;

import java.util.HashMap;
import java.util.Map;

import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;

public class AuthApi {

    private static final UserRepository api = SessionManager.getInstance();

    public static h_2<String> requestToken(String user, String pass) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpID", "6008");
        map.put("account", user);
        map.put("password", pass);

        return HttpManager.http().create(TokenService.class).postToken("http://203.0.113.10:9997/api/" + "authentication/employee/token", buildRequestBody(map));
    }

    // 将参数序列化为JSON请求体
    private static ab buildRequestBody(Map<String, Object> map) {
        return ab.a(v.a("application/json; charset=utf-8"), new e_2().a(map));
    }

    public interface TokenService {
        @o
        h_2<String> postToken(@x String url, @a_2 ab body);
    }
}

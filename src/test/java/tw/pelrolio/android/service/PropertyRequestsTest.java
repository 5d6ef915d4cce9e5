/*
 * Drives PropertyRequests calls against the ErpServer rule, which answers by the request's
 * Class/Command and records the fields of every request it gets. Before each test a login user and
 * user info are saved in SessionManager, because the request attribute is built from them. One
 * test checks the attribute XML and its Mac. Two check how a BaseResponse is read from a failure
 * answer and from a success answer. The last sends an unanswered command through a RequestObserver
 * and waits on the main looper for onFinish.
 */
package tw.pelrolio.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.testing.ErpServer;

/** The request form (Class, Command, Attribute, Mac) and the parsing of the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRequestsTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    /**
     * Both saves are needed before any request: the expected attribute takes Net, Account and
     * LoginPwd from the login user and UserCode and CommID from the user info, and its CorpID of
     * 1000 matches the username's part before the dash.
     */
    @Before
    public void logIn() {
        LoginUser user = new LoginUser();
        user.setId(0);
        user.setUsername("1000-tw");
        user.setPassword("E1DB6F0379E148A24BE84916D1457BD0");
        user.setNet(1);
        SessionManager.getInstance().saveLoginUser(user);
        UserInfo info = new UserInfo();
        info.setUserCode("U01");
        info.setCommID("C9");
        SessionManager.getInstance().saveUserInfo(info);
    }

    /**
     * BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits, and signum 1 keeps
     * a digest with its top bit set positive.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void requestCarriesTheLoginUserAndItsMac() throws Exception {
        erp.answer("UserManage/GetAppDesktopBadge", "{\"Result\":true,\"data\":\"3\"}");

        String answer = PropertyRequests.getAppDesktopBadge("M01").blockingFirst();

        assertEquals("{\"Result\":true,\"data\":\"3\"}", answer);
        Map<String, String> sent = erp.requests("UserManage/GetAppDesktopBadge").get(0);
        assertEquals("/HM/M_Main/HC/Service.ashx", sent.get("path"));
        String attribute = sent.get("Attribute");
        assertEquals("<attributes><Net>1</Net><Account>1000-tw</Account>"
                + "<LoginPwd>E1DB6F0379E148A24BE84916D1457BD0</LoginPwd><CorpID>1000</CorpID>"
                + "<UserCode>U01</UserCode><CommID>C9</CommID><MainCode>M01</MainCode></attributes>", attribute);
        // The expected Mac is the MD5 of the attribute, then today's date as yyyyMMdd, then the
        // key string, joined in that order.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals(md5(attribute + day + "MAC_KEY_USER"), sent.get("Mac"));
    }

    @Test
    public void failureAnswerKeepsTheServersReason() {
        // The data here is a string rather than a list, so the test expects getData to stay null
        // while toString gives back the server's message.
        erp.answer("NewsManage/GetWorkList", "{\"Result\":false,\"data\":\"登录已过期\"}");

        BaseResponse<List<NewsInfoBean>> response = PropertyRequests.getWorkList().blockingFirst();

        assertFalse(response.isResult());
        assertNull(response.getData());
        assertEquals("登录已过期", response.toString());
    }

    @Test
    public void successAnswerIsParsedIntoTheDeclaredType() {
        // Two empty objects in data give a list of size 2, one bean per element.
        erp.answer("NewsManage/GetWorkList", "{\"Result\":true,\"data\":[{},{}]}");

        BaseResponse<List<NewsInfoBean>> response = PropertyRequests.getWorkList().blockingFirst();

        assertTrue(response.isResult());
        assertEquals(2, response.getData().size());
    }

    @Test
    public void observerReportsAServerErrorAsAFailure() {
        // One-element arrays let the anonymous observer write results that the test method reads
        // afterwards.
        final String[] failure = new String[1];
        final boolean[] finished = new boolean[1];
        RequestObserver<String> observer = new RequestObserver<String>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFailure(Throwable ex, boolean isCallbackError, String msg) {
                failure[0] = msg;
            }

            @Override
            protected void onFinish() {
                finished[0] = true;
            }
        };

        // No answer is registered for this command, so the server replies 404 and the failure
        // message is expected to contain that code.
        observer.addRequest(PropertyRequests.getAppPermissions(), observer);
        // The callbacks come through the main looper, which waitFor keeps idling until onFinish
        // has set the flag.
        ErpServer.waitFor(() -> finished[0]);

        assertTrue(failure[0], failure[0].contains("404"));
    }
}

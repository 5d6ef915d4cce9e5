/*
 * Checks that links, stored news, online messages and notices all end in MyWebViewActivity, which
 * tells them apart only by the intent extras each one sets. Links load as a URL; news, messages
 * and notices are rendered as HTML through loadDataWithBaseURL, which the tests read back from the
 * WebView shadow. Message tests stub the list, read-mark and detail calls before opening the list,
 * then reply from the web screen. News comes from NewsRepository rather than the server. The erp
 * rule records each request so that its Attribute XML can be checked.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.session.NewsRepository;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.News.NewsActivity;
import tw.pelrolio.android.ui.OnLineSMS.OnLineSMSActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;

/** Web pages (toWeb), news (toNews) and online messages (toOnLineSMS), which all end in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class WebAndMessagesTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        OfficeLogin.logIn();
    }

    /**
     * Every web case renders into the same web_view, so its shadow is where loaded URLs and HTML
     * are read back.
     */
    private static WebView webOf(MyWebViewActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    @Test
    public void aWebLinkIsLoaded() {
        Intent intent = new Intent().putExtra("Url", "http://127.0.0.1:8089/page.html");
        MyWebViewActivity activity = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        // The Url extra is loaded unchanged.
        assertEquals("http://127.0.0.1:8089/page.html", shadowOf(webOf(activity)).getLastLoadedUrl());
    }

    @Test
    public void aNewsItemOpensItsContent() {
        NewsInfoBean news = new NewsInfoBean();
        news.setIID(7);
        news.setBeanType(2);
        news.setContent("<p>停水通知</p>");
        news.setIssueDate("2024/05/01 08:00:00");
        // The news screen reads this local repository, so no server stub is needed for it.
        NewsRepository.getInstance().saveAllNews(java.util.Collections.singletonList(news));

        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView groups = OfficeLogin.laidOut(activity.findViewById(R.id.rv_main));
        // The assertion expects three adapter items for one stored news item, with the news row at
        // position 1.
        assertEquals(3, groups.getAdapter().getItemCount());
        TextView row = groups.getChildAt(1).findViewById(R.id.tv_content);
        // The row shows the content text with its HTML tags removed.
        assertEquals("停水通知", row.getText().toString());
        ((android.view.View) row.getParent()).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The news id travels as an int extra named IID, and the web screen renders the stored
        // content it points to.
        assertEquals(7, next.getIntExtra("IID", 0));
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, next).setup().get();
        assertTrue(shadowOf(webOf(web)).getLastLoadDataWithBaseURL().data.contains("停水通知"));
    }

    /**
     * Stubs the list, read-mark and detail calls before building the list, because opening a
     * message calls the other two. It returns only once the web screen has rendered its HTML.
     */
    private MyWebViewActivity openMessage() {
        erp.answer("MessageManage/GetMessageList", OfficeLogin.answer(true,
                "[{\"MessageCode\":\"M1\",\"MsgTitle\":\"周会\",\"SendMan\":\"U02\",\"SendManName\":\"李四\","
                        + "\"SendManDepName\":\"工程部\",\"SendTime\":\"2024-05-01\",\"UserCode\":\"U01\",\"DepName\":\"客服部\"}]"));
        erp.answer("MessageManage/SetMessageRead", OfficeLogin.answer(true, "\"ok\""));
        erp.answer("MessageManage/GetMessageDetail", OfficeLogin.answer(true, "\"明天九点开会\""));
        OnLineSMSActivity list = Robolectric.buildActivity(OnLineSMSActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        ErpServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        OfficeLogin.laidOut(rows).getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        final MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, next).setup().get();
        // Rendering follows the detail reply, so the helper polls for loaded data rather than
        // reading it at once.
        ErpServer.waitFor(() -> shadowOf(webOf(web)).getLastLoadDataWithBaseURL() != null);
        return web;
    }

    @Test
    public void aMessageIsReadAndAnswered() {
        MyWebViewActivity web = openMessage();
        String page = shadowOf(webOf(web)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("周会") && page.contains("李四") && page.contains("明天九点开会"));
        // The regex keeps only the text inside MessageCode, so the read mark must name the message
        // that was opened.
        assertEquals("M1", erp.requests("MessageManage/SetMessageRead").get(0).get("Attribute")
                .replaceAll(".*<MessageCode>(.*)</MessageCode>.*", "$1"));

        erp.answer("MessageManage/ReplyMessage", OfficeLogin.answer(true, "\"发送成功\""));
        ((EditText) web.findViewById(R.id.et_online_sms_content)).setText("收到");
        web.findViewById(R.id.btn_online_sms_send).performClick();
        ErpServer.waitFor(() -> erp.requests("MessageManage/ReplyMessage").size() == 1);
        Map<String, String> reply = erp.requests("MessageManage/ReplyMessage").get(0);
        // The reply is addressed to the sender code from SendMan, not to the reader's own
        // UserCode.
        assertTrue(reply.get("Attribute").contains("<Content>收到</Content><ToUserCode>U02</ToUserCode>"));
        // The screen finishes only after a delay, so each poll advances the main looper by two
        // seconds before checking.
        ErpServer.waitFor(() -> {
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            return web.isFinishing();
        });
    }

    @Test
    public void aRefusedReplyKeepsTheMessageOpen() {
        MyWebViewActivity web = openMessage();
        erp.answer("MessageManage/ReplyMessage", OfficeLogin.answer(false, "\"对方已离职\""));
        ((EditText) web.findViewById(R.id.et_online_sms_content)).setText("收到");
        web.findViewById(R.id.btn_online_sms_send).performClick();
        ErpServer.waitFor(() -> "对方已离职".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused reply shows the server's message and leaves the message screen open.
        assertTrue(!web.isFinishing());
    }

    @Test
    public void aSystemMessageCannotBeAnswered() {
        // The bean carries only a code and a title, and the assertion expects the reply bar to
        // stay hidden for it.
        OnLineSMSBean bean = new OnLineSMSBean();
        bean.setMessageCode("M2");
        bean.setMsgTitle("系统升级");
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class,
                new Intent().putExtra("OnLineSMSBean", bean)).setup().get();
        assertEquals(android.view.View.GONE, web.findViewById(R.id.ll_online_sms).getVisibility());
    }

    @Test
    public void aNoticeShowsItsContentWithTheServersImages() {
        // The content holds a relative image path whose quotes are escaped once for JSON and again
        // for Java.
        erp.answer("MessageManage/GetNoticeDetail", OfficeLogin.answer(true,
                "{\"Title\":\"停电\",\"Content\":\"<img src=\\\"/hm/m_main/a.png\\\">\"}"));
        tw.pelrolio.android.bean.Main.ERPMessageBean.NotifiesBean notice = new com.google.gson.Gson().fromJson(
                "{\"IID\":\"N1\",\"Level\":2}", tw.pelrolio.android.bean.Main.ERPMessageBean.NotifiesBean.class);
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, new Intent()
                .putExtra("param_internal_main_notice_bean", notice).putExtra("level", 2)).setup().get();
        ErpServer.waitFor(() -> shadowOf(webOf(web)).getLastLoadDataWithBaseURL() != null);
        // The relative src is rewritten against the server's base address, and the expected path
        // differs in letter case from the one sent.
        assertEquals("<img src=\"http://127.0.0.1:8089/Hm/M_Main/a.png\">", shadowOf(webOf(web)).getLastLoadDataWithBaseURL().data);
        assertEquals("停电", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The notice id and the level of 2 are both sent in the detail request.
        assertTrue(erp.requests("MessageManage/GetNoticeDetail").get(0).get("Attribute").contains("<IID>N1</IID><Level>2</Level>"));
    }
}

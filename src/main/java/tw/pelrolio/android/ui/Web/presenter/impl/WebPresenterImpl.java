/*
 * Runs the app's generic web page screen. handleIntent reads the launching intent and picks one
 * route: loading a URL in the view, fetching an internal notice or online SMS detail, showing
 * stored news HTML, or logging in first. The fields it fills there (url, smsBean and the reply
 * target) are state that later calls read, so reload and loadSmsTemplate rely on it having run,
 * and sendReply checks it. Downloads turn a server-relative file path into an absolute URL, and
 * the reply target is drawn as an "@name" bitmap in the view's input box. All loading, network and
 * dialog work is handed to the WebPageView.
 */
package tw.pelrolio.android.ui.Web.presenter.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.core.CommunityRepository;
import tw.pelrolio.android.core.NewsRepository;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.CommunityDbRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Web.presenter.WebPresenter;
import tw.pelrolio.android.ui.Web.view.WebPageView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class WebPresenterImpl implements WebPresenter {
    private WebPageView view;
    private UserRepository userManager;
    private CommunityRepository configManager;
    private NewsRepository newsRepository;

    /**
     * Holds the Url extra, or in the news branch the news content (empty when none is found);
     * reload passes whatever it holds to loadUrl.
     */
    private String url;
    private String dynamicUrl;

    /**
     * Starts true and is cleared only in the news branch of handleIntent, so the plain loadData
     * branch at the end of that method is reached only by an instance whose earlier call took the
     * news branch.
     */
    private boolean needLogin = true;

    /**
     * The message opened from an online SMS list, or null for other pages; sendReply,
     * setReplyPerson with a null user and loadSmsTemplate read it.
     */
    private OnLineSMSBean smsBean;
    // 选择的答复人
    private OnLineSMSDepUserBean replyUser;
    private Pattern pattern;
    private InternalInformationListBean internalInfo;
    private ERPMessageBean.NotifiesBean notifyBean;

    public WebPresenterImpl(WebPageView view) {
        this.view = view;
        this.userManager = SessionManager.getInstance();
        this.configManager = CommunityDbRepository.getInstance();
        // Named in full because the imported NewsRepository type is the core interface and this is
        // the session singleton assigned to it.
        this.newsRepository = tw.pelrolio.android.session.NewsRepository.getInstance();

        this.pattern = Pattern.compile("");
    }

    @Override
    public void handleIntent(Intent intent) {

        boolean isEfos = intent.getBooleanExtra("IS_EFOS", false);
        // The action bar, web view and listeners are set up before any load request below.
        view.initActionBar(intent.getStringExtra("URL_Title"), isEfos);
        view.initWebView();
        view.initListener();

        smsBean = (OnLineSMSBean) intent.getSerializableExtra("OnLineSMSBean");
        url = intent.getStringExtra("Url");
        boolean isTopNews = intent.getBooleanExtra("mIsLogin", false);
        Log.e("", url + "");
        dynamicUrl = intent.getStringExtra("dynamic");
        internalInfo = (InternalInformationListBean) intent.getSerializableExtra("InternalInformationBean");
        notifyBean = (ERPMessageBean.NotifiesBean)intent.getSerializableExtra("param_internal_main_notice_bean");

        // A non-blank Url loads directly unless mIsLogin is true; for example, Url set with
        // mIsLogin false skips every branch below.
        if (!CommonUtils.isBlank(url) && !isTopNews) {
            // 直接加载URL

            view.loadUrl(url, true);
        } else {
            // The two notice checks are separate ifs, so an intent with both beans requests two
            // details, and either may be followed by the SMS or later branches; both read level
            // with default 0.
            if (internalInfo != null) {
                //内部通知
                int param_type = intent.getIntExtra("level", 0);
                updateTitle("");
                view.getInternalInformationDetail(internalInfo.getIID(), param_type);
            }
            if (notifyBean != null) {
                //内部通知
                int param_type = intent.getIntExtra("level", 0);
                updateTitle("");
                view.getInternalInformationDetail(notifyBean.getIID(), param_type);
            }
            if (smsBean != null) {
                // 互动交流
                pattern.matcher(smsBean.getMsgTitle());
                updateTitle("");

                // Only messages with a sender name get the reply box, matching the check sendReply
                // makes before sending.
                if (!CommonUtils.isBlank(smsBean.getSendManName())) {
                    view.showOnLineSMSBox();
                }
                // Resets the reply target to the original sender and draws its label; smsBean is
                // already set at this point, which that call needs.
                setReplyPerson(null);
                view.changeOnLineSMSReadStatus(smsBean.getMessageCode());
                view.getOnLineSMSDetail(smsBean.getMessageCode());
            } else if (!CommonUtils.isBlank(dynamicUrl)) {
                //动态URL
                view.loadUrl(dynamicUrl, true);
            } else if (CommonUtils.isBlank(url)) {
                //新闻公告
                needLogin = false;
                // News is looked up by IID with default 0; a missing entry leaves url empty, and
                // an empty page is loaded.
                int newsId = intent.getIntExtra("IID", 0);
                NewsInfoBean tempNews = newsRepository.findNews(newsId);

                if (tempNews == null) {
                    url = "";
                } else {
                    url = tempNews.getContent();
                }
                view.loadData(url);
            } else if (needLogin) {
                // Reached on a first call when Url is non-blank but mIsLogin is true, because
                // needLogin is still true.
                view.login();
            } else {
                view.loadData(url);
            }
        }
    }

    @Override
    public void logUrl(String Url) {
        Log.e("url", Url);
    }

    @Override
    public String getUserCode() {
        UserInfo ui = userManager.getUserInfo();
        // Falls back to an empty string when no user info is stored; getCommId does the same.
        return ui != null ? ui.getUserCode() : "";
    }

    @Override
    public String getCommId() {
        UserInfo ui = userManager.getUserInfo();
        return ui != null ? ui.getCommID() : "";
    }

    @Override
    public String getCachedString() {
        return AppConfig.getInstance().getCommNameOr("");
    }

    @Override
    public void loadNewsContent(String sourceContent) {
        // Assumes a stored login user; only its net value is logged here.
        LoginUser loginUser = userManager.getLoginUser();
        String user = loginUser.getUsername().split("-")[0];
        Log.e("toNewsDetail", loginUser.getNet() + "");

        String mRR = x.app().getString(R.string.entry1);
        // Rewrites server-relative prefixes using the entry1 resource: <img src="/hm/m_main/a.png"
        // becomes <img src=" + entry1 + a.png", and href attributes change the same way; replace
        // changes every occurrence.
        String strHead = "<img src=\"" + mRR;
        String strLast = "<img src=\"/hm/m_main/";
        String strHead1 = "href=\"" + mRR;
        String strLast1 = "href=\"/hm/m_main/";

        if (sourceContent.contains(strLast)) {
            sourceContent = sourceContent.replace(strLast, strHead);
        }
        if (sourceContent.contains(strLast1)) {
            sourceContent = sourceContent.replace(strLast1, strHead1);
        }

        view.loadData(sourceContent);
    }

    @Override
    public void reload() {
        // Reloads whatever url holds, passing true like the direct load in handleIntent.
        view.loadUrl(url, true);
    }

    @Override
    public boolean isDownloadableFile(String path) {
        // Null or blank paths are never downloadable. Other paths are matched in lower case as
        // substrings, not as extensions, so "pdf" anywhere in the path counts.
        if (CommonUtils.isBlank(path)) {
            return false;
        }

        String url = path.toLowerCase();
        if (url.contains("doc")
                || url.contains("")
                || url.contains("")
                || url.contains("")
                || url.contains("")
                || url.contains("csv")
                || url.contains("pdf")
                || url.contains("")
                || url.contains("txt")
                || url.contains("jpg")
                || url.contains("png")) {
            return true;
        }

        return false;
    }

    @Override
    public void downloadFile(final String url) {
        LoginUser loginUser1 = userManager.getLoginUser();
        // Without a login user the page shows a message and exits instead of downloading.
        if (loginUser1 == null) {
            view.showMsg("");
            view.exit();
        } else {
            String mServerAddress = x.app().getString(R.string.entry1);
            // A blank entry1 resource ends the download silently, since relative paths are
            // resolved against it.
            if (CommonUtils.isBlank(mServerAddress)) {
                return;
            }

            String realUrl;
            if (url.contains("?name=")) {
                int index = url.indexOf("?name=");
                String tmp = url;
                realUrl = tmp.substring(index + "?name=".length(), tmp.length()).replace("\\", "/");
            } else if (url.contains("?FileName=")) {
                // With FileName present, an AdjunctFile parameter wins, and the path runs from
                // just after it to the end of the URL.
                if (url.contains("&AdjunctFile=")) {
                    String tmp = url;
                    realUrl = tmp.substring(tmp.indexOf("&AdjunctFile=") + "&AdjunctFile=".length(), tmp.length()).replace("\\", "/");
                } else {
                    realUrl = url.substring(url.indexOf("?FileName=") + "?FileName=".length(), url.length()).replace("\\", "/");
                }
            } else if (url.toUpperCase().contains("")) {
                if (!url.startsWith(mServerAddress)) {
                    realUrl = url.replace("".toUpperCase(), "");
                } else {
                    realUrl = url.replace(mServerAddress, "");
                }
            } else {
                realUrl = url;
            }

            // One leading slash is removed before prefixing, and only paths not starting with
            // "http" get the entry1 prefix.
            if (realUrl.startsWith("/")) {
                realUrl = realUrl.substring(1, realUrl.length());
            }
            if (!realUrl.startsWith("http")) {
                realUrl = mServerAddress + realUrl;
            }

            // The type is everything after the last dot, lower-cased; with no dot, lastIndexOf
            // gives -1 and the whole path is used.
            String type = realUrl.substring(realUrl.lastIndexOf(".") + 1).toLowerCase();
            view.downloadAndOpenFile(realUrl, type);
        }
    }

    @Override
    public void updateTitle(String title) {
        view.setTitle(title);
    }

    @Override
    public void sendReply(String content) {
        // Replies need an opened message with a sender name. The recipient is the chosen reply
        // person, or the original sender by default.
        if (smsBean == null) {
            view.showMsg("");
        } else if (CommonUtils.isBlank(smsBean.getSendManName())) {
            view.showMsg("\u7cfb\u7edf\u6d88\u606f\u4e0d\u5141\u8bb8\u56de\u590d/\u8f6c\u53d1");
        } else {
            view.onLineSMSSend(
                    smsBean.getMessageCode(),
                    content,
                    replyUser == null ? smsBean.getSendMan() : replyUser.getUserCode(),
                    smsBean.getUserCode(),
                    smsBean.getDepName());
        }
    }

    @Override
    public void selectReplyPerson() {
        // 清空原有的答复人
        setReplyPerson((OnLineSMSDepUserBean) null);
        view.toSelectReplyPerson();
    }

    @Override
    public void setReplyPerson(OnLineSMSDepUserBean user) {
        // A null user stands for the original sender, whose name is read from smsBean.
        replyUser = user;

        String string;
        if (replyUser == null) {
            string = "@" + smsBean.getSendManName();
        } else {
            string = "@" + replyUser.getUserName();
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(42);
        Rect textRect = new Rect();
        textPaint.getTextBounds(string, 0, string.length(), textRect);
        textPaint.setDither(true); // 获取跟清晰的图像采样
        textPaint.setFilterBitmap(true);// 过滤一些
        // For example, a label 100 px wide gives a transparent bitmap 120 px wide and 42 dp tall.
        // The baseline sits at half the height plus a quarter of the text height, while the
        // drawable bounds use the unpadded 100 px width.
        int width = textRect.width() + 20;
        int height = DensityUtil.dpToPx(x.app().getApplicationContext(), 42);
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0);
        Canvas canvas = new Canvas(bmp);
        canvas.drawText(string, 0, bmp.getHeight() / 2 + textRect.height() / 4, textPaint);
        Drawable drawable = new BitmapDrawable(x.app().getResources(), bmp);
        drawable.setBounds(0, 0, textRect.width(), DensityUtil.dpToPx(x.app().getApplicationContext(), 42));
        view.setEtOnLineSMSContentDrawableLeft(drawable);
    }

    @Override
    public void loadSmsTemplate(String content) {
        // 加载模板html文件
        String tpl;
        try {
            // Reads the whole asset into memory in 1 KB chunks, and toString decodes it with the
            // platform default charset.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            InputStream in = x.app().getAssets().open("online_sms_tpl.html");
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            in.close();
            bos.close();

            tpl = bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            tpl = e.getLocalizedMessage();
        }

        // 替换文本
        String html = tpl
                .replace(x.app().getString(R.string.online_sms_tpl_title), TextUtils.htmlEncode(smsBean.getMsgTitle()))
                .replace(x.app().getString(R.string.online_sms_tpl_dep_name), TextUtils.htmlEncode(smsBean.getSendManDepName()))
                .replace(x.app().getString(R.string.online_sms_tpl_user_name), TextUtils.htmlEncode(smsBean.getSendManName()))
                .replace(x.app().getString(R.string.online_sms_tpl_time), TextUtils.htmlEncode(smsBean.getSendTime()))
                .replace(x.app().getString(R.string.online_sms_tpl_content), content);

        // Placeholder texts come from string resources. The title, department, sender and time are
        // HTML-escaped but content goes in unchanged, so callers pass ready HTML, and smsBean must
        // be set.
        view.loadData(html);
    }

    @Override
    public void exitAfterDelay() {
        view.showMsg("");
        // The exit is posted to the xUtils task handler one second after the message, so the
        // message appears before the page closes.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}

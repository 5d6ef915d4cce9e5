/*
 * Shows a web page for a visit task in a WebView. It also lets that page pick or photograph an
 * image. VisitGuidePresenter receives the fragment arguments and drives the view through
 * initWebView and loadUrl. Both initial loads and link clicks go through loadUrlInView, which
 * enables cookies before loading in the same view. The WebViewClient reports page finishes and
 * errors to WebViewInstrumentation. The WebChromeClient drives the progress bar and handles
 * file-chooser requests. The callback and the camera output path are stored in the fields
 * filePathCallback and cameraImagePath for later use.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.WebViewInstrumentation;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.databinding.FragmentGuideBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.contract.TaskInfoContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitGuidePresenter;
import tw.pelrolio.android.util.CommonUtils;

@Instrumented
public class WebFragment extends BaseNewFragment implements TaskInfoContract.TaskInfoView {

    private FragmentGuideBinding binding;
    private TaskInfoContract.TaskInfoPresenter presenter;
    /**
     * Where the camera app is asked to write its photo. It is reassigned each time a chooser
     * intent is built.
     */
    private String cameraImagePath;
    /**
     * The WebView's file-chooser callback. While it is non-null, onShowFileChooser does not launch
     * another chooser.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Both client objects are field initialisers, so they already exist when initWebView installs
     * them.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from handling the link itself. loadUrlInView then
            // loads it in this same view after its cookie setup.
            loadUrlInView(view, url);
            return true;
        }

        // This is the older error overload. Both overloads and the HTTP and SSL callbacks call the
        // superclass and also report to WebViewInstrumentation.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            WebViewInstrumentation.webViewPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);

            WebViewInstrumentation.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

            WebViewInstrumentation.onReceivedSslError(view, handler, error);
        }
    };
    WebChromeClient webChromeClient = new WebChromeClient() {


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Only the first request is stored and launched with request code 2. A later request
            // while one is stored gets true back without any chooser opening.
            if (WebFragment.this.filePathCallback == null) {
                WebFragment.this.filePathCallback = filePathCallback;
                startActivityForResult(createFileChooserIntent(), 2);
            }
            // Returning true tells the WebView that the app has taken over the callback, rather
            // than letting the WebView use its default handling.
            return true;
        }

        private Intent createFileChooserIntent() {
            Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
            imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
            imageIntent.setType("image/*");

            // The camera intent becomes an extra initial option, and the image picker is the
            // chooser's main target. The user sees camera and gallery choices in one list.
            Intent chooserIntent = createChooserIntent(createCameraIntent());
            chooserIntent.putExtra(Intent.EXTRA_INTENT, imageIntent);
            return chooserIntent;
        }

        private Intent createChooserIntent(Intent... intents) {
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择");
            return chooserIntent;
        }

        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The millisecond timestamp gives each capture its own file name in the app cache
            // directory.
            cameraImagePath =
                    AppPaths.getCacheDir() + System.currentTimeMillis() + ".jpg";//这是设置我们的文件存储的一个路径
            Uri outputFileUri = Uri.fromFile(new File(cameraImagePath));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            return cameraIntent;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            WebViewInstrumentation.setProgressChanged(view, newProgress);
            // At 100 the bar and the base fragment's loading indicator are hidden. Any other value
            // makes the bar visible if needed and sets its progress.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
                setProgressVisible3(false);
            } else {
                if (binding.progressBar.getVisibility() == View.GONE)
                    binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                             WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the space the cache asked for. A request for 4 MB against a smaller
            // quota sets the quota to 8 MB.
            quotaUpdater.updateQuota(requiredStorage * 2);// 设置缓存子空间大小
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guide, container, false);
        presenter = new VisitGuidePresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void initView() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void initWebView() {

        // 告诉WebView启用JavaScript执行。默认的是false。
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // 页面加载优先使用缓存加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired, and goes to the
            // network only when nothing is cached. The call is guarded to KitKat and later.
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        WebSettings webSettings = binding.webView.getSettings();
        // 大视图模式
        webSettings.setLoadWithOverviewMode(true);
        // 和setLoadWithOverviewMode方法一起使用，会让图片适应手机的大小。
        webSettings.setUseWideViewPort(true);

        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Gives the WebView focus so the page can take input without an extra tap.
        binding.webView.requestFocus(View.FOCUS_DOWN);

        WebView webview = binding.webView;
        WebViewClient webviewclient = webViewClient;
        if (!(webview instanceof WebView)) {
            webview.setWebViewClient(webviewclient);
        } else {
            WebViewInstrumentation.setsetWebViewClient(webview, webviewclient);
        }

        binding.webView.setWebChromeClient(webChromeClient);
        // Registers an empty object under the name MobileSoft. The page can see an object by that
        // name, but it exposes no annotated methods for the page to call.
        binding.webView.addJavascriptInterface(new Object() {
        }, "MobileSoft");
    }


    @Override
    public void loadUrl(String serviceUrl) {
        // Uses the same path as link clicks, so the first page also gets the cookie setup.
        loadUrlInView(binding.webView, serviceUrl);
    }

    // 自定义 在当前视图web的Url地址
    public void loadUrlInView(WebView view, String url) {
        if (view == null && CommonUtils.isBlank(url)) {
            new Throwable("url is null");
        } else {
            // CookieSyncManager must be created before CookieManager is used on older platforms.
            // Accepting cookies before every load keeps the cookies the pages set.
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            view.loadUrl(url);
        }
    }
}

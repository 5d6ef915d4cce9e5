/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): each call hands
 * straight on to the platform call it wraps and records nothing.
 */
package com.wiseapm.agent.android.instrumentation;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewInstrumentation {

    public static void setsetWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void webViewPageFinished(WebView view, String url) {
    }

    public static void setProgressChanged(WebView view, int newProgress) {
    }

    public static void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public static void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
    }

    public static void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }
}

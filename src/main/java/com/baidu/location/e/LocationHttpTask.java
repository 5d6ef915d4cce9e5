/*
 * Sends the `params` map as a form-encoded HTTPS POST on a background thread and reports the
 * outcome through `onComplete(boolean)`, leaving the UTF-8 body in `response`. It has three entry
 * points. `executePost` makes one attempt on a caller-supplied executor. `executeWithRetry` makes
 * up to `retryCount` attempts against `HostConfig.FALLBACK_URL` and keeps the class-wide
 * `failCount`. `startRequest` either hands the request to `NetworkManager.sendPost` or opens its
 * own connection, optionally through a SOCKS proxy. Every path calls `prepare()` before it reads
 * `params`, so the subclass must fill `params` there. A null map raises an exception that the
 * catch blocks turn into a failure.
 */
package com.baidu.location.e;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.b.HostResolver;
import com.baidu.location.b.LocationConfig;
import com.baidu.location.b.NetworkManager;
import com.wiseapm.agent.android.instrumentation.HttpInstrumentation;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public abstract class LocationHttpTask {
    public static int defaultTimeout = NetConfig.DEFAULT_TIMEOUT;
    /**
     * Shared by all instances and changed only under the class lock. `executeWithRetry` adds one
     * each time it runs out of attempts and sets it back to 0 after a success, so it counts
     * consecutive exhausted runs.
     */
    protected static int failCount = 0;
    public String url = null;
    /**
     * The number of attempts `executeWithRetry` makes. If this is 0 or below, the loop exits
     * before any request is sent, `failCount` goes up, and `onComplete(false)` runs.
     */
    public int retryCount = 1;
    /**
     * Holds the decoded body after a 200 response. Most failure paths set it to null before
     * calling `onComplete(false)`.
     */
    public String response = null;
    /**
     * Set only by the `NetworkManager` callback in `sendRequest`, from the raw bytes it delivers.
     */
    public byte[] responseBytes = null;
    /**
     * Each entry is appended as key=value using `String.valueOf`, so a null value becomes the text
     * "null". With entries a→1 and b→x the body is "a=1&b=x", in the map's iteration order.
     */
    public Map<String, Object> params = null;
    public String host = null;
    /**
     * Filled only by `executeWithRetry`, and only when its `rawResponse` argument is true.
     */
    public byte[] rawResponse = null;
    public byte[] payload = null;
    public String tag = null;
    public boolean finished = false;
    /**
     * `sendRequest` passes this to the shared `NetworkManager`, where null clears any earlier
     * token. The direct path in `startRequest` sends it as the "alwd" header when it is not null.
     */
    public String alwdToken = null;
    /**
     * Set only on a 200 response, in `sendRequest` and in the direct path of `startRequest`.
     * Timing starts after `prepare()` has returned.
     */
    public long elapsedMillis = 0L;
    /* 函数执行时间 */

    private static final Object TOKEN_LOCK = new Object();

    /**
     * True comes only after a 200 response with `response` filled in. Normally it runs on the
     * worker thread that did the request. If the executor or thread cannot be started,
     * `onComplete(false)` runs on the caller's thread instead.
     */
    public abstract void onComplete(boolean success);

    /**
     * Runs at the start of every request path, before the body is built from `params`. In
     * `executeWithRetry` it runs after `url` is set, so it can read or replace that URL.
     */
    public abstract void prepare();

    /**
     * Runs on a thread created by `startRequest` and leaves the connection work to
     * `NetworkManager`. Only status 200 counts as success.
     */
    private void sendRequest(final String str) {
        prepare();
        // Taken after `prepare()`, so `elapsedMillis` covers only the network exchange.
        final long currentTimeMillis = System.currentTimeMillis();
        synchronized (TOKEN_LOCK) {
        if (alwdToken != null) {
            NetworkManager.getInstance().setAlwdToken(alwdToken);
        } else {
            NetworkManager.getInstance().setAlwdToken(null);
        }
        NetworkManager.getInstance().sendPost(params, str, new NetworkManager.ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String response, byte[] rawData) {
                // Any non-200 code reaching `onSuccess` is still treated as a failure, and
                // `responseBytes` keeps its old value.
                if (statusCode == 200) {
                    LocationHttpTask.this.elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    LocationHttpTask.this.response = response;
                    LocationHttpTask.this.responseBytes = rawData;
                    LocationHttpTask.this.onComplete(true);
                } else {
                    LocationHttpTask.this.response = null;
                    LocationHttpTask.this.onComplete(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String statusMessage) {
                LocationHttpTask.this.response = null;
                LocationHttpTask.this.onComplete(false);
            }
        });
        }
    }

    /**
     * Makes a single attempt on the given executor with no retry. The request goes to `url`, or to
     * its mapped form when `HostResolver` says so.
     */
    public void executePost(ExecutorService service, final String url) {
        try {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    LocationHttpTask.this.prepare();
                    LocationHttpTask.this.url = url;
                    HttpsURLConnection conn = null;
                    OutputStream os = null;
                    InputStream is = null;
                    ByteArrayOutputStream baos = null;
                    try {
                        StringBuffer sb = new StringBuffer();
                        // Decided from the caller's URL. When true, the connection goes to the
                        // mapped URL and the Host header carries `HostConfig.HOST_HEADER`.
                        boolean useHostHeader = HostResolver.getInstance().shouldMapHost(LocationHttpTask.this.url);
                        URL mURL = null;
                        if (!useHostHeader) {
                            mURL = new URL(LocationHttpTask.this.url);
                        } else {
                            mURL = new URL(HostResolver.getInstance().mapHost(LocationHttpTask.this.url));
                        }
                        // The cast means a plain http URL fails with `ClassCastException`, which
                        // the catch below reports as `onComplete(false)`.
                        conn = (HttpsURLConnection) HttpInstrumentation.openConnection(mURL.openConnection());
                        // With redirects off, a 3xx reply reaches the status check and counts as a
                        // failure instead of being followed.
                        conn.setInstanceFollowRedirects(false);
                        conn.setDoOutput(true);
                        conn.setDoInput(true);
                        conn.setConnectTimeout(NetConfig.CONNECT_TIMEOUT);
                        conn.setReadTimeout(NetConfig.READ_TIMEOUT);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty(
                                "Content-Type",
                                "application/x-www-form-urlencoded; charset=utf-8");
                        conn.setRequestProperty("Accept-Encoding", "gzip");
                        String customHeader = SdkSettings.CUSTOM_HEADER;
                        if (customHeader != null) {
                            conn.setRequestProperty("bd-loc-android", customHeader);
                        }
                        if (useHostHeader) {
                            conn.setRequestProperty("Host", HostConfig.HOST_HEADER);
                        }
                        for (Map.Entry<String, Object> entry : LocationHttpTask.this.params.entrySet()) {
                            sb.append(entry.getKey())
                                    .append("=")
                                    .append(entry.getValue())
                                    .append("&");
                        }
                        // Trims the trailing '&' left by the loop. An empty map gives an empty
                        // body.
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        os = conn.getOutputStream();
                        os.write(sb.toString().getBytes());
                        os.flush();
                        // This call also completes sending the request. Only exactly 200 is a
                        // success.
                        if (conn.getResponseCode() == 200) {
                            is = conn.getInputStream();
                            String encoding = conn.getContentEncoding();
                            // `contains` also matches values such as "x-gzip". Any other encoding
                            // is read as-is.
                            if (encoding != null && encoding.contains("gzip")) {
                                is = new GZIPInputStream(new BufferedInputStream(is));
                            }
                            baos = new ByteArrayOutputStream();
                            byte[] bs = new byte[1024];
                            // Copies the body in 1024-byte chunks until `read` returns -1 at end
                            // of stream.
                            while (true) {
                                int len = is.read(bs);
                                if (len == -1) {
                                    break;
                                } else {
                                    baos.write(bs, 0, len);
                                }
                            }
                            // Always decoded as UTF-8, whatever charset the server names.
                            LocationHttpTask.this.response = new String(baos.toByteArray(), "utf-8");
                            LocationHttpTask.this.onComplete(true);
                        } else {
                            LocationHttpTask.this.response = null;
                            LocationHttpTask.this.onComplete(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("baidu_location_service", "https NetworkCommunicationException!");
                        LocationHttpTask.this.response = null;
                        LocationHttpTask.this.onComplete(false);
                    } catch (Error error) {
                        error.printStackTrace();
                        Log.i("baidu_location_service", "https NetworkCommunicationError!");
                        LocationHttpTask.this.response = null;
                        LocationHttpTask.this.onComplete(false);
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                        if (os != null) {
                            try {
                                os.close();
                            } catch (Exception e) {
                                Log.d("baidu_location_service", "close os IOException!");
                            }
                        }
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception e) {
                                Log.d("baidu_location_service", "close is IOException!");
                            }
                        }
                        if (baos != null) {
                            try {
                                baos.close();
                            } catch (Exception e) {
                                Log.d("baidu_location_service", "close baos IOException!");
                            }
                        }
                    }
                }
            });
        } catch (Throwable th) {
            // Reached when the executor refuses the task. `onComplete(false)` then runs on the
            // calling thread.
            onComplete(false);
        }
    }

    /**
     * Always posts to `HostConfig.FALLBACK_URL`, unless `prepare()` changes `url`. A non-empty
     * `hostName` becomes the Host header, and `HostnameChecker` then checks the certificate
     * against that name.
     */
    public void executeWithRetry(ExecutorService service, final boolean rawResponse, final String hostName) {
        try {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    LocationHttpTask.this.url = HostConfig.FALLBACK_URL;
                    LocationHttpTask.this.prepare();
                    // `i` counts the attempts left. With `retryCount` 3 and every attempt failing,
                    // `i` goes 3, 2, 1, 0; the loop ends, `failCount` goes up and
                    // `onComplete(false)` runs. With success on the second attempt, the loop
                    // breaks at `i` = 2 and `failCount` is reset.
                    int i = LocationHttpTask.this.retryCount;
                    while (true) {
                        // Reset for each attempt. It becomes true only after `onComplete(true)`
                        // returns.
                        boolean finished = false;
                        if (i <= 0) {
                            break;
                        }
                        HttpsURLConnection httpURLConnection = null;
                        OutputStream os = null;
                        InputStream is = null;
                        ByteArrayOutputStream baos = null;
                        try {
                            // The URL, body and connection are rebuilt on each attempt, so an
                            // attempt starts from nothing left over by an earlier one.
                            URL mURL = new URL(LocationHttpTask.this.url);
                            StringBuffer sb = new StringBuffer();
                            for (Map.Entry<String, Object> entry : LocationHttpTask.this.params.entrySet()) {
                                sb.append(entry.getKey())
                                        .append("=")
                                        .append(entry.getValue())
                                        .append("&");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            httpURLConnection = (HttpsURLConnection) HttpInstrumentation.openConnection(mURL.openConnection());
                            httpURLConnection.setRequestMethod("POST");
                            httpURLConnection.setDoInput(true);
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setUseCaches(false);
                            httpURLConnection.setConnectTimeout(NetConfig.CONNECT_TIMEOUT);
                            httpURLConnection.setReadTimeout(NetConfig.READ_TIMEOUT);
                            httpURLConnection.setRequestProperty(
                                    "Content-Type",
                                    "application/x-www-form-urlencoded; charset=utf-8");
                            httpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
                            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                            String customHeader = SdkSettings.CUSTOM_HEADER;
                            if (customHeader != null) {
                                httpURLConnection.setRequestProperty("bd-loc-android", customHeader);
                            }
                            if (!TextUtils.isEmpty(hostName)) {
                                httpURLConnection.setRequestProperty("Host", hostName);
                            }
                            // 设置主机名检查
                            httpURLConnection.setHostnameVerifier(new HostnameChecker(httpURLConnection));
                            os = httpURLConnection.getOutputStream();
                            os.write(sb.toString().getBytes());
                            os.flush();
                            // A non-200 code throws nothing here. `finished` stays false and the
                            // next attempt starts at once, with no delay.
                            if (httpURLConnection.getResponseCode() == 200) {
                                is = httpURLConnection.getInputStream();
                                String encoding = httpURLConnection.getContentEncoding();
                                if (encoding != null && encoding.contains("gzip")) {
                                    is = new GZIPInputStream(new BufferedInputStream(is));
                                }
                                baos = new ByteArrayOutputStream();
                                byte[] bs = new byte[1024];
                                while (true) {
                                    int len = is.read(bs);
                                    if (len == -1) {
                                        break;
                                    }
                                    baos.write(bs, 0, len);
                                }

                                LocationHttpTask.this.response = new String(baos.toByteArray(), "utf-8");
                                // The parameter shadows the field of the same name. `toByteArray`
                                // is called again to fill the field with its own array.
                                if (rawResponse) {
                                    LocationHttpTask.this.rawResponse = baos.toByteArray();
                                }
                                // If `onComplete` throws, the catch below treats it as a failed
                                // attempt and the request is sent again.
                                LocationHttpTask.this.onComplete(true);
                                finished = true;
                            }
                        } catch (Exception e) {
                            // A failed attempt is only logged here. Clearing `response` and
                            // reporting failure wait until every attempt is used up.
                            Log.d("baidu_location_service", "NetworkCommunicationException!");
                        } catch (Error error) {
                            Log.d("baidu_location_service", "NetworkCommunicationError!");
                        } finally {
                            if (httpURLConnection != null) {
                                httpURLConnection.disconnect();
                            }
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Exception e) {
                                    Log.d("baidu_location_service", "close os IOException!");
                                }
                            }
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception e) {
                                    Log.d("baidu_location_service", "close is IOException!");
                                }
                            }
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (Exception e) {
                                    Log.d("baidu_location_service", "close baos IOException!");
                                }
                            }
                        }
                        if (finished) {
                            break;
                        }
                        i--;
                    }
                    // `i` reaches 0 only when the loop runs out of attempts. A break on success
                    // leaves `i` at 1 or more.
                    if (i <= 0) {
                        // Locks the class because `failCount` is static and can be updated by
                        // tasks on different threads.
                        synchronized (LocationHttpTask.class) {
                            LocationHttpTask.failCount++;
                        }
                        LocationHttpTask.this.response = null;
                        LocationHttpTask.this.onComplete(false);
                        return;
                    }
                    synchronized (LocationHttpTask.class) {
                        LocationHttpTask.failCount = 0;
                    }
                }
            });
        } catch (Throwable th) {
            onComplete(false);
        }
    }

    /**
     * The request always runs on a newly created thread. Mode 1 goes through `sendRequest` and
     * `NetworkManager`. Any other mode opens the HTTPS connection directly and adds proxy support
     * and the "alwd" header.
     */
    public void startRequest(final String url) {
        if (LocationConfig.getInstance().threadMode == 1) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendRequest(url);
                    }
                }).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendRequest(url);
                    }
                }).start();
            }
        } else {
            try {
                new Thread() {
                    @Override
                    public void run() {
                        LocationHttpTask.this.prepare();
                        long startTimeMillis = System.currentTimeMillis();
                        LocationHttpTask.this.url = url;
                        HttpsURLConnection conn = null;
                        OutputStream os = null;
                        ByteArrayOutputStream baos = null;
                        InputStream is = null;

                        try {
                            StringBuffer sb = new StringBuffer();
                            boolean useHostHeader = HostResolver.getInstance().shouldMapHost(LocationHttpTask.this.url);
                            URL mURL;
                            if (!useHostHeader) {
                                mURL = new URL(LocationHttpTask.this.url);
                            } else {
                                mURL = new URL(HostResolver.getInstance().mapHost(LocationHttpTask.this.url));
                            }

                            String proxyHost = SdkSettings.proxyHost;
                            int proxyPort = SdkSettings.proxyPort;
                            // A SOCKS proxy is used only when a host is set and the port is not
                            // -1. Otherwise a normal connection is opened.
                            if (!TextUtils.isEmpty(proxyHost) && (proxyPort != -1)) {
                                Proxy proxy = new Proxy(
                                        Proxy.Type.SOCKS,
                                        new InetSocketAddress(proxyHost, proxyPort));
                                final String proxyUser = SdkSettings.proxyUser;
                                final String proxyPassword = SdkSettings.proxyPassword;
                                if (!TextUtils.isEmpty(proxyUser) && !TextUtils.isEmpty(proxyPassword)) {
                                    // `Authenticator.setDefault` is process-wide. It replaces the
                                    // default authenticator for every connection in the app, not
                                    // just this one.
                                    Authenticator.setDefault(new Authenticator() {
                                        @Override
                                        protected PasswordAuthentication getPasswordAuthentication() {
                                            return new PasswordAuthentication(proxyUser, proxyPassword.toCharArray());
                                        }
                                    });
                                }

                                conn = (HttpsURLConnection) HttpInstrumentation.openConnectionWithProxy(mURL.openConnection(proxy));
                            } else {
                                conn = (HttpsURLConnection) HttpInstrumentation.openConnection(mURL.openConnection());
                            }

                            if (useHostHeader) {
                                conn.setRequestProperty("Host", HostConfig.HOST_HEADER);
                            }

                            // Every connection in this path uses the socket factory from
                            // `SdkSettings`.
                            conn.setSSLSocketFactory(SdkSettings.getSocketFactory());
                            conn.setHostnameVerifier(SdkSettings.getHostnameVerifier());
                            conn.setInstanceFollowRedirects(false);
                            conn.setDoOutput(true);
                            conn.setDoInput(true);
                            conn.setConnectTimeout(NetConfig.CONNECT_TIMEOUT);
                            conn.setReadTimeout(NetConfig.READ_TIMEOUT);
                            conn.setRequestMethod("POST");
                            // This replaces the verifier set a few lines above. Only the last
                            // `setHostnameVerifier` call is used during the handshake.
                            conn.setHostnameVerifier(new HostnameChecker(conn));
                            conn.setRequestProperty(
                                    "Content-Type",
                                    "application/x-www-form-urlencoded; charset=utf-8");
                            String token = LocationHttpTask.this.alwdToken;
                            if (token != null) {
                                conn.setRequestProperty("alwd", token);
                            }
                            conn.setRequestProperty("Accept-Encoding", "gzip");
                            String customHeader = SdkSettings.CUSTOM_HEADER;
                            if (customHeader != null) {
                                conn.setRequestProperty("bd-loc-android", customHeader);
                            }
                            for (Map.Entry<String, Object> entry : LocationHttpTask.this.params.entrySet()) {
                                sb.append(entry.getKey())
                                        .append("=")
                                        .append(entry.getValue())
                                        .append("&");
                            }
                            if (sb.length() > 0) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            os = conn.getOutputStream();
                            os.write(sb.toString().getBytes());
                            os.flush();
                            // As in `executePost`, only status 200 counts as success, and
                            // redirects are not followed.
                            if (conn.getResponseCode() == 200) {
                                is = conn.getInputStream();
                                // Measured when the response stream is obtained, so it covers
                                // connect, send and the wait for the status, but not reading the
                                // body.
                                LocationHttpTask.this.elapsedMillis =
                                        System.currentTimeMillis() - startTimeMillis;
                                String encoding = conn.getContentEncoding();
                                if (encoding != null && encoding.contains("gzip")) {
                                    is = new GZIPInputStream(new BufferedInputStream(is));
                                }
                                baos = new ByteArrayOutputStream();
                                byte[] bs = new byte[1024];
                                while (true) {
                                    int len = is.read(bs);
                                    if (len == -1) {
                                        break;
                                    }
                                    baos.write(bs, 0, len);
                                }
                                LocationHttpTask.this.response = new String(baos.toByteArray(), "utf-8");
                                LocationHttpTask.this.onComplete(true);
                            } else {
                                LocationHttpTask.this.response = null;
                                LocationHttpTask.this.onComplete(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("baidu_location_service", "https NetworkCommunicationException!");
                            LocationHttpTask.this.response = null;
                            LocationHttpTask.this.onComplete(false);
                        } catch (Error error) {
                            error.printStackTrace();
                            Log.i("baidu_location_service", "https NetworkCommunicationError!");
                            LocationHttpTask.this.response = null;
                            LocationHttpTask.this.onComplete(false);
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Exception e) {
                                    Log.d("baidu_location_service", "close os IOException!");
                                }
                            }
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Exception e) {
                                    Log.d("baidu_location_service", "close is IOException!");
                                }
                            }
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (Exception e) {
                                    Log.d("baidu_location_service", "close baos IOException!");
                                }
                            }
                        }
                    }

                }.start();
            } catch (Throwable th) {
                // Reached if the thread cannot be created or started. Failure is then reported on
                // the caller's thread.
                onComplete(false);
            }
        }
    }

    /**
     * Checks the server certificate with the platform's default verifier, using the connection's
     * Host header when one is set and the URL's host otherwise. The host name passed to `verify`
     * is ignored. For a mapped URL with Host set to `HOST_HEADER`, the certificate must match
     * `HOST_HEADER`, not the mapped address.
     */
    private static class HostnameChecker implements HostnameVerifier {
        /**
         * One checker is created for each connection, so `verify` reads the headers of the same
         * connection it is checking.
         */
        private HttpsURLConnection conn;

        public HostnameChecker(HttpsURLConnection conn) {
            this.conn = conn;
        }

        @Override
        public boolean verify(String host, SSLSession session) {
            String hostHeader = conn.getRequestProperty("Host");
            if (hostHeader == null) {
                hostHeader = conn.getURL().getHost();
            }

            return HttpsURLConnection.getDefaultHostnameVerifier()
                    .verify(hostHeader, session);
        }
    }
}

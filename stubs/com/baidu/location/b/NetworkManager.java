/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): sends the form POST that
 * LocationHttpTask hands it, with the "alwd" token header, and reports the answer.
 */
package com.baidu.location.b;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private String alwdToken;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void setAlwdToken(String token) {
        alwdToken = token;
    }

    public void sendPost(Map<String, Object> params, String url, ResponseCallback callback) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(entry.getKey()).append('=').append(entry.getValue());
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            if (alwdToken != null) {
                conn.setRequestProperty("alwd", alwdToken);
            }
            OutputStream os = conn.getOutputStream();
            os.write(body.toString().getBytes("UTF-8"));
            os.close();
            int code = conn.getResponseCode();
            InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                is.close();
            }
            byte[] data = out.toByteArray();
            callback.onSuccess(code, new String(data, "UTF-8"), data);
        } catch (Exception e) {
            callback.onFailure(-1, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public interface ResponseCallback {
        void onSuccess(int statusCode, String response, byte[] rawData);

        void onFailure(int statusCode, String statusMessage);
    }
}

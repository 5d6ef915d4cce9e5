/*
 * Runs one HTTP GET described by a DownloadInfoBean and reports the outcome to a Handler. Success
 * posts a message with what 3 and the result string, and failure posts one with what 4. The GET is
 * asynchronous, so run() only starts the request and returns, and the callbacks fire later,
 * outside run().
 */
package tw.pelrolio.android.util;

import android.os.Handler;
import android.os.Message;

import org.xutils.http.RequestParams;
import org.xutils.x;

import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.net.XCallback;

public class DownloadThread extends Thread {
    /**
     * Typed as Object but must be a DownloadInfoBean. Any other type throws ClassCastException in
     * run(), which is only printed, so no message is ever sent.
     */
    private Object info;
    private Handler handler;

    private boolean started = false;

    public DownloadThread(Object info, Handler handler) {
        this.info = info;
        this.handler = handler;
        started = false;
    }

    @Override
    public void run() {
        // Becomes true only once the thread actually begins running, not when start() is called.
        started = true;
        try {
            RequestParams params = ((DownloadInfoBean) info).mRequestParams;
            x.http().get(params, new XCallback<String>() {
                        @Override
                        protected void doSuccess(String result) {
                            super.doSuccess(result);
                            Message msg = new Message();
                            msg.what = 3;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                        @Override
                        protected void doFailure(String result) {
                            super.doFailure(result);
                            Message msg = new Message();
                            msg.what = 4;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onFinished() {
                            super.onFinished();
                        }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isStarted() {
        return started;
    }
}

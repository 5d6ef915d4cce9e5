/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): runs a message on the main thread.
 */
package io.dcloud.common.adapter.util;

import android.os.Handler;
import android.os.Looper;

public class MessageHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void sendMessage(final IMessages message, final Object args) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                message.execute(args);
            }
        });
    }

    public interface IMessages {
        void execute(Object args);
    }
}

/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): there is no other SDK process to
 * ask, so a request answers nothing.
 */
package cn.jiguang.messenger;

import android.content.Context;
import android.os.Bundle;

class MessengerSender {

    private static final MessengerSender INSTANCE = new MessengerSender();

    static MessengerSender getInstance() {
        return INSTANCE;
    }

    Bundle send(Context context, String componentCls, String action, Bundle bundle, String toProcess) {
        return null;
    }
}

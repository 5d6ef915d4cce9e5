/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the message sent when preparing the
 * boot app failed; it only logs the code.
 */
package io.dcloud.app.startup;

import android.util.Log;

import io.dcloud.common.adapter.util.MessageHandler;

class StartupErrorMessage implements MessageHandler.IMessages {

    final AppPrepareTask task;
    final int code;

    StartupErrorMessage(AppPrepareTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void execute(Object args) {
        Log.e("AppPrepareTask", "prepare failed: " + code);
    }
}

/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the message sent when preparing the
 * boot app ended; nothing follows it here.
 */
package io.dcloud.app.startup;

import io.dcloud.common.adapter.util.MessageHandler;

class StartupFinishMessage implements MessageHandler.IMessages {

    final AppPrepareTask task;

    StartupFinishMessage(AppPrepareTask task) {
        this.task = task;
    }

    @Override
    public void execute(Object args) {
    }
}

/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the listener of a background task.
 */
package io.dcloud.common.adapter.util;

public class AsyncTaskHandler {

    public interface IAsyncTaskListener {
        void onExecuteBegin();

        Object onExecuting();

        void onExecuteEnd(Object result);

        void onCancel();
    }
}

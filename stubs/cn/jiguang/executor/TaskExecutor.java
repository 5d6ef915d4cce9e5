/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): runs the SDK's tasks on one
 * background thread.
 */
package cn.jiguang.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(String name, Runnable task) {
        EXECUTOR.execute(task);
    }
}

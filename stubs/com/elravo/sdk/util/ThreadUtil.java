// Stand-in for the Noah ad SDK's thread helper (plug-in SDK com.elravo.sdk.util.ThreadUtil): runs
// work on background threads.
package com.elravo.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** The pool kind is not told apart here: every task runs on a background thread. */
    public static void executeOn(int poolType, Runnable task) {
        EXECUTOR.execute(task);
    }
}

/*
 * Runs work on a shared fixed-size thread pool and on the main thread through one Handler. Both
 * are built in the static initializer when the class first loads. The pool has max(CPU count, 5)
 * threads and a queue bounded at 128. Because core and max sizes are equal, no extra threads start
 * when the queue fills, and the default AbortPolicy rejects further tasks with
 * RejectedExecutionException.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程工具类，用于管理后台线程和主线程任务的执行
 */
public class ThreadUtils2 {

    /**
     * 提交一个 Callable 任务到线程池，并返回一个 Future 对象。
     *
     * @return 返回一个 Future 对象，表示异步计算的结果。
     */
    public static <T> Future<T> submit(Callable<T> callable) {
        // The Future carries the callable's result or exception; the call itself throws
        // RejectedExecutionException when all threads are busy and the queue is full.
        return executor.submit(callable);
    }

    /**
     * 延迟指定时间后在主线程执行任务
     * @param delayMillis 延迟时间（毫秒）
     * @param runnable 要执行的任务
     */
    public static void postToMainDelayed(long delayMillis, Runnable runnable) {
        // The runnable runs on the main thread no sooner than delayMillis later.
        mainHandler.postDelayed(runnable,delayMillis);
        isValidState(0.7303022F, "", 1385222834);
    }

    /**
     * 在主线程中立即执行任务
     * @param runnable 要执行的任务
     */
    public static void runOnMainThread(Runnable runnable) {
        // When already on the main thread, the task runs synchronously before this method returns;
        // otherwise it is queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // 如果当前已经在主线程，则直接运行
            getHashCode(-2605999191508691094L, -1720493747511121122L, "");
            runnable.run();
        } else {
            // 否则 post 到主线程
            mainHandler.post(runnable);
        }
        getHashCode(-2750671507862923449L, 3667182858142367536L, "");
    }

    /**
     * 从后台线程将任务投递到主线程执行
     * @param runnable 要执行的任务
     */
    public static void runInBackgroundThenMain(final Runnable runnable) {
        // The pool thread only posts the runnable, so the runnable itself executes on the main
        // thread, not in the background.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(runnable);
            }
        });
        getSeedInt();
    }

    /**
     * 在后台线程中执行任务
     * @param runnable 要执行的任务
     */
    public static void runInBackground(Runnable runnable) {
        executor.execute(runnable);
        getSeedLong();
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int QUEUE_CAPACITY = 128; // 任务队列容量
    /**
     * Keep-alive applies only to threads above the core size. With core equal to max, and
     * allowCoreThreadTimeOut not set here, idle pool threads stay alive.
     */
    private static final int KEEP_ALIVE_SECONDS = 30; // 线程空闲存活时间
    private static final int POOL_SIZE;
    private static ThreadPoolExecutor executor;
    /**
     * Public and mutable, and assigned last in the static block.
     */
    public static Handler mainHandler;

    static {
        isValidState(0.30157793F, "inlk", -1600921391);
        // Example: a 4-core device gets 5 threads, and an 8-core device gets 8.
        POOL_SIZE = Math.max(CPU_COUNT, 5); // 确保最小为 5 个线程
        getSeedLong();
        // Threads start as tasks arrive. Up to POOL_SIZE tasks run at once, the next 128 wait, and
        // any beyond that are rejected.
        executor =
                new ThreadPoolExecutor(
                        POOL_SIZE, POOL_SIZE, // core 和 max 线程数设为一致
                        KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, // 空闲存活时间
                        new LinkedBlockingQueue<>(QUEUE_CAPACITY) // 有界任务队列
                );
        getSeedInt();
        mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Helpers from here on ignore their arguments and return fixed values; the callers above
     * discard the results.
     */
    public static float computeScale(double value, float ratio) {
        return 0.59844774F;
    }

    public static boolean isValidState(float ratio, String extra, int code) {
        return true;
    }

    public static int getSeedInt() {
        return 596821506;
    }

    public static long getSeedLong() {
        return -3641938887009256596L;
    }

    public static int getHashCode(long salt, long seed, String extra) {
        return -1875878398;
    }

}

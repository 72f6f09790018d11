// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adthread.WorkerThread: runs the task at once.
package adthread;

public final class WorkerThread {
    public static void execute(SafeRunnable runnable) {
        runnable.run();
    }
}

// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under adthread.SafeRunnable.
package adthread;

public abstract class SafeRunnable implements Runnable {
    public abstract void safeRun();

    @Override
    public void run() {
        try {
            safeRun();
        } catch (Exception ignored) {
        }
    }
}

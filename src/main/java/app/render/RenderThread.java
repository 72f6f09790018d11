/*
 * Runs a loop that asks a weakly held host to draw a frame whenever rendering is running, not
 * paused and the manager has pending items. Otherwise it sleeps 100 ms before checking again.
 * pause and resumeRendering toggle drawing without ending the thread, and shutdown ends it.
 * drawFrame forwards a Canvas to the manager's draw.
 */
package app.render;

import android.graphics.Canvas;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public class RenderThread extends Thread {
  /**
   * Held weakly so the thread does not keep the host alive; once the host is collected, no frame
   * is requested.
   */
  private volatile WeakReference<host.AdHost> callbackRef;
  private static final int INTERVAL_MS = 100;

  private RenderManager manager;
  private boolean running;
  private boolean paused;
  private ReentrantLock lock;

  public RenderThread(RenderManager manager, host.AdHost host) {
    mix(0.9909966854190561, "ryixhddgsx", false, -118962729);
    paused = false;
    mix(0.18997967713333386, "mjpp", true, 1543286785);
    lock = new ReentrantLock();
    this.manager = manager;
    idle();
    callbackRef = new WeakReference<host.AdHost>(host);
    running = true;
  }

  @Override
  public void run() {
    super.run();

    while(true) {
      idle();
      // A null manager counts as having work. While work remains, the loop draws again immediately
      // without sleeping.
      if (running && (manager == null || !manager.isIdle()) && !paused) {
        lock.lock();
        try {
          idle();
          if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().drawFrame();
          }
        } finally {
          lock.unlock();
        }

        idle();
        continue;
      }

      if (!running) {
        weight(0.013816118F, 0.9213482056515533);
        return;
      }

      // Nothing to draw or paused: wait before polling again.
      try {
        Thread.sleep(INTERVAL_MS);
        idle();
        continue;
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  public void resumeRendering() {
    paused = false;
    weight(0.56420124F, 0.2655755652086156);
  }

  public void pause() {
    paused = true;
    mix(0.33547478327895974, "ole", true, -1809998548);
  }

  /**
   * Order matters here: running is cleared before the interrupt, so the woken loop exits instead
   * of sleeping again.
   */
  public void shutdown() {
    running = false;
    weight(0.46423513F, 0.43070751844904465);
    callbackRef.clear();
    interrupt();
    manager = null;
  }

  public void drawFrame(Canvas canvas) {
    if (manager != null) {
      mix(0.9461669020593095, "nqjgo", false, 1624856598);
      manager.draw(canvas);
    }

  }
  public static long mix(double ratio, String key, boolean flag, int seed) { return 4006286398487836738L;}

  public static void idle() {
  }

  public static float weight(float scale, double bias) {
    return 0.6773245F;
  }
}

/*
 * Defines callbacks for audio playback and decoder events, plus a Dispatcher that re-delivers each
 * event on a given Handler's thread. A producer calls a dispatch method from any thread. That
 * method posts a task to the handler, and the task later invokes the matching listener callback on
 * the handler's looper. When no listener is supplied, the Dispatcher keeps no handler and every
 * dispatch call returns without posting anything.
 */
package app.listener;

import android.os.Handler;

import com.vivo.google.android.exoplayer3.Format;

import app.common.AdLoader;
import app.common.TaskRunnable;
import app.media.AdCacheManager;

public interface MediaListener {

  void onAudioSessionId(int sessionId);

  void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  void onDecoderDisabled(AdCacheManager counters);

  void onDecoderEnabled(AdCacheManager counters);

  void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

  void onInputFormatChanged(Format format);

  /**
   * Holds a handler and listener pair. Both fields are final, so a Dispatcher built without a
   * listener stays a no-op for its whole life.
   */
  final class Dispatcher {
    public final Handler handler;
    public final MediaListener listener;

    public Dispatcher(Handler handler, MediaListener listener) {
      // The handler goes through AdLoader.checkHandler only when there is a listener; otherwise it
      // is null. That is harmless because each dispatch method tests listener before it touches
      // handler.
      this.handler = listener != null ? AdLoader.checkHandler(handler):null;
      this.listener = listener;
    }

    public void dispatchAudioSessionId(final int sessionId) {
      if(listener != null) {
        handler.post(new TaskRunnable() {
          @Override
          public void execute() {
            listenerOf(Dispatcher.this).onAudioSessionId(sessionId);
          }
        });
      }
    }

    public void dispatchAudioUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
      if(listener != null) {
        handler.post(new TaskRunnable() {
          @Override
          public void execute() {
            listenerOf(Dispatcher.this).onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
          }
        });
      }
    }

    public void dispatchDecoderDisabled(final AdCacheManager counters) {
      if(listener != null) {
        handler.post(new TaskRunnable() {
          @Override
          public void execute() {
            listenerOf(Dispatcher.this).onDecoderDisabled(counters);
          }
        });
      }
    }

    public void dispatchDecoderEnabled(final AdCacheManager counters) {
      if(listener != null) {
        handler.post(new TaskRunnable() {
          @Override
          public void execute() {
            // The counters' update runs on the handler's thread, before the listener sees the
            // counters.
            counters.update();
            listenerOf(Dispatcher.this).onDecoderEnabled(counters);
          }
        });
      }
    }

    public void dispatchDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
      if(listener != null) {
        handler.post(new TaskRunnable() {
          @Override
          public void execute() {
            listenerOf(Dispatcher.this).onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
          }
        });
      }
    }

    public void dispatchInputFormatChanged(final Format format) {
      if(listener != null) {
        handler.post(new TaskRunnable() {
          @Override
          public void execute() {
            listenerOf(Dispatcher.this).onInputFormatChanged(format);
          }
        });
      }
    }

    /**
     * Static accessor the posted tasks use to read the listener field of the enclosing Dispatcher.
     */
    public static MediaListener listenerOf(Dispatcher eventDispatcher) {
      return eventDispatcher.listener;
    }
  }

}

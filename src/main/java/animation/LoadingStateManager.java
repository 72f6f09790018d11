/*
 * Keeps an elapsed-time clock across pauses; subclasses parse the animation, report its duration
 * and draw at a given time.
 */
package animation;

import android.os.SystemClock;

import org.xmlpull.v1.XmlPullParser;

/**
 * Base of an XML animation driven by FrameTicker: each tick seeks to the time elapsed since start,
 * wrapped to the duration, and a pause keeps the elapsed time for the next start.
 */
public abstract class LoadingStateManager {
    private long startTime;
    private long pausedTime;

    public void onStart() {
        // Subtracting the paused time resumes where playback stopped: paused at 700 ms, a start at
        // clock 5000 sets startTime to 4300.
        startTime = SystemClock.elapsedRealtime() - pausedTime;
    }

    public void onPause() {
        pausedTime = SystemClock.elapsedRealtime() - startTime;
    }

    public void onTick() {
        long time = SystemClock.elapsedRealtime() - startTime;
        long duration = getDuration();
        // Loops the animation: 2500 ms elapsed with a 1000 ms duration seeks to 500; a duration of
        // 0 or less seeks to the raw time.
        seekTo(duration > 0 ? time % duration : time);
    }

    public abstract void seekTo(long animationTime);

    public abstract boolean parseFromXml(XmlPullParser parser);

    public abstract long getDuration();
}

/*
 * Plays the app's start inside Robolectric and returns the screen in front, printing each screen's
 * visible texts on the way. run keeps a stack of activity controllers in start order. In each pass
 * it starts every queued intent on top, answers any gate the new screen shows, unwinds finished
 * screens while handing their results down, then moves the clock on one second. The other public
 * helpers serve the tests: runUntil waits on background work, collect gathers visible texts, and
 * the Glide helper resets a static flag between tests.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric as a device would: the Application from the manifest, then the
 * launcher, then each screen that the one in front starts, letting the main looper run; a screen
 * that finishes hands the front back to the one below it. Prints each screen it reaches with the
 * texts it shows, and prints and returns the screen in front at the end.
 */
public final class AppStart {
    /**
     * Only static helpers; never instantiated.
     */
    private AppStart() {
    }

    public static Activity run(PrintStream out, int seconds) throws ClassNotFoundException {
        // Agrees at every gate it meets.
        return run(out, seconds, true);
    }

    /** As {@link #run(PrintStream, int)}; with {@code agree} false the user refuses the gate. */
    public static Activity run(PrintStream out, int seconds, boolean agree) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        // The launcher intent from the manifest; if there is none, nothing is ever started and the
        // method returns null.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // the launcher runs in a task of its own, as on a device
        shadowOf(app.getSystemService(ActivityManager.class))
                .setAppTasks(Collections.singletonList(ShadowAppTask.newInstance()));
        // Bottom to top; the last entry is the screen in front.
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        // Makes seconds + 1 passes: run(out, 2) makes passes 0, 1 and 2, so three seconds of
        // looper time in all.
        for (int second = 0; second <= seconds; second++) {
            // as on a device, the screen in front pauses, the next one resumes, then the first stops
            for (int started = 0; next != null && started < 20; started++) {
                // pause() returns its controller, so below can still be stopped once the new
                // screen has resumed.
                ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(screen, next).setup());
                if (below != null) {
                    below.stop();
                }
                ShadowLooper.idleMainLooper();
                print(out, front(stack));
                answer(front(stack), agree);
                // Takes only the oldest queued intent; any others wait for the next round.
                next = shadowOf(app).getNextStartedActivity();
            }
            // Unwinds from the top; a screen that finishes once it is back in front is caught by
            // the same loop.
            while (front(stack) != null && front(stack).isFinishing()) {
                ActivityController<? extends Activity> done = stack.remove(stack.size() - 1).pause();
                if (!stack.isEmpty()) {
                    // The finished screen's result code and data go to the one below, paired with
                    // the intent that started it.
                    shadowOf(front(stack)).receiveResult(done.getIntent(),
                            shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    // restart, start and resume, as a device brings a stopped screen back to the
                    // front.
                    stack.get(stack.size() - 1).restart().start().resume();
                    print(out, front(stack));
                }
                // Stopped and destroyed only after the screen below has resumed; if the stack is
                // now empty, it is still destroyed.
                done.stop().destroy();
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // Picks up what the looper second started, for the next pass.
            next = shadowOf(app).getNextStartedActivity();
        }
        if (front(stack) != null) {
            print(out, front(stack));
        }
        // null when every screen has finished.
        return front(stack);
    }

    private static Activity front(List<ActivityController<? extends Activity>> stack) {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * At a gate, the user ticks its consent box, where it shows one, and taps its agree button; or,
     * refusing, taps its refuse button and then, where a second page asks again, its exit button.
     */
    private static void answer(Activity activity, boolean agree) {
        // Looked up by resource name, so screens without a consent box are skipped.
        View box = find(activity, "cb_privacy");
        if (agree && box instanceof CheckBox && box.isShown()) {
            ((CheckBox) box).setChecked(true);
        }
        // Refusing taps tv_negative, then tv_exit_app if a second page is shown once the looper
        // has run.
        for (String name : agree ? new String[] {"tv_positive"} : new String[] {"tv_negative", "tv_exit_app"}) {
            View button = find(activity, name);
            if (button != null && button.isShown()) {
                button.performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // getIdentifier answers 0 when the app has no id of that name.
        return id == 0 ? null : activity.findViewById(id);
    }

    private static void print(PrintStream out, Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        out.println("screen: " + activity.getClass().getName() + " " + texts);
    }

    /**
     * Runs the main looper and its clock until {@code done} holds, while IO-thread tasks finish;
     * answers whether it holds.
     */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, about 2 s of real time and 5 s of looper time; the sleep lets IO
        // threads post before each idle.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Checked once more after the last round, so callers can assert on the answer.
        return done.getAsBoolean();
    }

    /**
     * Glide lets its view tag id be set only until its first request, and each test's Application
     * sets it again in the same JVM: a test that makes Glide requests calls this after it.
     */
    public static void letTheNextApplicationSetGlidesTag() throws ReflectiveOperationException {
        // A static field, so it is set with a null target.
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** Adds the texts that a view and its visible children show. */
    public static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children; only its own flag is
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels never appear in the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

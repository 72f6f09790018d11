/*
 * Checks that QfqStatistics events sent before AppStart are held in EventTracker's static
 * pendingEvents list, which the test reads by reflection. It also checks that the start leaves
 * tracking disabled and the event still queued.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.loader.EventTracker;
import start.AppStart;
import vch.qqf.common.QfqStatistics;

/**
 * Statistics events sent before the SDK start wait in the analytics queue with their values, and
 * stay there after the start: only a device report that succeeds flushes them, and none has.
 * The app keeps its SDK state in statics, so the test has a sandbox of its own (set apart by its
 * config): its process has not run the start in an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "analytics")
public class StatisticsQueueTest {

    /** The app's own wechatLogin event, sent before the start, is queued before and after it. */
    @Test
    public void eventSentBeforeTheStartStaysQueuedAfterIt() throws Exception {
        // The two params have different types, so the match below checks both a string value and
        // an int value.
        QfqStatistics.create("wechatLogin").params("login_state", "memberId:7 error:none").params("try", 2).send();
        assertEquals(1, queued("wechatLogin", "memberId:7 error:none", 2));

        AppStart.run(System.out, 2);
        // Tracking is still off after the start, which is why the queue has not been flushed.
        assertFalse(EventTracker.getEnabled().get());
        assertEquals(1, queued("wechatLogin", "memberId:7 error:none", 2));
    }

    /** How many queued events have this name and these values. */
    @SuppressWarnings("unchecked")
    private static int queued(String name, String loginState, int tries) throws ReflectiveOperationException {
        Field field = EventTracker.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        int count = 0;
        // Copying the list first means the loop does not iterate the live list, which other code
        // may change meanwhile.
        for (EventTracker.PendingEvent event : new ArrayList<>((List<EventTracker.PendingEvent>) field.get(null))) {
            // optString and optInt give an empty string and 0 for a missing key, so an event
            // without these params is not counted.
            if (name.equals(EventTracker.PendingEvent.getEventName(event))
                    && loginState.equals(EventTracker.PendingEvent.getProperties(event).optString("login_state"))
                    && tries == EventTracker.PendingEvent.getProperties(event).optInt("try")) {
                count++;
            }
        }
        // Counting rather than stopping at the first match catches a duplicate queue entry, which
        // would give 2 and fail the asserts.
        return count;
    }
}

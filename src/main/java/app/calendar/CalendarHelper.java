/*
 * Checks calendar permission and writes a page's schedule as a system calendar event, both by
 * passing through to CalendarEvents.
 */
package app.calendar;

import android.content.Context;

import app.event.CalendarSchedule;
import app.util7.CalendarEvents;

/**
 * Puts a page's CalendarSchedule into the system calendar through CalendarEvents; the title
 * serves as the event's description as well, and the event has no location.
 */
public class CalendarHelper {

    public static boolean isGranted(Context context) {
        return CalendarEvents.hasCalendarPermission(context);
    }

    public static boolean addSchedule(Context context, CalendarSchedule schedule) {
        // The result is whatever CalendarEvents.addEvent reports; times go through unchanged in
        // milliseconds, and a null schedule throws on the field read.
        return CalendarEvents.addEvent(context, schedule.title, schedule.title, schedule.startTime, schedule.endTime, "");
    }
}

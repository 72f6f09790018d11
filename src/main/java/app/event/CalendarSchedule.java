/*
 * Immutable value with three final fields set once in the constructor and never checked, so a null
 * title or an end time before the start passes through as given.
 */
package app.event;

/**
 * A calendar entry that a page asks for: its title and its start and end times in milliseconds.
 */
public class CalendarSchedule {
    public final String title;
    public final long startTime;
    public final long endTime;

    public CalendarSchedule(String title, long startTime, long endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

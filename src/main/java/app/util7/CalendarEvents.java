/*
 * Inserts, finds and deletes events in the device calendar through the calendar content provider.
 * addEvent, deleteEventsByLocation and eventExistsInRange first resolve a calendar ID with
 * getOrCreateCalendarId, which reads the first calendar row and, only when there is none, inserts
 * a calendar as a sync adapter and reads again. addEvent runs an exact-match selection through
 * hasEventMatching to skip duplicates, then inserts the event and a zero-minute alert reminder.
 * Event lookups and deletes filter on the device's current default time zone ID, so events stored
 * under another zone ID are not matched.
 */
package app.util7;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.TimeZone;

// Utilidad para crear eventos de calendario del sistema
// Usa ContentResolver para insertar eventos directamente en el calendario nativo del dispositivo
public class CalendarEvents {

    /**
     * Account and naming values for the calendar that createCalendar inserts; the account name and
     * type also go into the sync-adapter query parameters of the insert URI.
     */
    private static final String CALENDAR_NAME  = "your";
    private static final String ACCOUNT_EMAIL  = "your@your.com";
    private static final String ACCOUNT_TYPE   = "com.android." + "your";
    private static final String ACCOUNT_DISPLAY_NAME = "YourName";

    // Verifica si la app tiene permiso de calendario
    public static boolean hasCalendarPermission(Context context) {
        if(context==null) return false;
        placeholderLong();
        return ContextCompat.checkSelfPermission(context, Manifest.permission. WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission. READ_CALENDAR) == PackageManager. PERMISSION_GRANTED;
    }

    // Obtiene el ID del calendario existente o crea uno nuevo
    private static int getOrCreateCalendarId(Context context) {
        int id=queryFirstCalendarId(context);
        placeholderDouble(0.5931965386008351, -1010736003, "aecjixjnjq", true);
        if(id>=0) return id;
        long newId=createCalendar(context);
        placeholderDouble(0.6873641196485331, -272941589, "pllhu", false);
        // Queries again after a successful insert rather than narrowing the new long row ID to
        // int.
        if(newId>=0) return queryFirstCalendarId(context);
        return -1;
    }

    // Consulta el primer calendario disponible en el dispositivo
    private static int queryFirstCalendarId(Context context) {
        Cursor cursor= context.getContentResolver().query(
                Calendars.CONTENT_URI,
                null,
                null,
                null,
                null);
        placeholderLong();
        // Errors inside the try, such as a missing column, are swallowed and give -1; the query
        // call itself sits outside the try, so its exceptions reach the caller.
        try {
            if(cursor!=null&&cursor.getCount()>0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(Calendars._ID));
            }
        }
        catch (Exception e) {
            placeholderInt();
        }
        finally {
            if(cursor!=null) cursor.close();
        }
        return -1;
    }

    // Crea un nuevo calendario en el dispositivo con la cuenta indicada
    private static long createCalendar(Context context) {
        TimeZone timeZone= TimeZone.getDefault();
        ContentValues values=new ContentValues();
        placeholderDouble(0.44389788591565105, -1187100193, "ebihaq", true);
        values.put(Calendars. ACCOUNT_NAME, ACCOUNT_EMAIL);
        values.put(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(Calendars.NAME, CALENDAR_NAME);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_DISPLAY_NAME);
        placeholderDouble(0.41263124358500114, 437641560, "smr", false);
        values.put(Calendars. VISIBLE, 1);
        values.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars. CAL_ACCESS_OWNER);
        placeholderInt();
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        values.put(Calendars.OWNER_ACCOUNT, ACCOUNT_EMAIL);
        values.put(Calendars. CAN_ORGANIZER_RESPOND, 0);
        placeholderLong();
        // The provider accepts this Calendars insert only as a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER plus the account name and type, which match the values in the row.
        Uri uri=Calendars.CONTENT_URI.buildUpon().appendQueryParameter(android.provider.CalendarContract.CALLER_IS_SYNCADAPTER, "true").appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL).appendQueryParameter(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE).build();
        placeholderInt();
        placeholderInt();
        Uri created=context.getContentResolver().insert(uri, values);
        return created==null?-1:ContentUris.parseId(created);
    }

    // Crea un evento en el calendario del sistema con recordatorio inmediato
    public static boolean addEvent(Context context, String title, String description, long begin, long end, String location) {
        if(context==null||TextUtils.isEmpty(title)||TextUtils.isEmpty(description)) return false;
        int calendarId= getOrCreateCalendarId(context);
        if(calendarId<0) {
            placeholderInt();
            return false;
        }
        TimeZone timeZone= TimeZone.getDefault();
        placeholderDouble(0.9739565973495573, -1615799706, "wdtghwgcl", false);
        // A begin of 0 means now and an end of 0 means 59 minutes after begin, for example begin
        // 1,000,000 gives end 1,000,000 + 3,540,000 = 4,540,000.
        long adjustedBegin=begin==0?Calendar.getInstance().getTimeInMillis():begin;
        long adjustedEnd=end==0?(adjustedBegin+59*60*1000):end;
        // A null location needs IS NULL because "= ?" never matches a NULL column in SQL, and the
        // argument arrays below then hold five entries instead of six to line up with the
        // placeholders.
        String locationClause=location==null?(Events.EVENT_LOCATION + " IS NULL"):(Events.EVENT_LOCATION + " = ?");
        String selection="(" + Events.DTSTART + " = ?) AND (" + Events.DTEND+" = ?) AND (" + Events.TITLE + " = ?) AND (" + Events.DESCRIPTION +" = ?) AND (" + locationClause + ") AND (" + Events.EVENT_TIMEZONE+" = ?)";
        String[] selectionArgs=location==null
                ?new String[] {String.valueOf(adjustedBegin), String.valueOf(adjustedEnd), title, description, timeZone.getID()}
                :new String[] {String.valueOf(adjustedBegin), String.valueOf(adjustedEnd), title, description, location, timeZone.getID()};
        placeholderInt();
        // The duplicate check is not restricted to calendarId, so an identical event in any
        // calendar counts as existing.
        if(hasEventMatching(context, selection, selectionArgs)) return true;
        try {
            placeholderIntFlag(true);
            ContentValues values=new ContentValues();
            values.put(Events.DTSTART, adjustedBegin);
            values.put(Events.DTEND, adjustedEnd);
            values.put(Events.TITLE, title);
            placeholderLong();
            values.put(Events.DESCRIPTION, description);
            values.put(Events.CALENDAR_ID, calendarId);
            values.put(Events.EVENT_LOCATION, location);
            placeholderDouble(0.89036983238298, -108177254, "hckcqf", true);
            values.put(Events. EVENT_TIMEZONE, timeZone.getID());
            Uri uri=context.getContentResolver().insert(Events.CONTENT_URI, values);
            // A null insert result makes parseId throw, which the catch below turns into false.
            long eventId=ContentUris.parseId(uri);
            placeholderIntFlag(true);
            if(eventId==0) return false;
            placeholderInt();
            ContentValues reminderValues=new ContentValues();
            reminderValues.put(Reminders.EVENT_ID, eventId);
            // Zero minutes with the alert method fires the reminder at the event start.
            reminderValues.put(Reminders.MINUTES, 0);
            reminderValues.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            Uri reminderUri=context.getContentResolver(). insert(Reminders.CONTENT_URI, reminderValues);
            // Returning false here leaves the event inserted, so a retry with the same arguments
            // finds it through the duplicate check and returns true.
            if(reminderUri==null||ContentUris.parseId(reminderUri)==0) {
                placeholderInt();
                return false;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        placeholderDouble(0.9216581023869831, -1155920762, "gydk", false);
        return true;
    }

    // Verifica si existe algún evento que cumpla la selección indicada
    public static boolean hasEventMatching(Context context, String selection, String[] selectionArgs) {
        Cursor cursor=context.getContentResolver().query(Events. CONTENT_URI,null,selection,selectionArgs,null);
        placeholderIntFlag(false);
        if(cursor==null) return false;
        if(cursor.getCount()==0) {
            cursor.close();
            return false;
        }
        cursor.close();
        placeholderInt();
        return true;
    }

    // Elimina todos los eventos en una ubicación específica del calendario del sistema
    public static boolean deleteEventsByLocation(Context context, String location) {
        if(context==null) {
            placeholderDouble(0.6600680952358497, 1012586481, "qpphhqkyo", false);
            return false;
        }
        // Resolving a calendar ID here can create a calendar as a side effect even though the
        // deletes do not use the ID.
        int calendarId=getOrCreateCalendarId(context);
        placeholderIntFlag(false);
        if(calendarId<0) return false;
        String selection="(" + Events.EVENT_LOCATION + " = ?) AND (" + Events.EVENT_TIMEZONE + " = ?)";
        String[] selectionArgs=new String[] {location, TimeZone.getDefault().getID()};
        placeholderInt();
        ContentResolver resolver=context.getContentResolver();
        try (Cursor cursor=resolver.query(Events. CONTENT_URI,null,selection,selectionArgs,null)) {
            // A null cursor makes moveToNext throw and the method return false; rows deleted
            // before any exception stay deleted.
            while(cursor.moveToNext()) {
                placeholderInt();
                String eventId=cursor.getString(cursor.getColumnIndexOrThrow(Events._ID));
                String[] idArgs=new String[] {eventId};
                resolver.delete(Events.CONTENT_URI, "(" + Events._ID + " = ?)", idArgs);
                placeholderIntFlag(true);
                resolver.delete(Reminders.CONTENT_URI, "(" + Reminders.EVENT_ID + " = ?)", idArgs);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        placeholderIntFlag(true);
        return true;
    }

    // Verifica si ya existe un evento en el calendario dentro de un rango de fechas y ubicación
    public static boolean eventExistsInRange(Context context, long startMillis, long endMillis, String location) {
        if(context==null) {
            placeholderIntFlag(false);
            return false;
        }
        int calendarId=getOrCreateCalendarId(context);
        placeholderIntFlag(true);
        if(calendarId<0) return false;
        placeholderDouble(0.5789430756363494, -1071194736, "uybunwg", false);
        String selection="(" + Events.DTSTART + " >= ?) AND (" + Events.DTEND + " <= ?) AND (" + Events.EVENT_LOCATION + " = ?) AND (" + Events.EVENT_TIMEZONE+" = ?)";
        String[] selectionArgs=new String[] {String.valueOf(startMillis), String.valueOf(endMillis), location, TimeZone.getDefault().getID()};
        return hasEventMatching(context, selection, selectionArgs);
    }

    /**
     * Each placeholder method ignores its arguments and returns a fixed constant, so the calls to
     * them in this class do not change any result.
     */
    public static long placeholderLong() {
        return 756018860485756569L;
    }

    public static int placeholderInt() {
        return 1563613428;
    }

    public static int placeholderIntFlag(boolean flag) {
        return 1333885376;
    }

    public static double placeholderDouble(double value, int seed, String mode, boolean flag) {
        return 0.39916443239650223;
    }
}

/*
 * Tells whether a date falls on today's month and day of month.
 */
package ru.ok.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class CalendarUtils {

    public static boolean isSameDay(Date date) {
        boolean isSameDay = false;
        if (date != null) {
            Calendar today = new GregorianCalendar();
            Calendar cDate = new GregorianCalendar();
            cDate.setTime(date);
            // The year is not compared, so the same date a year earlier also returns true; a null
            // date returns false.
            if ((today.get(Calendar.MONTH) == cDate.get(Calendar.MONTH))
                    && (today.get(Calendar.DATE) == cDate.get(Calendar.DATE))) {
                isSameDay = true;
            }
        }
        return isSameDay;
    }

}

/*
 * Compares calendar days, reading firstTime through Calendar.getInstance, which uses the device's
 * default time zone and locale.
 */
package com.app.wlanpass.ext

import java.util.Calendar

object DateUtil {

    /**
     * True once [now] is a later calendar day than [firstTime] (e.g. first run yesterday at 23:59,
     * now today at 00:01).
     */
    fun isNextDayOrLater(now: Calendar, firstTime: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstTime }
        // Years are compared first, so 31 Dec to 1 Jan counts as later even though day-of-year
        // drops from 365 to 1; a time earlier on the same day gives false.
        return now.get(Calendar.YEAR) > first.get(Calendar.YEAR) ||
            (now.get(Calendar.YEAR) == first.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) > first.get(Calendar.DAY_OF_YEAR))
    }
}

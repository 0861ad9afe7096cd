package com.app.wlanpass.ext

import android.text.format.DateUtils
import java.util.Calendar

object ColorUtils {

    /**
     * True once today is a later calendar day than [firstTime] (e.g. first run yesterday at 23:59,
     * today at 00:01). [now] stands for the moment of the call; the day is read from the clock.
     */
    fun isNextDayOrLater(now: DateUtils, firstTime: Long): Boolean {
        val today = Calendar.getInstance()
        val first = Calendar.getInstance().apply { timeInMillis = firstTime }
        return today.get(Calendar.YEAR) > first.get(Calendar.YEAR) ||
            (today.get(Calendar.YEAR) == first.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) > first.get(Calendar.DAY_OF_YEAR))
    }
}

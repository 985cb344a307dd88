/*
 * Computes and formats the day's visit timers: time elapsed since the first visit log measured
 * against a planned duration, the time left under that limit, and a summary of the working day
 * against time spent in visits. Current time comes from Convert and visit times from Visits.
 * Results are formatted as hours:minutes:seconds, or as minutes and seconds, with labels from the
 * app's string resources.
 */
package renbevio.app.com.renbevio.main.utils

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.App
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object CalcDayTimers {
    
    private const val TIMER_FORMAT = "%02d:%02d:%02d"
    
    @JvmStatic
    fun getDiffInMilsDay(planTime: Long): Long {
        // Stays 0 if either time source throws, so a failure reads as no difference.
        var diffInMilliSec: Long = 0
        try {
            // Positive once more than planTime has passed since the first visit log. For example,
            // now 10:30, first log 10:00 and planTime 20 minutes give 10 minutes, which is 600000
            // ms.
            diffInMilliSec = Convert.getLongTimeWithSettingsTrueTime() - Visits.getFirstVisitLogTime(false) - planTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        return diffInMilliSec
    }
    
    
    @JvmStatic
    fun getCalculiLimitMilsDay(planTime: Long): Long {
        var diffInMilliSec: Long = 0
        try {
            // The mirror of getDiffInMilsDay, positive while time remains; the same numbers give
            // -600000.
            diffInMilliSec = planTime - (Convert.getLongTimeWithSettingsTrueTime() - Visits.getFirstVisitLogTime(false))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return diffInMilliSec
    }
    
    @JvmStatic
    fun getFormattedStringForDayTimer(millisUntilFinished: Long): String {
        return App.getApp().getString(R.string.time_show) + " " + getFormattedString(millisUntilFinished)
    }
    
    /**
     * Each field keeps only the remainder below the next larger unit. For example, 3725000 ms
     * gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "01:02:05". Hours do not
     * wrap at 24.
     */
    fun getFormattedString(millisUntilFinished: Long): String {
        return String.format(
            TIMER_FORMAT, TimeUnit.MILLISECONDS.toHours(
                millisUntilFinished
            ),
            TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished
            ) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )
        )
    }
    
    
    @JvmStatic
    val timesForAllInfo: String
        get() {
            val allTime = Visits.calcAllVisitsTime()
            val allWorkDay = Visits.getLastVisitEndTime() - Visits.getFirstVisitLogTime(true)
            
            val strWorkDay = App.getApp().getString(R.string.time_all_work_day) + ": " + getFormattedString(allWorkDay)
            
            
            val strInSP =
                App.getApp().getString(R.string.time_all_in_sp) + ": " + getFormattedString(allTime)
            
            var allWorkDayPercent = 0
            // Skips the division when the working-day span is zero. For example, 2 hours in visits
            // out of an 8-hour day rounds to 25.
            if (allWorkDay != 0L) {
                allWorkDayPercent = (allTime.toFloat() / allWorkDay * 100).roundToInt()
            }
            val strInPercent =
                App.getApp().getString(R.string.time_percent_in_sp) + ": " + allWorkDayPercent + "%"
            
            return strWorkDay + System.getProperty("line.separator") + strInSP + System.getProperty("line.separator") + strInPercent
        }
    
    
    @JvmStatic
    fun getFormattedStringForOverTimer(diffInMs: Long): String {
        // Minutes are not capped at 60, so 125000 ms reads as 2 minutes 5 seconds.
        return String.format(
            App.getApp()
                .getString(R.string.limit_over) + " %d " + App.getApp()
                .getString(R.string.min) + " %d " + App.getApp().getString(R.string.sec),
            TimeUnit.MILLISECONDS.toMinutes(diffInMs),
            TimeUnit.MILLISECONDS.toSeconds(diffInMs) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(diffInMs)
            )
        )
    }
}

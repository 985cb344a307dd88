/*
 * Visit periods for sale points, each with an integer id and a key string. Both companion
 * functions switch on the raw id rather than on an enum value. One reads a localized title from
 * app resources through the App singleton. The other returns the between-query string that Q
 * builds for the current period. In both, any unknown id falls back to the month variant.
 */
package renbevio.app.com.renbevio.main.enums

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.clean.App
import java.util.Calendar

enum class SalePointVisitPeriods(val id: Int, val key: String) {
    DAY(1, "day"), WEEK(2, "week"), MOUNT(3, "mount"), QUARTER(4, "quarter");

    companion object {
        fun getTitleByVisitPeriod(salePointVisitPeriodId: Int): String {
            return when (salePointVisitPeriodId) {
                DAY.id -> {
                    App.getApp().getString(R.string.sale_point_visited_period_today)
                }
                WEEK.id -> {
                    App.getApp().getString(R.string.sale_point_visited_period_week)
                }
                MOUNT.id -> {
                    App.getApp().getString(R.string.sale_point_visited_period_mount)
                }
                QUARTER.id -> {
                    App.getApp().getString(R.string.sale_point_visited_period_quarter)
                }
                else -> {
                    // Unknown ids, for example 0 or 5, get the month title.
                    App.getApp().getString(R.string.sale_point_visited_period_mount)
                }

            }
        }

        fun getBetweenQueryByVisitPeriod(salePointVisitPeriodId: Int): String {
            return when (salePointVisitPeriodId) {
                // Only the day case passes a date, the current moment, read afresh at each call.
                DAY.id -> Q.getSqlBetweenDayStartAndEnd_No_T(Calendar.getInstance().time)
                WEEK.id -> Q.getSqlBetweenCurrentWeekNoT()
                MOUNT.id -> Q.getSqlBetweenCurrentMountNoT()
                QUARTER.id -> Q.getSqlBetweenCurrentQuarterNoT()
                else -> Q.getSqlBetweenCurrentMountNoT()
            }
        }
    }
}

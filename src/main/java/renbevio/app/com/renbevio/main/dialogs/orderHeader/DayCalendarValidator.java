/*
 * Computes delivery date limits from LocalSettings: the delivery delay, the excluded week days and
 * the maximum delay. Every method reads the settings again on each call. Dates start from the
 * current moment and keep its time of day.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renbevio.app.com.renbevio.main.services.LocalSettings;

/**
 * Which delivery dates an order may have: not before the delivery delay, not on the week days the
 * settings exclude (1 = Monday ... 7 = Sunday), not later than the maximum shipping delay.
 */
public class DayCalendarValidator {

    public static class CalcDisabledDays {

        /** The first date, from today plus the delivery delay, that falls on an allowed day. */
        public static Calendar calcPossibleDeliveryDate() {
            Calendar date = Calendar.getInstance();
            // A negative delay counts as 0.
            date.add(Calendar.DATE, Math.max(0, LocalSettings.getDeliveryDelay()));
            Set<Integer> notAvailable = getNotAvailableDaysOfWeek();
            // Moves past excluded days at most seven times, so when all seven days are excluded it
            // stops after a week on an excluded day. Example: on a Thursday with delay 2 and days
            // 6 and 7 excluded, Saturday and Sunday are skipped and Monday is returned.
            for (int i = 0; i < 7 && notAvailable.contains(date.get(Calendar.DAY_OF_WEEK)); i++) {
                date.add(Calendar.DATE, 1);
            }
            return date;
        }

        /** How many days ahead of today a delivery date may be. */
        public static int calcMaxDeliveryDate() {
            return LocalSettings.getMaxDelayShippingDate();
        }

        /** The dates among the next daysCount days (from today) that can't be picked. */
        public static Calendar[] calcDisabledDays(int daysCount) {
            List<Calendar> disabled = new ArrayList<>();
            Set<Integer> notAvailable = getNotAvailableDaysOfWeek();
            int delay = Math.max(0, LocalSettings.getDeliveryDelay());
            Calendar day = Calendar.getInstance();
            // Index 0 is today, and the first delay days are disabled whatever their week day.
            // With daysCount 5 and delay 2, today and tomorrow are disabled plus any excluded days
            // among the next three. A daysCount of 0 or less gives an empty array.
            for (int i = 0; i < daysCount; i++) {
                if (i < delay || notAvailable.contains(day.get(Calendar.DAY_OF_WEEK))) {
                    // Cloned because day keeps moving forward.
                    disabled.add((Calendar) day.clone());
                }
                day.add(Calendar.DATE, 1);
            }
            return disabled.toArray(new Calendar[0]);
        }

        /** The excluded week days as Calendar.DAY_OF_WEEK values. */
        private static Set<Integer> getNotAvailableDaysOfWeek() {
            Set<Integer> days = new HashSet<>();
            String setting = LocalSettings.getNotAvailableShippingDays();
            if (setting == null) return days;
            // Any run of digits counts, whatever the separator: both 6,7 and 6 7 read as Saturday
            // and Sunday. Numbers outside 1 to 7, such as 10, are dropped.
            Matcher matcher = Pattern.compile("\\d+").matcher(setting);
            while (matcher.find()) {
                int isoDay = Integer.parseInt(matcher.group());
                if (isoDay >= 1 && isoDay <= 7) {
                    // Calendar numbers Sunday as 1 and Monday as 2, so ISO days 1 to 6 move up by
                    // one and 7 becomes 1.
                    days.add(isoDay == 7 ? Calendar.SUNDAY : isoDay + 1);
                }
            }
            return days;
        }
    }
}

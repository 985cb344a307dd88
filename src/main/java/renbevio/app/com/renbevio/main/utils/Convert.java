/*
 * Static helpers that turn loosely typed values into numbers, dates and display strings. Parsers
 * swallow their exceptions and fall back to a default, the current time, null or an empty string,
 * so callers check for those values rather than catching. Date writers first pick a clock: network
 * time from TrueTime when LocalSettings asks for it and TrueTime is initialised, otherwise the
 * given calendar or the device clock. They then pick a zone from the LocalSettings time-zone
 * setting, where "0" means UTC. Shared state is the static formatter, whose zone dateToString
 * resets on every call, and the read-only formatters array; settings are re-read on each call.
 */
package renbevio.app.com.renbevio.main.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Every member is static and the class keeps no instance state.
 */
public class Convert {
    /**
     * Shared by every dateToString call; that method sets its zone before each format, so a zone
     * left by an earlier call does not carry over.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yy");
    public static String FORMAT_PRODUCT_RETURN_DATE = "dd.MM.yy";
    public static String FORMAT_PRODUCT_RETURN_DATE_SERVER = "yyyy-MM-dd";
    public static String FORMAT_ANSWER_DATE = "dd.MM.yyyy";
    public static String FORMAT_DATE_TIME_WITHOUT_T = "yyyy-MM-dd HH:mm:ss";
    /**
     * getDateFromString tries these in this order and keeps the first that parses. parse(String)
     * needs only a matching prefix, so a string with milliseconds is already accepted by the first
     * pattern and its milliseconds are dropped. The longer variants are reached only for strings
     * the earlier patterns reject.
     */
    private static final SimpleDateFormat[] formatters = new SimpleDateFormat[]{
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US),
            new SimpleDateFormat("HH:mm:ss.SSS", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd", Locale.US),
            new SimpleDateFormat("dd.MM.yyyy", Locale.US),
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    };

    private static boolean isNull(String value) {
        return value == null;
    }

    /**
     * Any failure of value.toString(), including a null value, yields defaultValue.
     */
    public static String toString(Object value, String defaultValue) {
        String res = defaultValue;
        try {
            res = value.toString();
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * Null input also returns false because parseInt rejects it; "12" is true, while "1.5" and
     * "2147483648" are false because they break int syntax or range.
     */
    public static boolean isInteger(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Goes through toString, so any object whose text is an integer converts. For example,
     * toInt("42", -1) is 42, while toInt("4 2", -1) and toInt(null, -1) are -1.
     */
    public static int toInt(Object value, int defaultValue) {
        int res = defaultValue;
        try {
            String temp = toString(value, "");
            // Empty text, which is what a null value turns into, is skipped so parseInt is never
            // reached for it.
            if (!temp.isEmpty())
                res = Integer.parseInt(temp);
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * Same fallback rules as toInt but with long range, so "3000000000" parses here while toInt
     * returns its default.
     */
    public static long toLong(Object value, long defaultValue) {
        long res = defaultValue;
        try {
            String temp = toString(value, "");
            if (!temp.isEmpty())
                res = Long.parseLong(temp);
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * TrueTime.now() is consulted only once the library is initialised; otherwise, or when
     * LocalSettings does not ask for network time, the device clock is used.
     */
    public static long getLongTimeWithSettingsTrueTime() {
        if(LocalSettings.isNeedTime() && TrueTime.isInitialized()) return TrueTime.now().getTime();
        return System.currentTimeMillis();
    }

    /**
     * Unlike toInt and toLong, a failed parse is logged. A null or empty value returns
     * defaultValue without a log entry because it never reaches parseDouble.
     */
    public static Double toDouble(Object value, Double defaultValue) {
        Double res = defaultValue;
        try {
            String temp = toString(value, "");
            if (!temp.isEmpty())
                res = Double.parseDouble(temp);
        } catch (Exception e) {
            Log.e("CONVERT.class", "NumberFormatException = " + e);
        }
        return res;
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" string as wall time in the zone from LocalSettings, with "0"
     * meaning UTC. The zone is set on the parser before parsing so the instant matches that zone,
     * and Java maps an unknown zone ID to GMT. Text that does not match throws ParseException,
     * which both visit-time callers catch.
     */
    private static Calendar getCalendarWithTimeZone(String begDate) throws Exception{
        TimeZone newTimeZone;
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0")) {
            newTimeZone = TimeZone.getTimeZone("UTC");
        } else {
            newTimeZone = TimeZone.getTimeZone(timeZone);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_TIME_WITHOUT_T);
        sdf.setTimeZone(newTimeZone);

        Calendar cc = Calendar.getInstance(newTimeZone);
        cc.setTime(sdf.parse(begDate));

        return cc;
    }
    /**
     * Elapsed time of the current visit minus the planned duration, both in milliseconds. Example:
     * a visit that began 600000 ms ago with planTimeInTT 900000 gives -300000, time still left; a
     * positive result means overrun. Any failure, such as no current visit or an unparsable begin
     * date, returns 0, the same value as a visit that has run exactly its plan.
     */
    public static long getDiffInMils(long planTimeInTT) {
        try {
            long now = getLongTimeWithSettingsTrueTime();
            long beg = getCalendarWithTimeZone(RenbevioContext.getInstance().getCurrentVisit().getBegDate()).getTimeInMillis();
            long diff = now - beg;

            diff -= planTimeInTT;

            return diff;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * The negation of getDiffInMils, planned duration minus elapsed. The same 600000 ms into a
     * 900000 ms plan gives 300000 remaining, a negative result means overrun, and failures again
     * return 0.
     */
    public static long calculateVisitTime(long planTimeInTT) {
        try {
            long now = getLongTimeWithSettingsTrueTime();
            long beg = getCalendarWithTimeZone(RenbevioContext.getInstance().getCurrentVisit().getBegDate()).getTimeInMillis();
            return planTimeInTT - (now - beg);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Null, empty or whitespace-only text such as "  " counts as blank; isNull is checked first so
     * trim is never called on null.
     */
    public static boolean isNullOrBlank(String param) {
        return isNull(param) || param.trim().isEmpty();
    }

    /**
     * The value goes through its decimal string rather than new BigDecimal(double), so 2.675 is
     * rounded from "2.675" to 2.68 instead of from its binary form. A NaN or infinite value makes
     * the BigDecimal constructor throw; the error is reported to ErrorHandler and rethrown
     * unchecked.
     */
    public static double roundUpMoney(double value) {
        try {
            BigDecimal bigDecimal = new BigDecimal("" + value);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            return bigDecimal.doubleValue();
        } catch (Exception e) {
            ErrorHandler.catchError(String.format("Exception in roundUpMoney, value=%f", value), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Zero and negative values return the fixed text "0,00". Positive values use the default
     * locale's decimal separator, so 12.5 prints as "12.50" or "12,50" depending on the device.
     */
    public static String moneyToString(double value) {
        String res = "0,00";
        if (value > 0)
            res = new DecimalFormat("#.00").format(value);
        return res;
    }

    /**
     * Values below 1, including zero and negatives, are printed with %.2f in the given locale.
     * From 1 upward the integer part is grouped in thousands. With the decimal-point setting, the
     * given locale's symbols with a space separator are used and trailing fraction zeros are
     * dropped, so 1234.5 becomes "1 234.5" in a dot locale. Otherwise the pattern is built without
     * dfs, so the default locale's grouping and separator apply and two fraction digits are always
     * shown.
     */
    public static String moneyToStringDebit(double value, Locale locale) {
        String result = "";
        if (value < 1) result = String.format(locale, "%.2f", value);
        else {
            String negative_number = "0.00";
            if (value > 0) {
                DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
                dfs.setGroupingSeparator(' ');
                DecimalFormat decFormat;
                if (LocalSettings.isDisableDecimalPointInPrice())
                    decFormat = new DecimalFormat("###,###.##", dfs);
                else
                    decFormat = new DecimalFormat("###,###.00");
                negative_number = decFormat.format(value);
            }
            result = negative_number;
        }
        return result;
    }

    /**
     * Formats a percentage with a dot as decimal separator whatever the locale. For example, 0.5
     * becomes "0.50%" via %.2f and 12.3 becomes "12.30%" via the #.00 pattern, each comma being
     * replaced by a dot.
     */
    public static String doubleToTwoDigits(double value) {
        String result = "";
        if (value < 1) result = String.format("%.2f", value).replace(",", ".") + "%";
        else {
            String negative_number = "0.00";
            if (value > 0)
                negative_number = new DecimalFormat("#.00").format(value);
            result = negative_number.replace(",", ".") + "%";
        }
        return result;
    }

    /**
     * Below 1 the value is printed with %.2f in the default locale. From 1 to 999 the #.00 result
     * is returned as formatted. Above 999 the decimal point becomes a comma and spacer groups the
     * thousands, so 1500.5 becomes "1 500,50". A formatting error leaves the "0,00" text.
     */
    public static String moneyToStringDebitWithS(double value) {
        String result = "";
        if (value < 1) result = String.format("%.2f", value);
        else {
            String negative_number = "0,00";
            if (value > 0) {
                try {
                    negative_number = new DecimalFormat("#.00").format(value);
                    if (value > 999) {
                        negative_number = negative_number.replaceAll("\\.", ",");
                        return spacer(negative_number);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result = negative_number;
        }
        return result;
    }

    /**
     * Groups the integer digits of an already formatted number into threes with spaces, keeping a
     * minus sign and any fraction that starts at the first comma. Example: "-1234567,89" splits
     * into "-", "1234567" and ",89" and becomes "-1 234 567,89". Only a comma starts the fraction;
     * any other character stays in the integer part and counts toward the groups. Empty input
     * returns "".
     */
    public static String setSpaceForAllNumTypes(String numb) {
        String minus = "";
        StringBuilder intBuilder = new StringBuilder();
        String numbTemp = numb;
        String restNum = "";
        if (!numbTemp.isEmpty()) {

            try {
                if (numbTemp.contains("-")) {
                    minus = "-";
                    numbTemp = numbTemp.replace("-", "");
                }

                if (numbTemp.contains(",")) {
                    int startRestNum = numbTemp.indexOf(",");
                    int endRestNum = numbTemp.length();

                    restNum = numbTemp.substring(startRestNum, endRestNum);
                    numbTemp = numbTemp.substring(0, numbTemp.indexOf(","));
                }
                intBuilder.append(numbTemp);
                // The loop walks from the right and inserts a space before every third character.
                // Each insert lands left of the earlier ones, so the positions still to visit keep
                // their indexes. For "123456" it inserts at 3 and then at 0, giving " 123 456",
                // which is why the result is trimmed.
                int index = numbTemp.length();
                int counter = 0;
                while (index > 0) {
                    counter++;
                    if (counter == 3) {
                        intBuilder.insert(index - 1, " ");
                        counter = 0;
                    }
                    index--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return minus + intBuilder.toString().trim() + restNum;
    }

    /**
     * Same grouping loop as setSpaceForAllNumTypes, but with no minus handling and no trimming.
     * Everything from the first comma is kept as the fraction, so "1234,500" becomes "1 234,500".
     */
    private static String spacer(String numb) {
        String rest = "";
        StringBuilder intBuilder = new StringBuilder();
        if (!numb.isEmpty()) {
            try {
                int startRestNum = numb.indexOf(",");
                int endRestNum = numb.length();
                rest = numb.substring(startRestNum, endRestNum);
                numb = numb.substring(0, numb.indexOf(","));
                intBuilder.append(numb);

                int index = numb.length();

                int counter = 0;
                while (index > 0) {
                    counter++;
                    if (counter == 3) {
                        intBuilder.insert(index - 1, " ");
                        counter = 0;
                    }
                    index--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return intBuilder + rest;
    }

    /**
     * Five fraction digits in the default locale, e.g. 1.5 as "1.50000" or "1,50000".
     */
    public static String msuToString(double value) {
        return String.format("%.5f", value);
    }

    /**
     * Quantity text with a comma as decimal separator and three fraction digits before trimming.
     * Values above 999 keep all three digits and go through spacer, so 1234.5 becomes "1 234,500".
     * Otherwise trailing zeros after the first fraction digit are cut: 1.5 goes from "1,500" to
     * "1,5", 2 becomes "2,0", and 0.25 via %.3f goes from "0,250" to "0,25".
     */
    public static String doubleUnitToStringWithS(double value) {
        String result = "";
        if (value < 1) result = String.format("%.3f", value);
        else {
            String negative_number = "0,000";
            if (value > 0)
                negative_number = new DecimalFormat("#.000").format(value);
            result = negative_number;
        }

        result = result.replaceAll("\\.", ",");
        if (value > 999) return spacer(result);

        // The first fraction digit is kept out of the trim so at least one digit stays after the
        // comma; the index check skips the trim when fewer than two characters follow it.
        int index = result.indexOf(",");
        if (index != -1 && index < result.length() - 2) {
            return result.substring(0, index + 2) + result.substring(index + 2).replaceAll("(?m)0*$", "");
        } else return result;

    }

    /**
     * Returns the first successful parse from formatters in the device zone. When none parses, or
     * strDate is null, the calendar keeps the current device time, so invalid text yields now.
     */
    public static Calendar getDateFromString(String strDate) {
        Calendar date = Calendar.getInstance();
        for (SimpleDateFormat formatter : formatters) {
            try {
                date.setTime(formatter.parse(strDate));
                break;
            } catch (Exception ex) {
                continue;
            }
        }
        return date;
    }

    /**
     * Reads "yyyy-MM-dd'T'HH:mm:ss" as UTC time; text that does not parse leaves the calendar at
     * the current time.
     */
    public static Calendar getDateFromStringUrg(String strDate) {
        Calendar date = Calendar.getInstance();
        String[] formatStrings = {"yyyy-MM-dd'T'HH:mm:ss"};
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(formatStrings[0], Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = sdf.parse(strDate);
            if (d != null)
                date.setTime(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Same UTC reading as getDateFromStringUrg, but returns null on failure instead of now;
     * getDateLong relies on that null to return 0.
     */
    public static Date getDateFromS(String strDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            return sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Year and month of the device clock as six digits in "yyyyMM"; TrueTime and the zone setting
     * are not consulted.
     */
    public static String getStringDateForOnlineRec(){
        Calendar date = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.US);
        return sdf.format(date.getTime());
    }

    /**
     * Parser and writer both use the device zone, so the calendar date in the input is kept and
     * only the layout changes to dd.MM.yyyy. Anything unparsable, including null, returns "".
     */
    public static String getFormattedForLastOrder(String strDate){
        try {
            SimpleDateFormat inputSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date dateRead = inputSDF.parse(strDate);

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            return sdf.format(dateRead.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    /**
     * The literal text "null" in any case maps to a real null, and other unparsable input,
     * including null, maps to "". SimpleDateFormat places the two-digit year within 80 years
     * before and 20 years after now, and the result is written as yyyy-MM-dd.
     */
    public static String formatExpirationProductDateForServer(String strDate){
        try {
            if (strDate.equalsIgnoreCase("null"))return null;
            SimpleDateFormat inputSDF = new SimpleDateFormat(FORMAT_PRODUCT_RETURN_DATE, Locale.US);
            Date dateRead = inputSDF.parse(strDate);

            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_PRODUCT_RETURN_DATE_SERVER, Locale.US);
            return sdf.format(dateRead.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Null or empty text returns "". Any other text goes through getDateFromString, so a string it
     * cannot parse comes out as today's date in yyyy-MM-dd.
     */
    public static String getFormattedDateForPersonal(String strDate){
        try {
            if (TextUtils.isEmpty(strDate)) return "";
            Calendar newDate = Convert.getDateFromString(strDate);
            Date sdf = newDate.getTime();
            SimpleDateFormat sdfFMT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdfFMT.format(sdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Joda parses an ISO text and shows it in the zone from LocalSettings as "yyyy-MM-dd
     * HH:mm:ss". Text without an offset is read as wall time in that zone, and text with one is
     * converted into it. The try covers only formatting, so text Joda rejects throws from the
     * DateTime constructor. When the setting is "0" but network time is off,
     * TimeZone.getTimeZone("0") yields GMT, so the result is still UTC.
     */
    public static String getDateFromStringForPA(String strDate) {
        DateTime timeWithOffset;
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            timeWithOffset = new DateTime(strDate, DateTimeZone.UTC);
        } else {
            DateTimeZone zone = DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone));
            timeWithOffset = new DateTime(strDate, zone);
        }

        try {
            return timeWithOffset.toString(FORMAT_DATE_TIME_WITHOUT_T);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Yes spellings are checked first, then no spellings; anything else, including null, counts as
     * positive.
     */
    public static boolean isAimPositive(String value){
        for (String a_format : LocaleValuesLoader.formatsYes){
            if (a_format.equalsIgnoreCase(value)){
                return true;
            }
        }
        for (String b_format : LocaleValuesLoader.formatsNo){
            if (b_format.equalsIgnoreCase(value)){
                return false;
            }
        }
        return true;
    }

    /**
     * value must not be null because equalsIgnoreCase is called on it; only a string in
     * formatsYes, ignoring case, gives true.
     */
    public static boolean isYesAnswer(String value){
        for (String s : LocaleValuesLoader.formatsYes) {
            if (value.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of isYesAnswer over formatsNo, with the same non-null requirement.
     */
    public static boolean isNoAnswer(String value){
        for (String s : LocaleValuesLoader.formatsNo) {
            if (value.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean[] convertRecommendValueToYesNo(String value, String trueAnswer) {
        //return :
        // boolean[0] - is Yes | No value

        int[] res = {0, 0};
        // res[0] records that value matched either list and res[1] that it matched a yes spelling.
        // The yes loop runs second, so a string found in both lists counts as yes.
        for (String a_format : LocaleValuesLoader.formatsNo){
            if (a_format.equalsIgnoreCase(value)){
                res[0] = 1;
            }
        }

        for (String b_format : LocaleValuesLoader.formatsYes){
            if (b_format.equalsIgnoreCase(value)){
                res[0] = 1;
                res[1] = 1;
            }
        }

        // For a no spelling the second element tells whether trueAnswer equals the current YES
        // text, and for a yes spelling whether it equals NO; value "no" with trueAnswer YES gives
        // {true, true}. An unmatched value gives {false, false} and never touches trueAnswer,
        // which must not be null otherwise.
        if(res[0] == 1) {
            if(res[1] == 0) return new boolean[]{true,  trueAnswer.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getYES())};
            else return new boolean[]{true, trueAnswer.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getNO())};
        }
        else return new boolean[]{false, false};
    }

    /**
     * Maps any known spelling to the current YES or NO text. The no loop runs first, so a string
     * in both lists becomes NO, and an unknown one returns null.
     */
    public static String convertToCurrentYesNoFormat(String value){
        for (String a_format : LocaleValuesLoader.formatsNo){
            if (a_format.equalsIgnoreCase(value)){
                return LocaleValuesLoader.INSTANCE.getNO();
            }
        }

        for (String b_format : LocaleValuesLoader.formatsYes){
            if (b_format.equalsIgnoreCase(value)){
                return LocaleValuesLoader.INSTANCE.getYES();
            }
        }

        return null;
    }

    /**
     * Current time as "yyyy-MM-dd HH:mm:ss" through the overload below.
     */
    public static String getSqlDateTimeFromCalendar() {
        return getSqlDateTimeFromCalendar(Calendar.getInstance());
    }

    /**
     * The result is the short dd.MM.yy layout of today, in the zone dateToString chooses.
     */
    public static String getSqlDateFromCalendar() {
        return dateToString(Calendar.getInstance());
    }

    /**
     * Same clock choice as getLongTimeWithSettingsTrueTime, returned as a Date.
     */
    public static Date getJavaDateWithSettingsTrueTimeFromCalendar() {
        if(LocalSettings.isNeedTime() && TrueTime.isInitialized()) return TrueTime.now();
        return Calendar.getInstance().getTime();
    }

    /**
     * Formats the calendar's own time, ignoring TrueTime and the zone setting.
     */
    public static String dateToString_WITHOUT_TrueTime(Calendar calendar) {
        SimpleDateFormat df = new SimpleDateFormat(C.dateFormat);
        return df.format(calendar.getTime());
    }

    /**
     * Same as dateToString_WITHOUT_TrueTime, differing only in the pattern.
     */
    public static String dateToStringSqlFormat_WITHOUT_TrueTime(Calendar calendar) {
        SimpleDateFormat df = new SimpleDateFormat(C.dateTimeFormat);
        return df.format(calendar.getTime());
    }


    /**
     * When network time is in use the calendar argument is ignored and the current network time is
     * returned, so every method below that takes a Calendar prints now rather than the calendar's
     * time in that mode.
     */
    private static Date getJavaTimeWithSettingsTrueTimeFromCalendar(Calendar calendar) {
        if(LocalSettings.isNeedTime() && TrueTime.isInitialized()) return TrueTime.now();
        return calendar.getTime();
    }

    /**
     * With network time on, "0" selects UTC and any other setting selects that zone ID; with it
     * off no zone is set and the device zone applies. The two ifs exclude each other, so at most
     * one zone is applied. Other setting-aware writers below repeat these rules.
     */
    public static String getSqlDateTimeFromCalendar(Calendar calendar) {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

        SimpleDateFormat df = new SimpleDateFormat(FORMAT_DATE_TIME_WITHOUT_T);
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        return df.format(date);
    }

    /**
     * Same as the overload above, with a 'T' between date and time.
     */
    public static String getSqlDateTimeFromCalendarWithT(Calendar calendar) {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        return df.format(date);
    }

    /**
     * Always UTC whatever the zone setting, though the clock choice still follows the TrueTime
     * setting.
     */
    public static String getSqlDateTimeFromCalendarUrg(Calendar calendar) {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }


    /**
     * Device zone, with underscores in place of the space and colons, as "yyyy-MM-dd_HH_mm_ss".
     */
    public static String getSqlDateTimeFromCalendarForBackup(Calendar calendar) {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");
        df.setTimeZone(TimeZone.getDefault());
        return df.format(date);
    }

    /**
     * The Z is a quoted literal, not an offset, so it is printed as a letter in every zone. Under
     * a non-UTC setting the text holds that zone's wall time followed by Z.
     */
    public static String getSqlDateTimeFromCalendarWithTZ(Calendar calendar) {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        return df.format(date);
    }

    /**
     * Always UTC, so here the literal Z matches the zone actually used.
     */
    public static String getSqlDateTimeFromCalendarWithUtc(Calendar calendar) {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    /**
     * Uses the fix time stored in the Location, never TrueTime, then applies the same zone rules
     * and literal Z as getSqlDateTimeFromCalendarWithTZ.
     */
    public static String getSqlDateTimeFromLocationWithTZ(Location location) {
        Date date = new Date(location.getTime());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        return df.format(date);
    }

    /**
     * Parses through getDateFromString, which falls back to now, then prints dd.MM.yy via
     * dateToString. With network time on, dateToString ignores the parsed calendar and prints
     * today.
     */
    public static String getDateFromStringWithTime(String strDate) {
        Calendar cc = getDateFromString(strDate);
        return dateToString(cc);
    }

    /**
     * Only the date fields come from the clock; the time is the quoted literal T00:00:00. The
     * result is the start of today in the selected zone, written without an offset.
     */
    public static String getSqlDateFromCalendarStToday() {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(Calendar.getInstance());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00");
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        return df.format(date);
    }

    /**
     * Same as the method above with the literal T23:59:59, the last whole second of today.
     */
    public static String getSqlDateFromCaleEndToday() {
        Date date = getJavaTimeWithSettingsTrueTimeFromCalendar(Calendar.getInstance());

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'23:59:59");
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        return df.format(date);
    }

    /**
     * Writes dd.MM.yy with the shared static formatter. It always sets a zone, the device default
     * when network time is off, because a zone set by an earlier call would otherwise remain on
     * the shared instance.
     */
    public static String dateToString(Calendar date) {
        Date javaDate = getJavaTimeWithSettingsTrueTimeFromCalendar(date);
        String timeZone = LocalSettings.getTimeZone();
        if(LocalSettings.isNeedTime()) {
            if(timeZone.equals("0")) formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            else formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        else formatter.setTimeZone(TimeZone.getDefault());

        return formatter.format(javaDate);
    }

    /**
     * Reads dd.MM.yyyy in the device zone; text that does not parse returns the current time
     * rather than null.
     */
    public static Date stringToDate(String strDate) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        Date date = new Date();
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * dd.MM.yyyy with the same clock and zone rules as getSqlDateTimeFromCalendar.
     */
    public static String dateTimeToStringForP(Calendar date) {
        Date javaDate = getJavaTimeWithSettingsTrueTimeFromCalendar(date);

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        String timeZone = LocalSettings.getTimeZone();
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return sdf.format(javaDate);
    }

    /**
     * Only hour and minute are set; the other Time fields keep their no-argument constructor
     * values, and no range check is made.
     */
    public static Time getTimeFromPart(int hourOfDay, int minuteOfHour) {
        Time result = new Time();
        result.hour = hourOfDay;
        result.minute = minuteOfHour;
        return result;
    }

    /**
     * Takes today's date and replaces its hour and minute. Calendar is lenient by default, so hour
     * 25 rolls into the next day and prints as "01". A null time returns null.
     */
    public static String timeToString(Time time) {
        try {
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, time.hour);
            c.set(Calendar.MINUTE, time.minute);
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(c.getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "9:05" gives hour 9 and minute 5, and extra parts such as seconds are ignored. Text without
     * a colon, or with non-numeric parts, returns null; values are not range checked.
     */
    public static Time stringToTime(String strTime) {
        Time res = new Time();
        try {
            String[] temp = strTime.split(":");
            res.hour = Integer.parseInt(temp[0]);
            res.minute = Integer.parseInt(temp[1]);
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * DateFormat.format(Object) accepts a Number as epoch milliseconds, so the long is formatted
     * directly as dd.MM.yyyy in the device zone.
     */
    public static String timeToStringLastAnswer(long date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_ANSWER_DATE, Locale.US);
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * date1 minus date2, truncated toward zero: 150000 ms gives 2 and -150000 ms gives -2.
     */
    public static long getDateDiffInMinutes(Calendar date1, Calendar date2) {
        long diffInMs = date1.getTimeInMillis() - date2.getTimeInMillis();
        return getMinutesFromMilliseconds(diffInMs);
    }

    /**
     * Epoch milliseconds of a UTC "yyyy-MM-dd'T'HH:mm:ss" string, or 0 when getDateFromS returns
     * null.
     */
    public static long getDateLong(String date) {
        Date d = Convert.getDateFromS(date);
        if (d != null)
            return d.getTime();
        return 0L;
    }

    private static long getMinutesFromMilliseconds(long milliseconds) {
        return milliseconds / (60 * 1000);
    }

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, which becomes 28.
     */
    public static int dipToPixels(double dipValue) {
        DisplayMetrics metrics = App.getApp().getResources().getDisplayMetrics();
        return (int) (dipValue * metrics.density + 0.5);
    }

    /**
     * Bounds are set before drawing so the drawable is scaled to fill the whole width by height
     * bitmap; ARGB_8888 keeps its transparency.
     */
    public static Bitmap bitmapFromVector(Context context, int vectorDrawableResourceId, int width, int height) {
        Drawable background = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        background.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        return bitmap;
    }

    /**
     * String.valueOf(double) prints Java's own notation, so 1.5 gives "1.5" and 1.0E7 gives
     * "1.0E7".
     */
    public static String validFloatStr(double value) {
        return String.valueOf(value).replace(",", ".");
    }

    /**
     * @param timeRange - 16:25;00:00
     * @return boolean[2]
     */
    public static boolean[] isNowTimeInRangeFromStr(String timeRange) {
        // res[0] is true when now, in the fixed Europe/Kiev zone, lies strictly between the two
        // times. res[1] is true only for a range that crosses midnight when now falls in its part
        // before midnight, meaning the end is tomorrow. With "16:25;00:00" at 18:00 both are true,
        // and with "22:00;06:00" at 05:00 res[0] is true and res[1] false. Equal bounds never
        // match, and malformed text leaves both false.
        boolean[] res = new boolean[2];

        try {
            String[] times_str = timeRange.split(";");
            String[] minHourMin = times_str[0].split(":");
            String[] maxHourMin = times_str[1].split(":");

            DateTime minHM = new DateTime(DateTimeZone.forID("Europe/Kiev"))
                    .withTime(Integer.parseInt(minHourMin[0]), Integer.parseInt(minHourMin[1]), 0, 0);

            DateTime maxHM = new DateTime(DateTimeZone.forID("Europe/Kiev"))
                    .withTime(Integer.parseInt(maxHourMin[0]), Integer.parseInt(maxHourMin[1]), 0, 0);

            DateTime check = new DateTime(DateTimeZone.forID("Europe/Kiev"));

            if (minHM.isAfter(maxHM)) {
                // range crosses midnight, e.g. 22:00;00:00
                boolean between = check.isAfter(minHM) || check.isBefore(maxHM);
                res[0] = between;
                res[1] = between && check.isAfter(minHM);

            } else {
                boolean between = check.isAfter(minHM) && check.isBefore(maxHM);
                res[0] = between;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return res;
    }

    /**
     * Shows when the sync range from LocalSettings ends. Its end time is taken today in the
     * Europe/Kiev zone and moved one day ahead when isNowTimeInRangeFromStr reports now before
     * midnight in a crossing range. It is printed as "HH:mm dd.MM.yyyy" in the device zone, so the
     * clock time shown is converted from Kiev time. Any parse failure returns "".
     */
    public static String getValueUntilAvailableSyncTime() {
        String res = "";
        try {
            boolean[] twoPar = isNowTimeInRangeFromStr(LocalSettings.getValueRangeSyncTime());
            boolean isBetweenWithMinus = twoPar[1];

            SimpleDateFormat d = new SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.US);
            String[] temp = LocalSettings.getValueRangeSyncTime().split(";");
            String[] times = temp[1].split(":");

            DateTime maxHM = new DateTime(DateTimeZone.forID("Europe/Kiev"))
                    .withTime(Integer.parseInt(times[0]), Integer.parseInt(times[1]), 0, 0);

            d.setTimeZone(TimeZone.getDefault());
            res = d.format(isBetweenWithMinus ? maxHM.plusDays(1).toDate() : maxHM.toDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Builds an SQL IN clause with each id quoted, so ["a", "b"] gives " IN ('a','b') ". A null or
     * empty list gives " IN () ", and a null element becomes the text 'null'.
     */
    public static String fromListToSQLIn(ArrayList<String> ids) {
        StringBuilder result = new StringBuilder(" IN (");
        if (ids != null) {
            String s = "";
            for (String str : ids) {
                // quotes are doubled so a value cannot close the SQL literal
                result
                        .append(s)
                        .append("'").append(String.valueOf(str).replace("'", "''")).append("'");
                // The separator is empty for the first item only and a comma from then on.
                s = ",";
            }
        }
        return result.append(") ").toString();
    }

    /**
     * new BigDecimal(num) uses the exact binary value, so 2.675, stored just below that decimal,
     * rounds to 2.67. Whole results print without decimals and others with two, commas turned into
     * dots: 3.0 gives "3" and 3.456 gives "3.46".
     */
    public static String doubleToTwoDigitsOrInt(double num) {
        BigDecimal truncatedValue = new BigDecimal(num);
        truncatedValue = truncatedValue.setScale(2, RoundingMode.HALF_UP);
        double finalValue = truncatedValue.doubleValue();
        String format = "%.0f";
        if( finalValue % 1.0 != 0.0 )  format = "%.2f";
        return String.format(format, finalValue).replace(',', '.');
    }

    /**
     * 25 percent of 400 pixels is 100.0; the 100d divisor keeps the division in double.
     */
    public static double percentToPixelCoordinate(double percent, int totalPixels) {
        return percent * totalPixels / 100d;
    }

    /**
     * Numbers follow Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday; any other number
     * returns "".
     */
    public static String getDayOfWeekShortLabel(Context context, int numOfWeek) {
        switch (numOfWeek) {
            case 1:
                return context.getResources().getString(R.string.day_sunday_short_label);
            case 2:
                return context.getResources().getString(R.string.day_monday_short_label);
            case 3:
                return context.getResources().getString(R.string.day_tuesday_short_label);
            case 4:
                return context.getResources().getString(R.string.day_wednesday_short_label);
            case 5:
                return context.getResources().getString(R.string.day_thursday_short_label);
            case 6:
                return context.getResources().getString(R.string.day_friday_short_label);
            case 7:
                return context.getResources().getString(R.string.day_saturday_short_label);
            default:
                return "";
        }
    }
}

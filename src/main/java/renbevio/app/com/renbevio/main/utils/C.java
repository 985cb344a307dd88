/*
 * Holds shared date and date-time pattern strings; the fields are mutable statics, so any change
 * affects every reader.
 */
package renbevio.app.com.renbevio.main.utils;

public class C {
    public static String dateFormat = "dd.MM.yy";
    public static String dateFormatFullYear = "dd.MM.yyyy";
    public static String dateFormatInvoice = "dd.MM.yy";
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeFormatWithT = "yyyy-MM-dd'T'HH:mm:ss";
    public static String paymentDateFormat = "dd.MM.yyyy";
}

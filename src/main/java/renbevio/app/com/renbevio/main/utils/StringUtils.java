/*
 * Strips every Unicode "other" category character, such as tabs, newlines and zero-width marks.
 */
package renbevio.app.com.renbevio.main.utils;

/**
 * String helpers.
 */
public class StringUtils {

    /** Drops control and other non-printable characters; null stays null. */
    public static String removeNonPrintable(String text) {
        if (text == null) return null;
        return text.replaceAll("\\p{C}", "");
    }
}

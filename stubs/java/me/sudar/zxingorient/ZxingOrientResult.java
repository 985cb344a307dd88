/*
 * Stand-in for me.sudar.zxingorient.ZxingOrientResult (ZxingOrient), which is not served here:
 * what a scanner activity returned.
 */
package me.sudar.zxingorient;

public final class ZxingOrientResult {

    private final String contents;
    private final String formatName;

    ZxingOrientResult(String contents, String formatName) {
        this.contents = contents;
        this.formatName = formatName;
    }

    /** The scanned text, or null when the scan was cancelled. */
    public String getContents() {
        return contents;
    }

    @Override
    public String toString() {
        return "Format: " + formatName + "\nContents: " + contents;
    }
}

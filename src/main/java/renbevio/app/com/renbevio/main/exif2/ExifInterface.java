/*
 * Keeps the tags to write in an insertion-ordered map and applies them to a JPEG through the
 * androidx ExifInterface. readExif clears that map and keeps only the file's orientation. The
 * usual order is therefore readExif, then buildTag with setTag or addGpsTags, then writeExif.
 * writeExif opens the file again, sets each stored tag and saves, so tags not in the map stay as
 * the file has them.
 */
package renbevio.app.com.renbevio.main.exif2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the EXIF block of a JPEG, changes tags (built with buildTag, set with setTag) and writes
 * them back, through androidx ExifInterface. Coordinates given as decimal degrees are stored as
 * EXIF degree/minute/second values with their N/S, E/W reference.
 */
public class ExifInterface {

    /**
     * These are the androidx tag names, so callers can take names and tag handling from one class;
     * TAG_DATE_TIME maps to the androidx TAG_DATETIME.
     */
    public static final String TAG_ARTIST = androidx.exifinterface.media.ExifInterface.TAG_ARTIST;
    public static final String TAG_COPYRIGHT = androidx.exifinterface.media.ExifInterface.TAG_COPYRIGHT;
    public static final String TAG_DATE_TIME = androidx.exifinterface.media.ExifInterface.TAG_DATETIME;
    public static final String TAG_DATE_TIME_ORIGINAL = androidx.exifinterface.media.ExifInterface.TAG_DATETIME_ORIGINAL;
    public static final String TAG_GPS_LATITUDE = androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE;
    public static final String TAG_GPS_LATITUDE_REF = androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE_REF;
    public static final String TAG_GPS_LONGITUDE = androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE;
    public static final String TAG_GPS_LONGITUDE_REF = androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE_REF;
    public static final String TAG_IMAGE_DESCRIPTION = androidx.exifinterface.media.ExifInterface.TAG_IMAGE_DESCRIPTION;
    public static final String TAG_LENS_MAKE = androidx.exifinterface.media.ExifInterface.TAG_LENS_MAKE;
    public static final String TAG_LENS_MODEL = androidx.exifinterface.media.ExifInterface.TAG_LENS_MODEL;
    public static final String TAG_MAKE = androidx.exifinterface.media.ExifInterface.TAG_MAKE;
    public static final String TAG_MODEL = androidx.exifinterface.media.ExifInterface.TAG_MODEL;
    public static final String TAG_ORIENTATION = androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION;
    public static final String TAG_SOFTWARE = androidx.exifinterface.media.ExifInterface.TAG_SOFTWARE;

    /** One tag with its value as EXIF text. */
    public static class ExifTag {
        private final String name;
        private final String value;

        /**
         * Package-private, so outside callers get tags from buildTag.
         */
        ExifTag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Setting the same tag twice keeps the later value, in the tag's original position.
     */
    private final Map<String, String> tags = new LinkedHashMap<>();

    /** Reads the tags of the file; options (which IFDs to read) are not needed here. */
    public void readExif(String path, int options) throws IOException {
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);
        tags.clear();
        String orientation = exif.getAttribute(TAG_ORIENTATION);
        // Only the orientation is carried over; writeExif rewrites it unchanged unless a later
        // setTag replaces it.
        if (orientation != null) tags.put(TAG_ORIENTATION, orientation);
    }

    public ExifTag buildTag(String name, Object value) {
        // A Number is converted only for the four GPS tags. Latitude and longitude become degree,
        // minute and second text, and the reference tags take a letter from the number's sign,
        // with 0 giving N or E. Any other value or tag is stored as its String.valueOf text.
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (name.equals(TAG_GPS_LATITUDE) || name.equals(TAG_GPS_LONGITUDE)) {
                return new ExifTag(name, toRational(number));
            }
            if (name.equals(TAG_GPS_LATITUDE_REF)) {
                return new ExifTag(name, number < 0 ? "S" : "N");
            }
            if (name.equals(TAG_GPS_LONGITUDE_REF)) {
                return new ExifTag(name, number < 0 ? "W" : "E");
            }
        }
        return new ExifTag(name, String.valueOf(value));
    }

    public void setTag(ExifTag tag) {
        tags.put(tag.getName(), tag.getValue());
    }

    public void addGpsTags(double latitude, double longitude) {
        // The same number feeds both the value and the reference, because toRational drops the
        // sign: -33.5 gives 33/1,30/1,0/1000 with S.
        setTag(buildTag(TAG_GPS_LATITUDE, latitude));
        setTag(buildTag(TAG_GPS_LATITUDE_REF, latitude));
        setTag(buildTag(TAG_GPS_LONGITUDE, longitude));
        setTag(buildTag(TAG_GPS_LONGITUDE_REF, longitude));
    }

    /** Writes the tags set so far into the file's EXIF block. */
    public void writeExif(String path) throws IOException {
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            exif.setAttribute(tag.getKey(), tag.getValue());
        }
        // saveAttributes rewrites the file in place and throws IOException if that fails.
        exif.saveAttributes();
    }

    private static String toRational(double decimalDegrees) {
        // The sign is dropped because the hemisphere goes in the reference tag. Example: 37.7749
        // gives 37 degrees; 0.7749 * 60 = 46.494 gives 46 minutes; 0.494 * 60 * 1000 = 29640 gives
        // the seconds in thousandths, written 37/1,46/1,29640/1000.
        double value = Math.abs(decimalDegrees);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        int seconds = (int) Math.round((value - minutes) * 60 * 1000);
        // Locale.US keeps plain ASCII digits whatever the device locale.
        return String.format(Locale.US, "%d/1,%d/1,%d/1000", degrees, minutes, seconds);
    }
}

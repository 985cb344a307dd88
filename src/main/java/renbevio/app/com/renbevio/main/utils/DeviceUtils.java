/*
 * Reports display metrics and free storage and RAM. Byte counts go through formatMemory, which
 * turns them into short text.
 */
package renbevio.app.com.renbevio.main.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Screen and memory facts of the device, memory as readable text.
 */
public class DeviceUtils {

    public static DisplayMetrics getDeviceMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getAvailableExternalMemorySize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Any failure while reading the external storage statistics gives "" instead of an
            // exception.
            return formatMemory(stat.getAvailableBytes());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAvailableRAM(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object, and availMem is the memory currently available to
        // apps.
        activityManager.getMemoryInfo(memoryInfo);
        return formatMemory(memoryInfo.availMem);
    }

    /**
     * The unit is picked by the first threshold the size falls under. For example, 1023 gives
     * "1023 B", 1536 gives "1.5 KB", and 1073741824 gives "1.00 GB". Negative sizes fall into the
     * byte branch. Locale.US keeps a dot as the decimal separator on every device.
     */
    public static String formatMemory(long size) {
        if (size < 1024) return size + " B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1f KB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.1f MB", size / (1024f * 1024));
        return String.format(Locale.US, "%.2f GB", size / (1024f * 1024 * 1024));
    }
}

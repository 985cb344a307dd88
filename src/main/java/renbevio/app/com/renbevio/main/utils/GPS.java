/*
 * Decides whether the device shows a fake-location source. validateFakeGPS first asks
 * validateFakeGPSName to scan installed apps, and any non-empty label ends the check with false.
 * Only when that scan finds nothing and LocalSettings enables mock detection does it read the
 * mock-location secure setting. The scan reports any failure through ErrorHandler and then answers
 * "", which validateFakeGPS treats as no app found.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.List;

import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

/**
 * Fake-GPS checks: installed apps that may mock the location, and (when the settings ask for
 * it) the mock-location developer option.
 */
public class GPS {

    private static final String MOCK_LOCATION_PERMISSION = "android.permission.ACCESS_MOCK_LOCATION";

    /** True when no fake-GPS source is found. */
    public static boolean validateFakeGPS(Context context) {
        if (!validateFakeGPSName(context).isEmpty()) return false;
        if (LocalSettings.isEnableDetectMockLoc()) {
            String mock = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
            // A missing setting or "0" passes; any other value, such as "1", makes the check fail.
            return mock == null || mock.equals("0");
        }
        return true;
    }

    /** The label of an installed (non-system) app that asks for mock locations, or "". */
    public static String validateFakeGPSName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo app : apps) {
                // System apps and this app itself are never reported, even when they request the
                // permission.
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || app.packageName.equals(context.getPackageName()))
                    continue;
                PackageInfo info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                // An app that requests no permissions has a null array, so it is skipped before
                // the inner loop.
                if (info.requestedPermissions == null) continue;
                for (String permission : info.requestedPermissions) {
                    if (MOCK_LOCATION_PERMISSION.equals(permission)) {
                        // The first match in the package manager's listing order wins; later
                        // matching apps are not looked at.
                        return String.valueOf(pm.getApplicationLabel(app));
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in GPS.validateFakeGPSName", e);
        }
        return "";
    }
}

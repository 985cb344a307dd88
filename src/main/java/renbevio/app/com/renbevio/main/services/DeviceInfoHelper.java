/*
 * Gathers device and app facts for diagnostics: OS release, app version name and code, battery
 * level, location mode, installed apps and a derived device identifier. getDeviceInfo combines
 * several of these helpers with connectivity data and the current time into one multi-line report.
 * The methods are static and keep no state. Most catch their own failures and fall back to an
 * empty string, zero or an empty list, so one missing fact does not abort a report. Some read
 * their context from the current activity or App, some from RenbevioContext, and others from a
 * passed Context, so those must be set up before the calls.
 */
package renbevio.app.com.renbevio.main.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class DeviceInfoHelper {

	static final String LOC_MO = "enable_mock_location_detect";

	public static String getVersionOS() {
		return Build.VERSION.RELEASE;
	}

	//returns launcher activities of installed apps
	public static List<ResolveInfo> getInstalledAps() {

		List<ResolveInfo> pkgAppsList = new ArrayList<>();

		// Without a current activity there is no package manager to ask, so an empty list is
		// returned; the same empty list comes back if the query throws.
		if (App.getCurrentActivity() == null) return pkgAppsList;

		try {
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Matches every activity that declares MAIN plus LAUNCHER, so an app with two launcher
            // entries appears twice and an app with none does not appear.
            List<ResolveInfo> allApps = App.getCurrentActivity().getPackageManager().queryIntentActivities(mainIntent, 0);

            pkgAppsList = allApps;

		} catch (Exception e) {
			e.printStackTrace();
		}
        return pkgAppsList;
	}

	public static String getVersionName() {
		String versionName = "";
		// Reads the context held by RenbevioContext; this lookup sits outside the try block, so
		// that context must be set before this runs.
		PackageManager packageManager = RenbevioContext.getInstance().getContext().getPackageManager();
		try
		{
			PackageInfo packageInfo = packageManager.getPackageInfo(RenbevioContext.getInstance().getContext().getPackageName(),
					0);

			versionName = packageInfo.versionName;

		} catch (Exception e)
		{
			ErrorHandler.catchError("Exception in Api::getVersionName", e);
		}

		return versionName;
	}

	public static String getVersionNumbers(Context context) {
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();

		try
		{
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);

			versionName = packageInfo.versionName;

            // Returns the segment between the first and second underscore: "3.4_127" gives "127",
            // "a_b_c" gives "b", and a name with no underscore, such as "3.4", is returned whole.
            String [] arr = versionName.split("_");
            if(arr.length > 1)
                versionName = arr[1];
        }
        catch (Exception e)
		{
			ErrorHandler.catchError("Exception in Api::getVersionName", e);
		}

		return versionName;
	}


	public static String getVersionName(Context context) {
		String versionName;
		// Same result as the no-argument overload, but it uses the given context and so does not
		// depend on RenbevioContext.
		PackageManager packageManager = context.getPackageManager();

		try
		{
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);

			versionName = packageInfo.versionName;

		} catch (Exception e)
		{
			versionName = "";
			ErrorHandler.catchError("Exception in Api::getVersionName", e);
		}

		return versionName;
	}

	public static int getLocationMode(Context act){
		int locationMode = 0;
		try
		{
			// Returns 0 when the setting is absent; LOCATION_MODE_OFF is also 0, so callers cannot
			// tell the two cases apart.
			locationMode = Settings.Secure.getInt(act.getContentResolver(), Settings.Secure.LOCATION_MODE);
		}
		catch (Settings.SettingNotFoundException e)
		{
			e.printStackTrace();
		}
		return locationMode;

	}


    public static String getDeviceInfo(Context context) {
        String deviceCompleteInfo;
        String line = System.getProperty("line.separator");
        PackageManager packageManager = context.getPackageManager();

        try
        {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);

            // Builds the report in a fixed order: version and APK time, derived device ID, device
            // name, Android release, battery, network info, speed flag and device time, each on
            // its own line.
            deviceCompleteInfo = packageInfo.versionName + " App install time - (" + getAppTimeStamp(context) + ")" + line +
                    "Device ID - " + DeviceInfoHelper.getDeviceUID() + line +
                    getDeviceName() + line +
                    "Android - " + getVersionAndroid() + line +
                    "Battery - " + getBatteryLevel() + "%" + line +
                    "Net - " + Connectivity.getNetworkInfo(context) + line +
                    "Internet fast? - " + Connectivity.isConnectedFast(context) + line +
                    "Device time - " + getTimeAndZone();


        } catch (Exception e)
        {
            // Any exception from the package lookup or from a helper discards the whole report, so
            // the caller gets an empty string rather than a partial one.
            deviceCompleteInfo = "";
            ErrorHandler.catchError("Exception in Api::getVersionName", e);
        }

        return deviceCompleteInfo;
    }

    public static float getBatteryLevel() {
        int level = -1;
        try {
            BatteryManager bm = (BatteryManager) App.getApp().getSystemService(Context.BATTERY_SERVICE);

			// The capacity is a percentage of full charge. The int is widened to float on return,
			// and any failure returns 0 rather than the starting -1.
			level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
            return 0;
        }

        return level;
    }


    //return last modification time of the installed apk
    private static String getAppTimeStamp(Context context) {

	    // Stays empty if the package lookup or the formatting fails.
	    String timeStamp = "";

	    try
		{
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);

			String appFile =  ai.sourceDir;
			// The last-modified time of the installed APK file at sourceDir serves as the install
			// or update time.
			long timeCreated = new File(appFile).lastModified();

			// Day-month-year with a 24-hour clock, in the default time zone and locale.
			timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
					.format(timeCreated);

        }
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return timeStamp;
    }

    //return current time in dd-MM-yyyy HH:mm:ss format
	// + device time zone value
	private static String getTimeAndZone(){

		String current = "";
		// The time comes from Convert rather than directly from the system clock. The zone part
		// appends the short standard-time name (daylight flag false) and then the zone ID.
		current += new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
				.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

		TimeZone timeZone = TimeZone.getDefault();
		current += " TimeZone - " + timeZone.getDisplayName(false, TimeZone.SHORT) + " Timezon id :: " +timeZone.getID();

		return current;

	}

	public static String getDeviceName() {
	    String manufacturer = Build.MANUFACTURER;
	    String model = Build.MODEL;
	    // Avoids repeating the maker when the model already contains it. The check is
	    // case-sensitive: with maker "abc", model "abc X1" gives "Abc X1" and model "Z2" gives
	    // "Abc Z2".
	    if (model.startsWith(manufacturer)) {
	        return capitalize(model);
	    } else {
	        return capitalize(manufacturer) + " " + model;
	    }
	}

	public static String getVersionAndroid() {
		String versionAndroid = "";

		try
		{
			versionAndroid = "" + Build.VERSION.RELEASE;
		} catch (Exception e)
		{
			ErrorHandler.catchError("Exception in getVersionOS", e);
		}

		return versionAndroid;
	}

    private static String capitalize(String s) {
        // Null or empty input gives an empty string, and only the first character is ever changed.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    //return user visible installed apps
    public static String getInstalledApps(Context context){

		StringBuilder installedApps = new StringBuilder();
		try
		{
			PackageManager pm = context.getPackageManager();
			List<ApplicationInfo> appInfos = pm
					.getInstalledApplications(0);
			for (ApplicationInfo ai : appInfos) {
				// Keeps only apps that are neither system apps nor updated system apps.
				if ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				{
					// Each label is followed by a semicolon, as in "Notes;Maps;"; an empty result
					// means no app matched or the query failed.
					installedApps.append(pm.getApplicationLabel(ai) + ";");
				}
			}

			Log.d("Installs apps", installedApps.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return installedApps.toString();
	}


	public static int getVersionCode()
    {
        int versionCode = 0;
        PackageManager packageManager = App.getApp().getPackageManager();

        try
        {
            PackageInfo packageInfo = packageManager.getPackageInfo(App.getApp().getPackageName(),
                    0);

            // Reads the int versionCode field, which newer API levels deprecate in favour of a
            // long code; 0 is returned if the lookup fails.
            versionCode = packageInfo.versionCode;

        }
        catch (Exception e)
        {
            ErrorHandler.catchError("Exception in Api::getVersionCode", e);
        }

        return versionCode;
    }

	public static String  getImeiDevice() {

		String deviceId =   "READ_PRIVILEGED_PHONE_STATE";
		return deviceId;
	}


	public static String getDeviceUID(){

    	// Because the expression starts with the string "0", each int is appended as text rather
    	// than added. Every length mod 10 contributes one digit, giving twelve characters before
    	// the ANDROID_ID; for example, a Build.ID of length 12 contributes "2". A null ID appends
    	// the text "null".
    	String UID = "0"

	+ Build.ID.length() % 10
	+ Build.HARDWARE.length() % 10
	+ Build.BOARD.length() % 10
	+ Build.BRAND.length() % 10
	+ Build.DISPLAY.length() % 10
	+ Build.DEVICE.length() % 10
	+ Build.MANUFACTURER.length() % 10
	+ Build.MODEL.length() % 10
	+ Build.TYPE.length() % 10
	+ Build.TAGS.length() % 10
	+ Build.PRODUCT.length() % 10

	+ getSettingsSecureId()
	;

		return UID;
	}

    public static String getSettingsSecureId() {
        // Uses App's context, so it works without an activity or RenbevioContext.
        return  Settings.Secure.getString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

}

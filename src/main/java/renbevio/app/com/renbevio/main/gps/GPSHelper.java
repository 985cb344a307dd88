/*
 * Runs the GPS step of a visit and records the outcome on the current visit. runGPSChecking shows
 * a progress dialog and checks permission, airplane mode and location services. It then gets one
 * position in the way gpsType selects. A position goes to gpsMessageBoxSuccess when finishVis is
 * true (start coordinates) or to gpsMessageSuccessFinishVisit when false (finish coordinates); a
 * timeout, provider error or exception goes to showTimeoutsAlert or gpsMessageBoxFail. These
 * compare the position with the current point of sale, apply the LocalSettings radius and attempt
 * limit, and may close the visit and return to the route stage. checkIsOnline separately times a
 * download and stores the measured speed on the visit.
 */
package renbevio.app.com.renbevio.main.gps;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.GPSActivity;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivityViewModelHolder;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FieldEducationActivity;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.ProviderError;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * Static helpers for the GPS step of a visit. They read the App.getCurrentActivity and
 * RenbevioContext singletons and show dialogs, so they must be called on the main thread while an
 * activity is in front.
 */
public class GPSHelper {

    /**
     * Android returns the permission answer to the activity's onRequestPermissionsResult with the
     * request code. Only LOCATION_REQUEST, 1337 + 3 = 1340, is passed to requestPermissions here.
     */
    private static final int INITIAL_REQUEST = 1337;
    private static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;

    /**
     * checkIsOnline downloads the body at this address and times it to get a throughput figure;
     * the content itself is discarded.
     */
    private static final String NETWORK_SPEED_CHECK_URL = "https://drive.google.com/u/0/uc?id=EXAMPLE_FILE_ID&export=download";

    /**
     * Used only by the gpsType 2 branch with oneFix(), so the high accuracy and the small distance
     * and interval values govern a single reading, not a continuous stream.
     */
    private static final LocationParams NAVIGATION = new LocationParams.Builder()
            .setAccuracy(LocationAccuracy.HIGH)
            .setDistance(1)
            .setInterval(1)
            .build();

    /**
     * Entry point of the GPS step; gpsType picks the strategy (1, 2 or 3) and finishVis picks
     * which success handler a position reaches. Every dialog it opens is shown on the current
     * activity, so it must run while one is in front.
     */
    public static void runGPSChecking(final int gpsType, final boolean finishVis) {
        // Taken before the try block, so a null current activity fails in displayProgressDialog
        // and none of the fallback alerts below is shown.
        final Activity mContext = App.getCurrentActivity();
        // The progress dialog is opened before any check, and the branches below dismiss it before
        // they show their own alert or start GPSActivity.
        final SpotsDialog mProgressDialog = displayProgressDialog(mContext);

        try {
            // Permission is requested only when both fine and coarse are denied.
            // requestPermissions returns at once, so the switch below runs before the user has
            // answered.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
            }
        } catch (Exception e) {
            // A failed permission check ends the step with the location settings alert instead of
            // trying to get a position.
            e.printStackTrace();
            dismissProgressDialog(mProgressDialog);
            GPSHelper.showSettingsAlert(mContext);
            return;
        }

        // Values other than 1, 2 and 3 reach default and do nothing further.
        switch (gpsType) {
            case 3: // location check in a separate activity
                try {
                    // Settings.Global.AIRPLANE_MODE_ON read with a default of 0, so a missing
                    // setting counts as airplane mode off.
                    boolean isAirplaneModeOn = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                    if (!isAirplaneModeOn) {
                        // Location services must be switched on and at least one provider must be
                        // available; either one false sends the user to the location settings
                        // alert.
                        boolean isLocationProviderAvailable = SmartLocation.with(mContext).location().state().locationServicesEnabled() && SmartLocation.with(mContext).location().state().isAnyProviderAvailable();
                        if (!isLocationProviderAvailable) {
                            dismissProgressDialog(mProgressDialog);
                            GPSHelper.showSettingsAlert(mContext);

                        } else {
                            dismissProgressDialog(mProgressDialog);
                            try {
                                // The attempt counter is set to 1 before GPSActivity opens, so
                                // that activity starts counting from a fresh first attempt on
                                // every entry through this branch.
                                RenbevioContext.getInstance().getCurrentVisit().gps_attempts = 1;
                                // Started from RenbevioContext's context rather than mContext; the
                                // finishVisit extra carries finishVis so GPSActivity knows which
                                // path it serves.
                                Intent iGPS = new Intent(RenbevioContext.getInstance().getContext(), GPSActivity.class);
                                iGPS.putExtra("finishVisit", finishVis);
                                RenbevioContext.getInstance().getContext().startActivity(iGPS);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        dismissProgressDialog(mProgressDialog);
                        // With airplane mode on, no position is requested; the warning offers the
                        // airplane mode settings instead.
                        GPSHelper.showAirplaneModeWarning(mContext);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    dismissProgressDialog(mProgressDialog);
                    GPSHelper.showSettingsAlert(mContext);
                }
                break;
            case 2: // SmartLocation single fix with a 60 s timeout
                try {
                    boolean isLocationProviderAvailable = SmartLocation.with(mContext).location().state().locationServicesEnabled() && SmartLocation.with(mContext).location().state().isAnyProviderAvailable();
                    if (isLocationProviderAvailable) {
                        // A one-element array lets the fix callback and the timeout runnable share
                        // a mutable flag. The first fix or the timeout sets it, which blocks a
                        // second success dialog, the timeout alert and a fix after the timeout.
                        final boolean[] mIsLocationFound = {false};
                        // In this branch the provider check runs before the airplane mode check,
                        // the reverse of the gpsType 3 order; both must pass before a position is
                        // requested.
                        boolean isAirplaneModeOn = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                        if (!isAirplaneModeOn) {
                            // The attempt's start time is taken before the request, so the success
                            // and timeout logs both record when waiting began, not when it ended.
                            final String sqlStartDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());

                            // oneFix() asks SmartLocation for a single update; the callback below
                            // and the timeout runnable race to handle the outcome.
                            SmartLocation.with(mContext).location().config(NAVIGATION).oneFix()
                                    .start(location -> {
                                                // Only the first callback before the timeout shows a
                                                // result; the progress dialog is dismissed just
                                                // before the success dialog so the two never
                                                // overlap.
                                                if (!mIsLocationFound[0]) {
                                                    dismissProgressDialog(mProgressDialog);
                                                    // finishVis true takes the start path
                                                    // (gpsMessageBoxSuccess), false the finish path
                                                    // (gpsMessageSuccessFinishVisit).
                                                    if (finishVis) {
                                                        gpsMessageBoxSuccess(location, gpsType, sqlStartDate);
                                                    } else {
                                                        gpsMessageSuccessFinishVisit(location, gpsType, sqlStartDate);
                                                    }
                                                }
                                                // Set whether or not the guard passed, so after any
                                                // callback the timeout runnable finds true and does
                                                // nothing.
                                                mIsLocationFound[0] = true;
                                            }

                                    );
                            // new Handler() with no argument binds to the calling thread's looper,
                            // which is why runGPSChecking must run on the main thread; 60000 ms
                            // gives the 60 s window.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    boolean isLocationFound = mIsLocationFound[0];
                                    if (!isLocationFound) {
                                        mIsLocationFound[0] = true;
                                        // Stopping SmartLocation here ends the pending request;
                                        // the flag set just before already keeps a late callback
                                        // from showing a success dialog.
                                        SmartLocation.with(mContext).location().stop();
                                        Log.i("ContentValues", "No location found in the meantime");

                                        dismissProgressDialog(mProgressDialog);
                                        // finishVis is inverted into finVis: true gives 0 (start
                                        // path) and false gives 1 (finish path), the encoding
                                        // showTimeoutsAlert and the GPS log use.
                                        showTimeoutsAlert(mContext, gpsType, finishVis ? 0 : 1, sqlStartDate);
                                    }
                                }
                            }, 60000);
                        } else {
                            dismissProgressDialog(mProgressDialog);
                            GPSHelper.showAirplaneModeWarning(mContext);
                        }
                    } else {
                        dismissProgressDialog(mProgressDialog);

                        showSettingsAlert(mContext);
                    }
                } catch (Exception ex) {
                    // An exception counts as a failed attempt through gpsMessageBoxFail and is
                    // reported. Only if that handling throws too does the user get the location
                    // settings alert.
                    try {
                        gpsMessageBoxFail(finishVis);
                        ErrorHandler.catchError("Exception in GPS step", ex);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        dismissProgressDialog(mProgressDialog);

                        showSettingsAlert(mContext);
                    }
                }
                break;

            case 1: // LocationTracker listener
                try {
                    // checkGpsStatus applies the same test as the inline checks in the other
                    // branches.
                    boolean isLocationProviderAvailable = checkGpsStatus(mContext);
                    if (isLocationProviderAvailable) {
                        boolean isAirplaneModeOn = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                        if (!isAirplaneModeOn) {
                            // Same one-element flag as gpsType 2, but no timer: this branch ends
                            // only through onLocationFound or onProviderError.
                            final boolean[] mIsLocationFound = {false};
                            final String sqlStartDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());

                            final LocationTracker tracker = new LocationTracker();
                            tracker.addListener(new LocationTracker.Listener() {
                                @Override
                                public void onLocationFound(Location location) {
                                    // The first reading shows the result; later readings only set
                                    // the flag again and call stopListening, which stops further
                                    // updates.
                                    if (!mIsLocationFound[0]) {
                                        dismissProgressDialog(mProgressDialog);
                                        if (finishVis) {
                                            gpsMessageBoxSuccess(location, gpsType, sqlStartDate);
                                        } else {
                                            gpsMessageSuccessFinishVisit(location, gpsType, sqlStartDate);
                                        }
                                    }
                                    mIsLocationFound[0] = true;
                                    tracker.stopListening(true);
                                }

                                @Override
                                public void onProviderError(ProviderError providerError) {
                                    // A provider error is handled like a timeout: it counts toward
                                    // the attempt limit through showTimeoutsAlert, with the same
                                    // finVis encoding.
                                    dismissProgressDialog(mProgressDialog);
                                    showTimeoutsAlert(mContext, gpsType, finishVis ? 0 : 1, sqlStartDate);
                                }
                            });
                            // Listening starts only after the listener is attached, so the first
                            // reading cannot be missed.
                            tracker.startListening(mContext);
                        } else {
                            dismissProgressDialog(mProgressDialog);
                            GPSHelper.showAirplaneModeWarning(mContext);
                        }
                    } else {
                        dismissProgressDialog(mProgressDialog);
                        showSettingsAlert(mContext);
                    }
                } catch (Exception ex) {
                    try {
                        gpsMessageBoxFail(finishVis);
                        ErrorHandler.catchError("Exception in GPS step", ex);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        dismissProgressDialog(mProgressDialog);

                        GPSHelper.showSettingsAlert(mContext);
                    }
                }


                break;

            default:
                break;

        }

    }

    /**
     * True only when location services are enabled and SmartLocation reports at least one usable
     * provider; used by gpsType 1 and open to callers elsewhere.
     */
    public static boolean checkGpsStatus(Context context) {
        return SmartLocation.with(context).location().state().locationServicesEnabled() && SmartLocation.with(context).location().state().isAnyProviderAvailable();
    }


    /**
     * Builds, shows and styles the waiting dialog. It is not cancelable, so it closes only when
     * dismissProgressDialog is called.
     */
    private static SpotsDialog displayProgressDialog(Context context) {
        final SpotsDialog mProgressDialog = new SpotsDialog(context, context.getString(R.string.gps_getting));
        mProgressDialog.setMessage(context.getString(R.string.gps_getting));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Looked up after show(), when the dialog's views exist; if the layout has no R.id.title
        // view the styling below is skipped.
        TextView progressDialogText = (TextView) mProgressDialog.findViewById(R.id.title);

        if (progressDialogText != null) {
            progressDialogText.setTextColor(Color.parseColor("#90000000"));
            progressDialogText.setTextSize(20.0f);
            progressDialogText.setPadding(25, 23, 20, 10);
            // MATCH_PARENT width with CENTER gravity centres the title text across the whole
            // dialog.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            progressDialogText.setLayoutParams(layoutParams);
            progressDialogText.setGravity(Gravity.CENTER);
        }
        return mProgressDialog;
    }

    /**
     * Accepts null and already closed dialogs, and swallows errors from dismiss(), so every branch
     * of runGPSChecking can call it unconditionally.
     */
    private static void dismissProgressDialog(SpotsDialog mProgressDialog) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Only opens the system location settings; nothing here starts a new GPS attempt after the
     * user returns.
     */
    public static void showSettingsAlert(final Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.settings_gps);
        builder.setMessage(R.string.settings_gps_go);
        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivity(intent);
                });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Starting the airplane mode settings screen is wrapped in try because a device may not handle
     * that intent; the failure is only printed.
     */
    public static void showAirplaneModeWarning(final Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.need_off_airpl);
        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> {
                    try {
                        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                        mContext.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Reports that no position arrived. finVis 0 means the start path and 1 the finish path. The
     * timeout is logged first when GPS logging is on, then the dialog decides what the OK button
     * does.
     */
    private static void showTimeoutsAlert(final Context mContext, int gps_type, final int finVis, String sqlStartDate) {
        try {
            if (LocalSettings.isEnableGPSLog()) {
                GPSLog.insertTimeoutLocationLog(gps_type, finVis, sqlStartDate);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.attention);
            builder.setMessage(R.string.cant_get_coord);
            builder.setPositiveButton(R.string.ok,
                    (dialog, id) -> {

                        // The attempt is counted only when OK is pressed; Cancel closes the dialog
                        // without counting.
                        RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();

                        // Example with a limit of 3: gps_attempts 2 becomes 3 after OK, reaches
                        // the limit and takes this branch; from 1 it becomes 2 and the
                        // remaining-attempts toast runs instead.
                        if (RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {

                            // On the start path the visit start time is updated; the step is
                            // marked done unless a failed check should cancel the visit.
                            if (finVis != 1) {
                                Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                            }
                            if (!LocalSettings.isCancelVisitOnFail()) {
                                RenbevioContext.getInstance().setCurrentStepDone();
                            }

                            // On the finish path, running out of attempts closes the visit anyway,
                            // in the same order finishVisitFromDialog uses, without finish
                            // coordinates.
                            if (finVis == 1) {
                                RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

                                if (LocalSettings.isEnableTimers()) {
                                    StartActivityViewModelHolder.cancelVisitTimers();
                                }

                                Visits.saveFinishVisitCoordinatesToDatabase(RenbevioContext.getInstance().getCurrentVisit());

                                if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                                    SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                                }

                                // Stage 8 is marked not done and its steps reset before
                                // moveToRouteStage, so the route screen and panel shown next start
                                // from a fresh stage.
                                Stages.markStageNotDone(8);
                                Steps.resetStepsByStage(8);
                                RenbevioContext.getInstance().moveToRouteStage();

                                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                                RenbevioContext.getInstance().setPanelByStage();
                                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

                                // Background sync runs only when it is enabled and Connectivity
                                // reports a fast connection; the backup is independent of the
                                // network.
                                if (LocalSettings.isEnableSynchronizeInBackground() && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                    new SendUserDataBackground().sendData();
                                }

                                if (LocalSettings.isEnableBackupData()) {
                                    new BackupRuntime().createBackup();
                                }
                            }
                        } else {
                            try {
                                // Remaining attempts shown as max - attempts + 1; with a limit of
                                // 3 and gps_attempts 2 the toast shows 2.
                                Toast.makeText(RenbevioContext.getInstance().getContext(), mContext.getString(R.string.get_attemts) + String.valueOf((LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts) + 1), Toast.LENGTH_LONG).show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
            builder.show();

        } catch (Exception ex) {
            // Any exception, including from the GPS log insert, is printed and no dialog appears.
            ex.printStackTrace();
        }

    }

    /**
     * Start-path handler: rejects mock locations, measures the distance to the current point of
     * sale, stores start coordinates, decides whether the GPS step is done, and shows the result
     * dialog.
     */
    private static void gpsMessageBoxSuccess(final Location location, final int gps_type, String sqlStartDate) {
        try {
            // A mock location only shows a toast; nothing is stored, no attempt is counted and no
            // dialog follows. If the mock check itself throws, processing continues as for a real
            // position.
            if (location.isFromMockProvider()) {
                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // A null point of sale throws here and the outer catch prints it, so no result dialog
            // is shown.
            PointsOfSale p = RenbevioContext.getInstance().getCurrentPointOfSale();
            // A point without coordinates is measured from 0,0; the point itself keeps its nulls.
            LatLng pointofsale_coord = new LatLng(p.getLatitude() == null ? 0.0 : p.getLatitude(), p.getLongitude() == null ? 0.0 : p.getLongitude());

            // dist is in kilometres, as its use shows: it is shown as km at 1 or more, and
            // otherwise multiplied by 1000 and compared with the radius in metres.
            double dist = GeoTools.getDistance(location.getLatitude(), location.getLongitude(), pointofsale_coord.latitude, pointofsale_coord.longitude);

            // nodone becomes 1 only when the step is completed at stage code 8 because the
            // position is in range or the attempts are used up; it later controls the coordinates
            // button.
            int nodone = 0;

            String title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);
            String message = "";
            // Example: dist 2.5 uses the km text with 2.5; dist 0.25 uses the metres text with
            // 250.
            if (dist >= 1) {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km), dist);
            } else {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), dist * 1000);
            }

            if (LocalSettings.isEnableGPSLog()) {
                // The 0 marks a start-path log entry, as finVis 0 does for timeouts; the finish
                // path logs 1.
                GPSLog.insertFindLocationLog(dist, location, gps_type, 0, sqlStartDate);
            }

            // A position with a zero latitude or longitude is not stored as the visit start.
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());

                // Example: radius 200 and dist 0.15 give 150 m, at most 200, so the visit is
                // marked as GPS matched.
                if (dist * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                    RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                }

                Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());

            }

            // With both the distance check and cancel-on-fail off, the step completes whatever the
            // distance.
            if (!LocalSettings.isEnableDistanceGPScheck() && !LocalSettings.isCancelVisitOnFail()) {

                nodone = 0;

                Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                RenbevioContext.getInstance().setCurrentStepDone();

            } else {

                message += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));

                // The distance rules apply only when the current step code is 8; at any other step
                // the GPS step completes without them.
                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    // With cancel-on-fail on and the position at or beyond the radius, the
                    // blocking in-range dialog replaces the result dialog; the return skips the
                    // dialog built below.
                    if (RenbevioContext.getInstance().getCurrentVisit() != null && LocalSettings.isCancelVisitOnFail() && (dist * 1000 >= LocalSettings.getDistanceRadiusCheck())) {

                        showNeedINRange(RenbevioContext.getInstance().getContext(), title, message);
                        nodone = 0;
                        return;

                    } else if ((dist * 1000 <= LocalSettings.getDistanceRadiusCheck()) || (RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck())) {

                        // The step completes when the position is within the radius or when
                        // gps_attempts has reached the limit, so a user out of range still gets
                        // through after the last attempt.
                        nodone = 1;

                        Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                        RenbevioContext.getInstance().setCurrentStepDone();

                    } else {

                        // Out of range with attempts left: the attempt is counted, the step stays
                        // open and the toast shows how many tries remain, using the max - attempts
                        // + 1 formula.
                        RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();

                        try {
                            ((Activity) RenbevioContext.getInstance().getContext()).runOnUiThread(() -> {
                                try {
                                    Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String.valueOf((LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts) + 1), Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        nodone = 0;
                    }
                } else {

                    Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                    RenbevioContext.getInstance().setCurrentStepDone();
                    nodone = 0;

                }

            }

            // Continue re-saves the position, the neutral button offers to report corrected
            // point-of-sale coordinates, and the negative button opens the map.
            CustomDialog.CustomDialogButton[] btns = new CustomDialog.CustomDialogButton[]{

                    new CustomDialog.CustomDialogButton(Dialog.BUTTON_POSITIVE, RenbevioContext.getInstance().getContext().getString(R.string.contin), (dialog, which) -> {

                        // Only at step code 8 does Continue write the start coordinates and
                        // matched flag again; a failure there shows the GPS warning dialog.
                        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                            try {
                                RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                                RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());

                                if (dist * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                                    RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                                }

                                Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                            } catch (Exception ex) {
                                CustomDialog.show(RenbevioContext.getInstance().getContext(),
                                        RenbevioContext.getInstance().getContext().getResources().getString(R.string.gps_warning),
                                        RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_cant_gps));
                            }
                        }

                    }),
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEUTRAL, RenbevioContext.getInstance().getContext().getString(R.string.add_feedb_coord), (dialog, which) -> {
                        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                            showSendFixTTCoordinatesDialog(location, dist, false);
                        }
                    }),
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, RenbevioContext.getInstance().getContext().getResources().getString(R.string.gps_show_on_map), (dialog, which) -> {

                        try {
                            Intent iMap = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                            // The point of sale and the device location go to MapsActivity as
                            // extras, with the whole-route view switched off.
                            iMap.putExtra(MapsActivity.POS_ID, p);
                            iMap.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, false);
                            iMap.putExtra(MapsActivity.SELF_LOCATION, location);
                            RenbevioContext.getInstance().getContext().startActivity(iMap);

                        } catch (Exception ex) {
                            CustomDialog.show(RenbevioContext.getInstance().getContext(),
                                    RenbevioContext.getInstance().getContext().getResources().getString(R.string.title_client),
                                    RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_exceptionShowMap));
                        }

                    })
            };

            // Styling follows show() because the message view and buttons exist only after the
            // dialog is shown; outside touches do not close it.
            AlertDialog alert = CustomDialog.getMessageBox(RenbevioContext.getInstance().getContext(), title, message, btns);
            alert.setCanceledOnTouchOutside(false);
            alert.show();
            TextView textView = alert.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90000000"));
            alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#90e73366"));

            // Example: radius 200, dist 0.5 (500 m) and attempts used up give nodone 1, so the
            // report-coordinates button is shown; an in-range position or an unfinished step hides
            // it.
            if (dist * 1000 > LocalSettings.getDistanceRadiusCheck() && nodone != 0) {
                alert.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
            } else {
                alert.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Blocking dialog for a fix outside the radius with cancel-on-fail on. The positive button
     * only closes it. The negative one calls deleteInfoByVisit, which needs the RenbevioContext
     * context to be a StartActivity.
     */
    private static void showNeedINRange(Context cnx, String title, String message) {
        try {
            CustomDialog.CustomDialogButton[] btns = new CustomDialog.CustomDialogButton[]{
                    new CustomDialog.CustomDialogButton(Dialog.BUTTON_POSITIVE, cnx.getString(R.string.gps_cancel), (dialog, which) -> {
                    }),
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, cnx.getString(R.string.gps_fin_vis), (dialog, which) -> {

                        try {
                            ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }),
            };

            AlertDialog alertDialog = CustomDialog.getMessageBox(cnx, title, message, btns);

            alertDialog.setCanceledOnTouchOutside(false);
            // Not cancelable by Back or outside touch, so the user must choose between closing the
            // dialog and the deleteInfoByVisit button.
            alertDialog.setCancelable(false);
            alertDialog.show();

            TextView textView = alertDialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finish-path counterpart of showNeedINRange. Its negative button asks for two confirmations
     * before deleteInfoByVisit; like showNeedINRange, it needs RenbevioContext's context to be a
     * StartActivity.
     */
    private static void showNeedINRangeFinishVis(Context cnx, String title, String message) {
        try {
            CustomDialog.CustomDialogButton[] btns = new CustomDialog.CustomDialogButton[]{
                    new CustomDialog.CustomDialogButton(Dialog.BUTTON_POSITIVE, cnx.getString(R.string.gps_cancel), (dialog, which) -> {
                    }),
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, cnx.getString(R.string.cancel_ws), (dialog, which) -> {

                        try {

                            // Both confirmation dialogs are not cancelable, and setContent is
                            // applied to the dialog returned by show(); answering No at either
                            // level only dismisses that level.
                            new MaterialDialog.Builder(cnx)
                                    .title(R.string.cancel_ws2)
                                    .positiveText(cnx.getString(R.string.dialog_base_yes))
                                    .negativeText(cnx.getString(R.string.dialog_base_no))
                                    .onPositive(
                                            (dialog1, which1) -> {
                                                new MaterialDialog.Builder(cnx)
                                                        .title(R.string.cancel_ws3)
                                                        .positiveText(cnx.getString(R.string.dialog_base_yes))
                                                        .negativeText(cnx.getString(R.string.dialog_base_no))
                                                        .onPositive((dialog2, which2) -> {
                                                            // Computed before deleteInfoByVisit runs, so the
                                                            // check does not depend on what that call changes; a
                                                            // visit whose visitTypeIds contain 1000 then opens
                                                            // FieldEducationActivity.
                                                            boolean isEducationVisit = Visits.getActiveVisit().visitTypeIds.contains(1000);

                                                            ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();

                                                            if (isEducationVisit) {
                                                                Context context = RenbevioContext.getInstance().getContext();
                                                                context.startActivity(new Intent(context, FieldEducationActivity.class));
                                                            }
                                                        })
                                                        .onNegative((dialog2, which2) -> dialog2.dismiss())
                                                        .cancelable(false)
                                                        .show()
                                                        .setContent(cnx.getString(R.string.interapt_work_add_question_message));
                                            })
                                    .onNegative((dialog1, which1) -> dialog1.dismiss())
                                    .cancelable(false)
                                    .show()
                                    .setContent(cnx.getString(R.string.interapt_work_add_question_message));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }),
            };

            AlertDialog alertDialog = CustomDialog.getMessageBox(cnx, title, message, btns);

            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();

            TextView textView = alertDialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Finish-path handler: rejects mock locations, stores finish coordinates, applies the radius
     * and attempt limit, and on success builds a visit summary whose OK button closes the visit.
     */
    private static void gpsMessageSuccessFinishVisit(final Location location, int gps_type, String sqlStartDate) {

        try {
            if (location.isFromMockProvider()) {
                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Returns without a dialog when the activity is finishing, since showing one on it
            // would fail.
            if (((Activity) (RenbevioContext.getInstance().getContext())).isFinishing()) {
                return;
            }

            PointsOfSale p = RenbevioContext.getInstance().getCurrentPointOfSale();

            // Unlike the start path, missing point-of-sale coordinates are written as 0.0 into the
            // PointsOfSale object itself, so later readers of that object see 0.0 instead of null.
            if (p.getLatitude() == null) {
                p.setLatitude(0.0);
            }

            if (p.getLongitude() == null) {
                p.setLongitude(0.0);
            }

            LatLng pointofsale_coord = new LatLng(p.getLatitude(), p.getLongitude());

            double dist = GeoTools.getDistance(location.getLatitude(), location.getLongitude(), pointofsale_coord.latitude, pointofsale_coord.longitude);

            String title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);

            String message = "";
            if (dist >= 1) {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km), dist);
            } else {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), dist * 1000);
            }

            if (LocalSettings.isEnableGPSLog()) {
                GPSLog.insertFindLocationLog(dist, location, gps_type, 1, sqlStartDate);
            }


            // Finish coordinates are saved before the range check, so they are kept even when the
            // checks below block the visit from closing.
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {

                RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(location.getLongitude());

                Visits.saveFinishVisitCoordinatesToDatabase(RenbevioContext.getInstance().getCurrentVisit());

            }

            // canBreak true means this position does not close the visit; finishOk is its negation
            // and is what the OK button checks.
            boolean canBreak = false;
            // Cancel-on-fail with the position at or beyond the radius shows the blocking finish
            // dialog and returns before any summary is built.
            if (RenbevioContext.getInstance().getCurrentVisit() != null && LocalSettings.isCancelVisitOnFail() && (dist * 1000 >= LocalSettings.getDistanceRadiusCheck())) {


                message += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));

                showNeedINRangeFinishVis(RenbevioContext.getInstance().getContext(), title, message);

                return;
            }

            // Out of range with finish attempts left: gps_attempts_finish_vis is counted
            // separately from the start counter. With a limit of 3 and a count of 0 it becomes 1
            // and the toast shows 3.
            if (!canBreak)
                if (!((dist * 1000 <= LocalSettings.getDistanceRadiusCheck())) && RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis < LocalSettings.getGPSMaxAttemptsCheck()) {
                    RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts_finish_vis();
                    if (LocalSettings.isEnableDistanceGPScheck()) {
                        message += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                    }

                    try {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String.valueOf((LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis) + 1), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    canBreak = true;
                }


            // When the visit may close, the distance message is replaced by a summary of duration,
            // start and end times, and start and finish distances.
            if (!canBreak) {
                String period = "";
                try {
                    // Duration is end minus begin in milliseconds, shown as HH:mm:ss; for example
                    // 5025000 ms gives 01:23:45. A parse failure leaves period empty.
                    Calendar startTime = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getBegDate());
                    Calendar endTime = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getEndDate());
                    long dateDifference = endTime.getTimeInMillis() - startTime.getTimeInMillis();

                    period = RenbevioContext.getInstance().getContext().getString(R.string.visit_time_len) + " " + DurationFormatUtils.formatDuration(dateDifference, "HH:mm:ss");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                title = RenbevioContext.getInstance().getContext().getString(R.string.visit_end);
                String info = "";

                try {
                    String distStart = "";
                    // The start distance line appears only when the visit has start coordinates;
                    // without them, info stays empty.
                    if (RenbevioContext.getInstance().getCurrentVisit().getStart_latitude() != null && RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() != null) {
                        Double distStartF = GeoTools.getDistance(RenbevioContext.getInstance().getCurrentVisit().getStart_latitude(), RenbevioContext.getInstance().getCurrentVisit().getStart_longitude(), pointofsale_coord.latitude, pointofsale_coord.longitude);
                        DecimalFormat df = new DecimalFormat("#,###,###");
                        // Distance rounded to whole metres and grouped with DecimalFormat's locale
                        // separator; commas become spaces, so 1.2345 km gives 1235 and "1 235"
                        // where the separator is a comma.
                        distStart = RenbevioContext.getInstance().getContext().getString(R.string.dist_to_tt) + " " + df.format(Math.round(distStartF * 1000)).replaceAll(",", " ") + " " + RenbevioContext.getInstance().getContext().getString(R.string.gps_meters);

                        info = System.getProperty("line.separator") + System.getProperty("line.separator") + "\u2022 " + distStart;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {

                    String startTime = "";
                    String endTime = "";
                    try {
                        // Keeps the text after the last space of each date string; with no space,
                        // lastIndexOf gives -1 and the whole string is used.
                        startTime = RenbevioContext.getInstance().getCurrentVisit().getBegDate().substring(RenbevioContext.getInstance().getCurrentVisit().getBegDate().lastIndexOf(" ") + 1);
                        endTime = RenbevioContext.getInstance().getCurrentVisit().getEndDate().substring(RenbevioContext.getInstance().getCurrentVisit().getEndDate().lastIndexOf(" ") + 1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        DecimalFormat df = new DecimalFormat("#,###,###");
                        String distEnd = RenbevioContext.getInstance().getContext().getString(R.string.dist_to_end_visit) + " " + df.format(Math.round(dist * 1000)).replaceAll(",", " ") + " " + RenbevioContext.getInstance().getContext().getString(R.string.gps_meters);
                        String endInfo = System.getProperty("line.separator") + System.getProperty("line.separator") + "\u2022 " + distEnd;

                        // The summary replaces the earlier message entirely, so the radius and
                        // distance text built above is not shown on this path.
                        message = System.getProperty("line.separator") + "\u2022 " + period + " " + RenbevioContext.getInstance().getContext().getString(R.string.visit_start_time) + " " + startTime + " " + RenbevioContext.getInstance().getContext().getString(R.string.visit_end_time) + " " + endTime + ")";
                        message = message + info + endInfo;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            final boolean finishOk = !canBreak;

            // The negative button labelled OK closes the visit only when finishOk; the positive
            // button reports corrected point-of-sale coordinates at step code 8.
            CustomDialog.CustomDialogButton[] btns = new CustomDialog.CustomDialogButton[]{

                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, "OK", (dialog, which) -> {

                        if (finishOk) {
                            finishVisitFromDialog(location);
                        }

                    }),
                    new CustomDialog.CustomDialogButton(Dialog.BUTTON_POSITIVE, RenbevioContext.getInstance().getContext().getString(R.string.add_feedb_coord), (dialog, which) -> {

                        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                            showSendFixTTCoordinatesDialog(location, dist, true);
                        }

                    })};


            AlertDialog alert = CustomDialog.getMessageBox(RenbevioContext.getInstance().getContext(), title, message, btns);
            alert.setCanceledOnTouchOutside(false);
            alert.show();

            // The coordinates button starts hidden and is shown only when the visit may close, the
            // position is at or beyond the radius, and the distance check is on.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);

            if (finishOk && dist * 1000 >= LocalSettings.getDistanceRadiusCheck() && LocalSettings.isEnableDistanceGPScheck()) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90e73366"));
            }

            TextView textView = alert.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }

            // This colour applies whether or not the button is visible; the stronger colour marks
            // a closable visit.
            if (finishOk) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#e73366"));
            } else {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes the current visit and returns to the route stage. Called by the finish summary's OK
     * button and by the coordinates dialog on the finish path.
     */
    public static void finishVisitFromDialog(Location location) {
        try {
            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

            if (LocalSettings.isEnableTimers()) {
                StartActivityViewModelHolder.cancelVisitTimers();
            }

            // Finish coordinates are stored only when neither latitude nor longitude is zero; the
            // point is marked visited either way.
            if (location.getLatitude() != 0 && location.getLongitude() != 0) {

                RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(location.getLongitude());

                Visits.saveFinishVisitCoordinatesToDatabase(RenbevioContext.getInstance().getCurrentVisit());
            }

            if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
            }

            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

            if (LocalSettings.isEnableTimers()) {
                StartActivityViewModelHolder.cancelVisitTimers();
            }

            // As in showTimeoutsAlert, stage 8 is reset before moveToRouteStage and before the
            // route fragment and panel are refreshed.
            Stages.markStageNotDone(8);
            Steps.resetStepsByStage(8);
            RenbevioContext.getInstance().moveToRouteStage();

            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
            RenbevioContext.getInstance().setPanelByStage();
            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

            // Sync and backup follow the same settings checks as the timeout path; any exception
            // in this method goes to ErrorHandler instead of being printed.
            if (LocalSettings.isEnableSynchronizeInBackground() && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                new SendUserDataBackground().sendData();
            }

            if (LocalSettings.isEnableBackupData()) {
                new BackupRuntime().createBackup();
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Handles an exception during the GPS step. The limit check runs before the increment: with a
     * limit of 3, gps_attempts 3 marks the step done and sets finish, then becomes 4; at 2 it only
     * becomes 3.
     */
    private static void gpsMessageBoxFail(final boolean finishVisit) {

        boolean finish = false;
        // With no current visit, nothing is counted and finish stays false, so the dialog only
        // shows OK.
        if (RenbevioContext.getInstance().getCurrentVisit() != null) {
            if (RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {
                RenbevioContext.getInstance().setCurrentStepDone();
                finish = true;
            }

            RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();
        }

        try {
            String title = "";
            String message = "";
            String button = "";

            title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_fail);
            message = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_fail_message);
            // The button reads finish_visit_mess only when the limit was reached and finishVisit
            // is false; otherwise it reads OK and only closes the dialog.
            button = ((finish && !finishVisit) ? RenbevioContext.getInstance().getContext().getResources().getString(R.string.finish_visit_mess) : "OK");

            final boolean finishOk = finish;
            CustomDialog.CustomDialogButton[] btns = new CustomDialog.CustomDialogButton[]{
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE, button, (dialog, which) -> {

                        // Only with the limit reached and finishVisit false does the button close
                        // the visit, using the same steps as finishVisitFromDialog but without
                        // coordinates.
                        if (finishOk) {
                            if (!finishVisit) {
                                try {
                                    RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

                                    if (LocalSettings.isEnableTimers()) {
                                        StartActivityViewModelHolder.cancelVisitTimers();
                                    }

                                    if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                                        SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                                    }

                                    Visits.saveFinishVisitCoordinatesToDatabase(RenbevioContext.getInstance().getCurrentVisit());

                                    RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

                                    if (LocalSettings.isEnableTimers()) {
                                        StartActivityViewModelHolder.cancelVisitTimers();
                                    }

                                    Stages.markStageNotDone(8);
                                    Steps.resetStepsByStage(8);
                                    RenbevioContext.getInstance().moveToRouteStage();

                                    RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                    RenbevioContext.getInstance().setPanelByStage();
                                    Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

                                    if (LocalSettings.isEnableSynchronizeInBackground() && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                        new SendUserDataBackground().sendData();
                                    }

                                    if (LocalSettings.isEnableBackupData()) {
                                        new BackupRuntime().createBackup();
                                    }


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                    })};


            AlertDialog alert = CustomDialog.getMessageBox(RenbevioContext.getInstance().getContext(), title, message, btns);
            alert.setCanceledOnTouchOutside(false);

            // The message view and button are looked up before show(), when they may not exist
            // yet, hence the null checks; the styling may not be applied.
            TextView textView = alert.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            if (alert.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            }

            alert.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the user report the current position as the point of sale's coordinates.
     * autoDismiss(false) means each button handler must dismiss the dialog itself.
     */
    public static void showSendFixTTCoordinatesDialog(Location location, Double dist, boolean isFinishVisit) {

        // The content lists the point-of-sale street address and the device latitude and
        // longitude, not the stored point-of-sale coordinates.
        String content = App.getApp().getString(R.string.fix_coordinates_dialog_title) + " " + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() + "\n" +
                App.getApp().getString(R.string.fix_coordinates_dialog_title_lat) + " " + location.getLatitude() + "\n" +
                App.getApp().getString(R.string.fix_coordinates_dialog_title_lon) + " " + location.getLongitude();

        new MaterialDialog
                .Builder(App.getCurrentActivity())
                .title(App.getApp().getResources().getString(R.string.add_feedb_coord))
                .content(content)
                .positiveText(App.getApp().getResources().getString(R.string.send))
                .negativeText(App.getApp().getResources().getString(R.string.cancel))
                .cancelable(false)
                .autoDismiss(false)
                .onNegative((dialog, action) -> {
                    dialog.dismiss();

                })
                .onPositive((dialog, action) -> {

                    // The matched flag uses the distance to the old point-of-sale coordinates, the
                    // same radius rule as the result dialogs.
                    if (dist * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                        RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                    }

                    Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());

                    // Runs after setVisitCoordinates and is keyed by the visit id rather than by
                    // the point of sale.
                    Visits.updateSalePointCoordinates(RenbevioContext.getInstance().getCurrentVisit().getId());

                    Toast.makeText(App.getCurrentActivity(), App.getApp().getString(R.string.fix_coordinates_dialog_finish), Toast.LENGTH_LONG).show();

                    // On the finish path the visit is closed at once. On the start path the start
                    // coordinates are set on the in-memory visit after the save above has already
                    // run.
                    if (isFinishVisit) {
                        GPSHelper.finishVisitFromDialog(location);
                    } else {
                        RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                        RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                    }

                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Measures download speed from NETWORK_SPEED_CHECK_URL and records it on the current visit.
     * The work starts on a single-thread executor, and the result is posted back to the main
     * looper so the Visits calls run there.
     */
    public static void checkIsOnline(boolean finishVisit) {

        try {
            ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            mExecutorService.execute(() -> {
                try {
                    // Only the connect timeout is set, to 5 seconds; reading the body uses
                    // OkHttp's default read timeout.
                    OkHttpClient client = new OkHttpClient()
                            .newBuilder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(NETWORK_SPEED_CHECK_URL)
                            .build();

                    // Timing starts before the call is queued, so connection setup counts toward
                    // the measured duration and lowers the speed.
                    final long startTime = System.currentTimeMillis();

                    FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure records speed 0.0, which setInternetOnGPSStatus
                            // treats as offline.
                            handler.post(() -> setInternetOnGPSStatus(finishVisit, 0.0));
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A non-successful response posts nothing, so no internet status is
                            // recorded for that attempt.
                            if (response != null && response.isSuccessful()) {
                                InputStream input = response.body().byteStream();

                                BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
                                byte[] buffer = new byte[1024];
                                long bytesDownloaded = 0;
                                int count = 0;
                                // The body is read to the end only to count bytes; the data is
                                // dropped.
                                while ((count = bufferedInputStream.read(buffer)) != -1) {
                                    bytesDownloaded += count;
                                }
                                final long endTime = System.currentTimeMillis();

                                // Kilobytes per second: 2097152 bytes (2048 KB) read in 4000 ms
                                // gives 2048 / 4.0 = 512.0.
                                final double speed = (bytesDownloaded / 1024.0) / ((endTime - startTime) / 1000.0);

                                // Rounded to two decimals, half up, so 123.456 is stored as
                                // 123.46.
                                final double finalSpeed = new BigDecimal(speed).setScale(2, RoundingMode.HALF_UP).doubleValue();

                                if (input != null) {
                                    input.close();
                                }
                                bufferedInputStream.close();
                                response.close();

                                handler.post(() -> setInternetOnGPSStatus(finishVisit, finalSpeed));
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Online means a speed above zero. finishVisit true writes to the GPS-step status, false to
     * the end-of-visit status, both on the current visit.
     */
    private static void setInternetOnGPSStatus(boolean finishVisit, double speed) {
        boolean isOnline = false;

        if (speed > 0) {
            isOnline = true;
        }

        if (finishVisit) {
            Visits.setStatusInternetOnGpsStep(RenbevioContext.getInstance().getCurrentVisit(), isOnline, speed);
        } else {
            Visits.setStatusInternetOnEndGpsVisit(RenbevioContext.getInstance().getCurrentVisit(), isOnline, speed);
        }
    }
}

/*
 * Shows a map screen that gets the device position from both a fused location client and a
 * LocationTracker, then lets the user check it against the current point of sale held by
 * RenbevioContext. onMapReady checks permissions and calls initLocation. Every position from
 * either source goes to locationFound, which keeps the latest Location and frames the map once.
 * Tapping the progress button runs gpsMessageBoxSuccess or gpsMessageSuccessFinishVisit, chosen by
 * the finishVisit intent extra. Both compare the distance with a configured radius and attempt
 * limit, store coordinates on the current visit and set allAttemptsPassed, which later dialog
 * buttons read to decide whether to close the screen, finish the visit or offer coordinate
 * feedback.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivityViewModelHolder;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.FieldEducationVisitedDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.FieldEducationVisitedEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FieldEducationActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FragmentEducationRoute;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.gps.GeoTools;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.GPS;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import renbevio.app.com.renbevio.main.utils.language.LangSetter;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.ProviderError;

import java.text.DecimalFormat;
import java.util.Calendar;

import kotlin.Lazy;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.koin.java.KoinJavaComponent;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate hands the map back to onMapReady,
 * where permission checks and location startup begin.
 */
public class GPSActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Assigned in onMapReady before any location source is started, so locationFound and
     * onRequestPermissionsResult run only after it has been set.
     */
    private GoogleMap mMap;
    /**
     * Becomes true after the first non-null position, so the marker and camera work in
     * locationFound happen once while later positions still replace currentLocationFromListener.
     */
    private boolean isFindLocationFinish = false;
    private boolean allAttemptsPassed = false; // set once the distance check or all GPS attempts have passed
    /**
     * Holds the user's first position and, when present, the point-of-sale marker; it is never
     * cleared, and because locationFound adds to it only once, the bounds span at most those two
     * points.
     */
    private final LatLngBounds.Builder builder = new LatLngBounds.Builder();

    /**
     * Second location source next to the fused client; created in initLocation and stopped either
     * in onDestroy or when it reports a provider error.
     */
    private LocationTracker tracker;
    private LinearLayout tvGuideModeIndicator;
    /**
     * Copied from the finishVisit intent extra, false when absent; it picks which check the button
     * runs and is passed into GPS log entries.
     */
    private boolean finishVis;
    /**
     * Timestamp captured in onMapReady; each GPSLog call in this screen passes it as the start of
     * the location search.
     */
    private String sqlStartDate;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Latest position from either source; the button does nothing beyond its preliminary checks
     * until this is non-null, and both check methods use whichever position arrived last.
     */
    private Location currentLocationFromListener;
    /**
     * Shows progress until the first position arrives, when locationFound sets it to 100.
     */
    private ActionProcessButton actionProcessLocationButton;
    private SharedStorageKt sharedStorage;
    private SupportMapFragment mapFragment;

    /**
     * Request code for the runtime permission prompt; as a final int set from a constant it can
     * label the case in onRequestPermissionsResult.
     */
    private final int locationRequestCode = 1000;
    private Lazy<FieldEducationVisitDao> fieldEducationVisitDao = KoinJavaComponent.inject(FieldEducationVisitDao.class);
    /**
     * Kotlin Lazy supplied by Koin: the DAO is resolved on the first getValue() call, which in
     * this class happens inside finishVisitFromDialog.
     */
    private Lazy<FieldEducationVisitedDao> fieldEducationVisitedDao = KoinJavaComponent.inject(FieldEducationVisitedDao.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The locale is applied before setContentView so the inflated layout and later
            // getString calls use the selected language.
            LangSetter.setLocale(this);
            setContentView(R.layout.activity_gps);
            Button btnPreferences = (Button) findViewById(R.id.buttonAthorMet);
            tvGuideModeIndicator = findViewById(R.id.llGuideModeIndicator);
            sharedStorage = new SharedStorageKt(App.getApp());
            actionProcessLocationButton = findViewById(R.id.ok);
            if (getIntent() != null) {
                finishVis = getIntent().getBooleanExtra("finishVisit", false);
            }

            actionProcessLocationButton.setMode(ActionProcessButton.Mode.ENDLESS);
            // Progress 1 puts the ENDLESS button into its in-progress state until locationFound
            // raises it to 100 on the first position.
            actionProcessLocationButton.setProgress(1);
            actionProcessLocationButton.setColorScheme(
                    Color.parseColor("#e73366"),
                    Color.parseColor("#273db7"),
                    Color.parseColor("#4A4A90"),
                    Color.parseColor("#6B76E5")
            );

            // This opens preferences through the RenbevioContext context and closes this screen.
            btnPreferences.setOnClickListener(v -> {
                Intent intent = new Intent(RenbevioContext.getInstance().getContext(), PreferencesActivity.class);
                RenbevioContext.getInstance().getContext().startActivity(intent);
                finish();
            });

            // Touches outside the activity window do not finish it; the user leaves only through
            // buttons or dialogs.
            setFinishOnTouchOutside(false);
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps_fragment);
            if (mapFragment != null) {
                // onMapReady is called once the map is available; if the fragment is not found, no
                // location tracking starts at all.
                mapFragment.getMapAsync(this);
            }

            // Checks run in order: fake-GPS validation, airplane mode, GPS status, and only when
            // all pass and a position exists does a distance check start. With finishVis true the
            // tap goes to gpsMessageBoxSuccess, which writes start coordinates; otherwise it goes
            // to gpsMessageSuccessFinishVisit, which writes finish coordinates.
            actionProcessLocationButton.setOnClickListener(v -> {
                if (GPS.validateFakeGPS(this)) {
                    // Airplane mode is read from global settings with 0 as the default, so any
                    // non-zero value counts as enabled.
                    if (Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                        GPSHelper.showAirplaneModeWarning(this);
                    } else if (!GPSHelper.checkGpsStatus(this)) {
                        GPSHelper.showSettingsAlert(this);
                    } else {
                        // Runs before the position check, so it is called even when no location
                        // has been received yet.
                        GPSHelper.checkIsOnline(finishVis);
                        // Without a position the tap has no further effect; the user needs to tap
                        // again once the button shows completion.
                        if (currentLocationFromListener != null) {
                            if (finishVis) {
                                gpsMessageBoxSuccess(currentLocationFromListener, this);
                            } else {
                                gpsMessageSuccessFinishVisit(currentLocationFromListener, this);
                            }
                        }
                    }
                } else {
                    // A fake event is recorded on every failed validation, so repeated taps record
                    // repeated events.
                    Toast.makeText(this, R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                    FakeEvent.insertGPSFakeEvent(this);
                }
            });
        } catch (Exception e) {
            // An exception during setup is only printed, which leaves any later setup steps, such
            // as the click listeners, not applied.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so a guide-mode change made on another screen is reflected when the
        // user returns here.
        initGuideModeIndicator(tvGuideModeIndicator);
    }

    /**
     * Asks the settings client whether device settings meet the given request. Success needs no
     * action. A resolvable failure opens the system prompt and, when GPS logging is on, records
     * that location was not enabled. Other failures and a SendIntentException are ignored, and
     * initLocation requests updates whatever the outcome.
     */
    protected void createLocationRequest(LocationRequest mLocationRequest) {
        try {
            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);

            SettingsClient client = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(settingsBuilder.build());

            // Both listeners are registered against this activity, so the Tasks API removes them
            // when the activity stops.
            task.addOnSuccessListener(this, response -> { });
            task.addOnFailureListener(this, e -> {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        // The system prompt for changing location settings is launched under
                        // request code 20001.
                        resolvableApiException.startResolutionForResult(GPSActivity.this, 20001);
                        if (LocalSettings.isEnableGPSLog()) {
                            // Logged right after the prompt is launched, so the log entry exists
                            // even if the user then turns location on.
                            GPSLog.insertNoEnabledLocationLog(finishVis, sqlStartDate);
                        }
                    } catch (IntentSender.SendIntentException sendEx) {
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Captured before the permission check, so the timestamp is already set when the
            // permission prompt delays location startup.
            sqlStartDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            mMap = googleMap;
            // Setup continues when either fine or coarse permission is granted; only when both are
            // missing is the explanation dialog shown, with setup resumed later in
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                showInfoLocationToUserDialog();
                return;
            }

            // The same UI settings are applied again in onRequestPermissionsResult, so a change
            // here needs the matching change there.
            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setAllGesturesEnabled(true);
            // setMyLocationEnabled needs a location permission, which is why it comes after the
            // permission check.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void locationFound(Location location) {
        // Stored before the guard so every later position from either source replaces the one the
        // button will use.
        currentLocationFromListener = location;
        // Null positions and every position after the first skip the marker and camera work.
        if (!isFindLocationFinish && location != null) {
            try {
                // Changing the view id means later findViewById(R.id.ok) calls no longer return
                // this button.
                actionProcessLocationButton.setId(R.id.location_find_ok);
                actionProcessLocationButton.setProgress(100);

                LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
                builder.include(myLocation);
                isFindLocationFinish = true;

                // The marker is added only when a current point of sale exists with both
                // coordinates; otherwise the bounds contain just the user's position.
                if (RenbevioContext.getInstance().getCurrentPointOfSale() != null &&
                        RenbevioContext.getInstance().getCurrentPointOfSale().getLatitude() != null &&
                        RenbevioContext.getInstance().getCurrentPointOfSale().getLongitude() != null) {
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(
                                    RenbevioContext.getInstance().getCurrentPointOfSale().getLatitude(),
                                    RenbevioContext.getInstance().getCurrentPointOfSale().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    Convert.bitmapFromVector(this, R.drawable.ic_marker_pink,
                                            Convert.dipToPixels(40d), Convert.dipToPixels(40d))))
                            .title(RenbevioContext.getInstance().getCurrentPointOfSale().getName() +
                                    RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress()));

                    if (marker != null) {
                        builder.include(marker.getPosition());
                    }
                }

                // Frames all included points with padding from R.dimen.map_autozoom_padding;
                // newLatLngBounds with padding throws if the map has not been laid out yet, and
                // the catch absorbs that.
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), (int) getResources().getDimension(R.dimen.map_autozoom_padding)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void initLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A result may hold several positions; each is passed to locationFound in order,
                // so the last one becomes currentLocationFromListener.
                for (Location location : locationResult.getLocations()) {
                    locationFound(location);
                }
            }
        };

        // Asks for high-accuracy updates every 30000 ms and accepts them as often as every 10 ms
        // when they become available sooner.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(30000)
                .setFastestInterval(10);

        // The settings check runs alongside registration; updates are requested whether or not the
        // check succeeds.
        createLocationRequest(locationRequest);

        // The null guard prevents a second registration of the fused callback when initLocation
        // runs again after the permission result.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, getMainLooper());
        }

        try {
            tracker = new LocationTracker();

            tracker.addListener(new LocationTracker.Listener() {
                @Override
                public void onLocationFound(Location location) {
                    locationFound(location);
                }

                @Override
                public void onProviderError(ProviderError providerError) {
                    try {
                        // Stopping the tracker first prevents further positions or errors from it
                        // while the settings alert is shown.
                        tracker.stopListening(true);
                        GPSHelper.showSettingsAlert(GPSActivity.this);
                        if (LocalSettings.isEnableGPSLog()) {
                            // The second argument is 0 when finishVis is true and 1 otherwise.
                            GPSLog.insertTimeoutLocationLog(3, finishVis ? 0 : 1, sqlStartDate);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // The tracker starts after the fused request, so both may deliver positions; the first
            // one to reach locationFound frames the map.
            tracker.startListening(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both sources are released only here, not in onPause or onStop, so tracking continues
        // while the screen is in the background.
        if (tracker != null) {
            tracker.stopListening(true);
            tracker = null;
        }

        try {
            if (locationCallback != null && mFusedLocationClient != null) {
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
            // Nulling the client lets the null guard in initLocation register a fresh one if it is
            // ever called again.
            mFusedLocationClient = null;
            if (locationCallback != null) {
                locationCallback = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Start-of-visit check: rejects mock locations, measures the distance to the current point of
     * sale, builds the message, stores start coordinates and then applies the radius and attempt
     * rules. On acceptance it records the start time, marks the current step done and sets
     * allAttemptsPassed. Every path except the mock and cancel branches ends in showFinishGPSdlg.
     */
    private void gpsMessageBoxSuccess(final Location location, final Context cnx) {
        try {
            try {
                // A mock location stops the check: it shows the warning, records a fake event and
                // returns without touching the visit.
                if (location.isFromMockProvider()) {
                    Toast.makeText(cnx, R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                    FakeEvent.insertGPSFakeEvent(this);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PointsOfSale pos = getCurrentPointsOfSale();
            // Missing point-of-sale coordinates become 0.0 only locally here, so the distance is
            // measured to latitude 0, longitude 0 and is then usually far outside the radius.
            LatLng greenLatLong = new LatLng(pos.getLatitude() == null ? 0.0 : pos.getLatitude(), pos.getLongitude() == null ? 0.0 : pos.getLongitude());
            double distance = GeoTools.getDistance(location.getLatitude(), location.getLongitude(),
                    greenLatLong.latitude, greenLatLong.longitude);
            String title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);
            String message;
            // The distance is handled as kilometres: 1.8 goes into the km text as 1.8, while 0.35
            // is multiplied to 350 for the metre text.
            if (distance >= 1) {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km),distance);
            } else {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), distance * 1000);
            }
            if (LocalSettings.isEnableGPSLog()) {
                // The second-to-last argument is 0 here; the finish path makes the same call with
                // 1.
                GPSLog.insertFindLocationLog(distance, location, 3, 0, sqlStartDate);
            }

            // A latitude or longitude of exactly 0.0 is treated as no position, and nothing is
            // written to the visit.
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                // Example: with a radius of 200, a distance of 0.15 gives 150, which marks the
                // visit matched; 0.25 gives 250 and leaves the flag unchanged.
                if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                    RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                }
                Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
            }
            // The radius and attempt rules apply only when distance checking or cancel-on-fail is
            // enabled; otherwise the final else completes the step at once.
            if (LocalSettings.isEnableDistanceGPScheck() || LocalSettings.isCancelVisitOnFail()) {
                message = message + String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));

                // Only step code 8 applies the rules; any other code completes the step directly.
                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    // Cancel-on-fail is tested first with >=, so a distance exactly equal to the
                    // radius takes this branch even though the next branch would accept it.
                    if (RenbevioContext.getInstance().getCurrentVisit() != null &&
                            LocalSettings.isCancelVisitOnFail() &&
                            distance * 1000 >= LocalSettings.getDistanceRadiusCheck()) { // cancel visit
                        showNeedINRange(cnx, title, message);
                        return;
                    } else if ((distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) || RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {
                        Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                        RenbevioContext.getInstance().setCurrentStepDone();
                        allAttemptsPassed = true;
                    } else {
                        try {
                            // Example: maximum 3 and gps_attempts 0 before the tap give 1 after
                            // the increment and a toast of 3 - 1 + 1 = 3; taps two and three show
                            // 2 and 1, and the fourth finds 3 >= 3 and accepts.
                            RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();
                            // No toast is shown while the activity is finishing or when
                            // cancel-on-fail is on.
                            if (((Activity) cnx).isFinishing() || LocalSettings.isCancelVisitOnFail()) {
                                // do nothing
                            } else {
                                // Show the number of gps attempts left before allowing location by error
                                Toast.makeText(cnx, RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String.valueOf(LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts + 1), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                    RenbevioContext.getInstance().setCurrentStepDone();
                    allAttemptsPassed = true;
                }
            } else {
                Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                RenbevioContext.getInstance().setCurrentStepDone();
                allAttemptsPassed = true;
            }
            final String _title = title;
            final String _msg = message;
            // With allAttemptsPassed still false here, the dialog's continue button leaves the
            // screen open for another tap.
            showFinishGPSdlg(location, distance, cnx, _title, _msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown by the finish check when cancel-on-fail rejects the distance. The gps_cancel button
     * only closes the dialog so the user can try again. The cancel_ws button leads through two
     * confirmation dialogs before the visit's data is deleted. Declining at either confirmation
     * finishes this screen without deleting anything.
     */
    private void showNeedINRangeFinishVis(Context cnx, String title, String message) {
        try {
            AlertDialog setting = CustomDialog.getMessageBox(cnx, title,
                    message, new CustomDialog.CustomDialogButton[]{
                            new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.gps_cancel), (dialogInterface, which) -> { }),
                            new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_ws), (dialogInterface, which) -> {
                                try {
                                    MaterialDialog confirmDialog = new MaterialDialog.Builder(this)
                                            .title(R.string.cancel_ws2)
                                            .positiveText(cnx.getString(R.string.dialog_base_yes))
                                            .negativeText(cnx.getString(R.string.dialog_base_no))
                                            .onPositive((dialog1, action) -> {
                                                MaterialDialog finalConfirmDialog = new MaterialDialog.Builder(this)
                                                        .title(R.string.cancel_ws3)
                                                        .positiveText(cnx.getString(R.string.dialog_base_yes))
                                                        .negativeText(cnx.getString(R.string.dialog_base_no))
                                                        .onPositive((dialog2, action2) -> {
                                                            // Read before deleteInfoByVisit runs, so the choice
                                                            // does not depend on the state that deletion leaves
                                                            // behind.
                                                            final boolean isFieldEducationVisit = Visits.getActiveVisit().visitTypeIds.contains(1000);

                                                            ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();

                                                            if (isFieldEducationVisit) {
                                                                final Context context = RenbevioContext.getInstance().getContext();
                                                                final Intent intent = new Intent(context, FieldEducationActivity.class);
                                                                context.startActivity(intent);
                                                            }

                                                            finish();
                                                        })
                                                        .onNegative((dialog2, action2) -> {
                                                            finish();
                                                            dialog2.dismiss(); })
                                                        .cancelable(false)
                                                        .show();

                                                // The body text is set on the dialog after show();
                                                // the builder itself supplies no content.
                                                finalConfirmDialog.setContent(getString(R.string.interapt_work_add_question_message));

                                            })
                                            .onNegative((dialog, action2) -> {
                                                dialog.dismiss();
                                                finish(); })
                                            .cancelable(false)
                                            .show();

                                    confirmDialog.setContent(getString(R.string.interapt_work_add_question_message));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            })
                    });
            // Neither outside touches nor the back key dismiss it, so the user has to choose one
            // of the two buttons.
            setting.setCanceledOnTouchOutside(false);
            setting.setCancelable(false);
            setting.show();
            TextView textView = (TextView) setting.findViewById(android.R.id.message);
            if (textView != null) textView.setTextColor(Color.parseColor("#90000000"));
            // getButton returns null until the dialog is shown, so the button colours can only be
            // set after show().
            setting.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            setting.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-check dialog for a distance rejected by cancel-on-fail. gps_cancel closes it and keeps
     * the screen for another tap; gps_fin_vis closes this screen and deletes the visit's data with
     * no further confirmation.
     */
    private void showNeedINRange(Context cnx, String title, String message) {
        try {
            AlertDialog setting = CustomDialog.getMessageBox(cnx, title,
                    message, new CustomDialog.CustomDialogButton[]{
                            new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.gps_cancel), (dialog, which) -> { }),
                            new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.gps_fin_vis), (dialog, which) -> {
                                try {
                                    // finish() only schedules the end of the activity, so
                                    // deleteInfoByVisit still runs in this same callback.
                                    finish();
                                    ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            })
                    });
            setting.setCanceledOnTouchOutside(false);
            setting.setCancelable(false);
            setting.show();
            TextView textView = (TextView) setting.findViewById(android.R.id.message);
            if (textView != null) textView.setTextColor(Color.parseColor("#90000000"));
            setting.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            setting.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void showFinishGPSdlg(final Location location, final Double distance, final Context cnx, String title, String message) {
        AlertDialog setting = CustomDialog.getMessageBox(cnx, title,
                message, new CustomDialog.CustomDialogButton[]{
                        new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.contin), (dialog, which) -> {
                            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                                try {
                                    if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                                        RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                                        RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                                    }
                                    if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                                        RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                                    }
                                    Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                                    if (allAttemptsPassed || !LocalSettings.isEnableDistanceGPScheck()) {
                                        finish();
                                    }
                                } catch (Exception ex) {
                                    // Any exception while saving shows the client_addr_cant_gps
                                    // warning, and the screen stays open.
                                    CustomDialog.show(
                                            cnx,
                                            RenbevioContext.getInstance().getContext().getResources().getString(R.string.gps_warning),
                                            RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_cant_gps));
                                }
                            }
                        }),
                        new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.add_feedb_coord), (dialog, which) -> {
                            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                                showSendFixTTCoordinatesDialog(location, distance, false);
                            }
                        })
                });
        setting.setCanceledOnTouchOutside(false);
        setting.setCancelable(false);
        setting.show();
        TextView textView = (TextView) setting.findViewById(android.R.id.message);
        if (textView != null) textView.setTextColor(Color.parseColor("#90000000"));
        setting.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
        setting.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));

        // The feedback button appears only for a position outside the radius that was still
        // accepted; example: radius 200, distance 0.5 after attempts ran out gives 500 > 200 with
        // allAttemptsPassed true, so it is visible, while 0.1 hides it.
        if (distance * 1000 > LocalSettings.getDistanceRadiusCheck() && allAttemptsPassed) {
            setting.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
        } else {
            setting.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case locationRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
                    mMap.getUiSettings().setZoomControlsEnabled(true);
                    mMap.getUiSettings().setCompassEnabled(true);
                    mMap.getUiSettings().setAllGesturesEnabled(true);
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);

                    initLocation();
                } else {
                    // On denial no location source starts, so the button never receives a
                    // position; reopening the screen reaches the dialog again through onMapReady.
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onPause () {
        if (mapFragment != null) mapFragment.onPause();
        super.onPause();
    }


    /**
     * Finish-of-visit counterpart to gpsMessageBoxSuccess, built from the helper methods below. It
     * saves finish coordinates before any check, applies cancel-on-fail, then applies the radius
     * and attempt rule using gps_attempts_finish_vis. When accepted, it replaces the message with
     * a summary of visit duration, start distance and finish distance. Unlike the start path, this
     * rule does not depend on step code 8 or on the distance-check setting.
     */
    private void gpsMessageSuccessFinishVisit(final Location location, final Context cnx) {
        try {
            if (isMockLocation(location)) {
                showMockLocationToast(this);
                return;
            }

            PointsOfSale currentPointsOfSale = getCurrentPointsOfSale();
            // getLatLngForAddress writes 0.0 into missing coordinates on the shared PointsOfSale
            // object itself.
            LatLng destinationLatLng = getLatLngForAddress(currentPointsOfSale);

            double distance = calculateDistance(location, destinationLatLng);
            handleGPSLogging(distance, location);

            String title = getResources().getString(R.string.GPS_success_finish_visit);
            String message = constructDistanceMessage(distance);

            // Finish coordinates are saved before the cancel and attempt checks, so they are
            // stored even when the visit is then rejected or retried.
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(location.getLongitude());
                Visits.saveFinishVisitCoordinatesToDatabase(RenbevioContext.getInstance().getCurrentVisit());
            }

            // Same >= test as the start path: a distance equal to the radius takes this cancel
            // branch.
            if (RenbevioContext.getInstance().getCurrentVisit() != null && LocalSettings.isCancelVisitOnFail() && distance * 1000 >= LocalSettings.getDistanceRadiusCheck()) {
                message = message + String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                showNeedINRangeFinishVis(cnx, title, message);
                return;
            }

            // Example: maximum 2, radius 100, distance 0.3 (300 m): the first tap moves
            // gps_attempts_finish_vis from 0 to 1 and shows 2 - 1 + 1 = 2, the second moves it to
            // 2 and shows 1, and the third finds 2 >= 2 and accepts.
            if ((distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) || RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis >= LocalSettings.getGPSMaxAttemptsCheck()) {
                // The radius note is added to the message only when distance checking is enabled,
                // on both the accept and the retry branch.
                if (LocalSettings.isEnableDistanceGPScheck()) {
                    message += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                }
                RenbevioContext.getInstance().setCurrentStepDone();
                allAttemptsPassed = true;
            } else {
                RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts_finish_vis();
                if (LocalSettings.isEnableDistanceGPScheck()) {
                    message += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                }
                Toast.makeText(cnx, RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String.valueOf(LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis + 1), Toast.LENGTH_LONG).show();
            }

            // allAttemptsPassed is a field, so once an earlier tap sets it, it stays true for
            // later taps on this screen.
            if (allAttemptsPassed) {
                String visitTimeInterval;
                try {
                    Calendar date1 = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getBegDate());
                    Calendar date2 = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getEndDate());
                    // Both dates come from Convert.getDateFromString; a parse failure or a
                    // negative difference, which formatDuration rejects, leaves the interval
                    // empty.
                    long diff = date2.getTimeInMillis() - date1.getTimeInMillis();

                    // Format duration into HH:mm:ss
                    String formattedDuration = DurationFormatUtils.formatDuration(diff, "HH:mm:ss");

                    // Example: a difference of 5430000 ms formats as 01:30:30.
                    visitTimeInterval = getString(R.string.visit_time_len) + " " + formattedDuration;
                } catch (Exception e) {
                    e.printStackTrace();
                    visitTimeInterval = "";
                }

                title = getString(R.string.visit_end);

                String coordinatesMessage;
                try {
                    // The start-distance line is included only when both start coordinates are set
                    // on the visit.
                    if (RenbevioContext.getInstance().getCurrentVisit().getStart_latitude() != null && RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() != null) {
                        Double startDistance = GeoTools.getDistance(
                                RenbevioContext.getInstance().getCurrentVisit().getStart_latitude(),
                                RenbevioContext.getInstance().getCurrentVisit().getStart_longitude(),
                                destinationLatLng.latitude,
                                destinationLatLng.longitude
                        );
                        DecimalFormat formater = new DecimalFormat("#,###,###");
                        // Example: a start distance of 2.5 becomes 2500 m, formatted as 2,500 and
                        // shown as 2 500 once commas are replaced by spaces.
                        String distanceToPoint = getString(R.string.dist_to_tt) + " " + formater.format(Math.round(startDistance * 1000)).replaceAll(",", " ") + " " + getString(R.string.gps_meters);
                        coordinatesMessage = System.getProperty("line.separator") + System.getProperty("line.separator") + "• " + distanceToPoint;
                    } else {
                        coordinatesMessage = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    coordinatesMessage = "";
                }

                // begin and end times are taken from the part after the last space of the visit dates
                String beginTime = "";
                // beginTime starts empty so it still has a value if the first substring call
                // throws; endTime gets its empty fallback in the catch.
                String endTime;
                try {
                    beginTime = RenbevioContext.getInstance().getCurrentVisit().getBegDate().substring(RenbevioContext.getInstance().getCurrentVisit().getBegDate().lastIndexOf(" ") + 1);
                    endTime = RenbevioContext.getInstance().getCurrentVisit().getEndDate().substring(RenbevioContext.getInstance().getCurrentVisit().getEndDate().lastIndexOf(" ") + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    endTime = "";
                }

                try {
                    DecimalFormat formater = new DecimalFormat("#,###,###");
                    String distanceToEnd = getString(R.string.dist_to_end_visit) + " " + formater.format(Math.round(distance * 1000)).replaceAll(",", " ") + " " + getString(R.string.gps_meters);
                    String distanceToEndMessage = System.getProperty("line.separator") + System.getProperty("line.separator") + "• " + distanceToEnd;

                    // Replaces the distance message entirely with one bulleted line of duration
                    // and begin and end times, followed by the optional start-distance line and
                    // the finish-distance line.
                    message = System.getProperty("line.separator") + "• " + visitTimeInterval + " " + getString(R.string.visit_start_time) + " " + beginTime + " " + getString(R.string.visit_end_time) + " " + endTime + ")" + coordinatesMessage + distanceToEndMessage;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            AlertDialog setting = CustomDialog.getMessageBox(cnx, title, message,
                    new CustomDialog.CustomDialogButton[]{
                            new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, "OK", (dialog, which) -> {
                                if (allAttemptsPassed) {
                                    finishVisitFromDialog(location);
                                }
                            }),
                            new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.add_feedb_coord), (dialog, which) -> {
                                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                                    showSendFixTTCoordinatesDialog(location, distance, true);
                                }
                            })
                    });
            setting.setCanceledOnTouchOutside(false);
            setting.show();

            // The feedback button starts hidden and is shown only for an accepted position at or
            // beyond the radius with distance checking enabled.
            setting.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
            if (allAttemptsPassed && distance * 1000 >= LocalSettings.getDistanceRadiusCheck() && LocalSettings.isEnableDistanceGPScheck()) {
                setting.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
                setting.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90e73366"));
            }

            TextView textView = setting.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }

            if (allAttemptsPassed) {
                setting.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#e73366"));
            } else {
                setting.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90000000"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Helper methods
    private PointsOfSale getCurrentPointsOfSale() {
        // Returns whichever point of sale RenbevioContext currently holds; both check methods take
        // their target coordinates from it.
        return RenbevioContext.getInstance().getCurrentPointOfSale();
    }

    /**
     * Replaces null coordinates with 0.0 on the passed object, so the change persists for every
     * later reader of that PointsOfSale.
     */
    private LatLng getLatLngForAddress(PointsOfSale pos) {
        if (pos.getLatitude() == null) {
            pos.setLatitude(0.0);
        }
        if (pos.getLongitude() == null) {
            pos.setLongitude(0.0);
        }
        return new LatLng(pos.getLatitude(), pos.getLongitude());
    }

    private double calculateDistance(Location location, LatLng greenLatLong) {
        // Arguments are latitude/longitude pairs; every caller in this class reads the result as
        // kilometres.
        return GeoTools.getDistance(location.getLatitude(), location.getLongitude(),
                greenLatLong.latitude, greenLatLong.longitude);
    }

    private void handleGPSLogging(double distance, Location location) {
        if (LocalSettings.isEnableGPSLog()) {
            // Same log call as the start path, with 1 in place of 0 as the second-to-last
            // argument.
            GPSLog.insertFindLocationLog(distance, location, 3, 1, sqlStartDate);
        }
    }

    /**
     * Example: 2.5 selects the km text with 2.5, while 0.5 selects the metre text with 500.0.
     */
    private String constructDistanceMessage(double distance) {
        int messageResId;
        double displayDistance;
        if (distance >= 1) {
            messageResId = R.string.GPS_distance_to_address_km;
            displayDistance = distance;
        } else {
            messageResId = R.string.GPS_distance_to_address;
            displayDistance = distance * 1000;
        }
        return String.format(getResourceString(messageResId), displayDistance);
    }

    private String getResourceString(int resId) {
        return getResources().getString(resId);
    }

    private boolean isMockLocation(Location location) {
        try {
            // Any exception from the query counts as a real location, so the check goes on.
            return location.isFromMockProvider();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showMockLocationToast(Context context) {
        try {
            // Uses a literal text here, whereas the start path shows the R.string.del_fake_gps
            // resource.
            Toast.makeText(context, "apps for fake GPS coordinates is detected", Toast.LENGTH_LONG).show();
            FakeEvent.insertGPSFakeEvent(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes the current visit and returns to the route stage. In order it marks the point as
     * visited, records a field-education entry when visitTypeIds contains 1000, and saves finish
     * coordinates. It then finishes the visit, cancels timers and resets stage 8 and its steps.
     * After that it shows RouteFragment, runs optional background sync and backup, optionally
     * opens FieldEducationActivity, and finishes. An exception stops the sequence where it occurs
     * and leaves the screen open.
     */
    public void finishVisitFromDialog(Location location) {
        try {
            if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
            }

            final boolean isFieldEducationVisit = RenbevioContext.getInstance().getCurrentVisit().visitTypeIds.contains(1000);

            if (isFieldEducationVisit) {
                try {
                    final String eventId = RenbevioContext.getInstance().getCurrentVisit().getId();
                    // A failure here is reported through ErrorHandler but does not stop the visit
                    // from finishing.
                    fieldEducationVisitedDao.getValue().insert(new FieldEducationVisitedEntity(eventId, FragmentEducationRoute.Companion.getEducationCheckedEmployeeId(), FragmentEducationRoute.Companion.getEducationId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorHandler.catchError(e);
                }
            }

            // The same position may already have been saved by gpsMessageSuccessFinishVisit; it is
            // written again here from the location the dialog captured.
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(location.getLongitude());
                Visits.saveFinishVisitCoordinatesToDatabase(RenbevioContext.getInstance().getCurrentVisit());
            }
            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

            if (LocalSettings.isEnableTimers()) StartActivityViewModelHolder.cancelVisitTimers();
            // Stage 8 and its steps are reset before moveToRouteStage, so setPanelByStage and
            // markStageProgress run against the new step code.
            Stages.markStageNotDone(8);
            Steps.resetStepsByStage(8);
            RenbevioContext.getInstance().moveToRouteStage();
            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
            RenbevioContext.getInstance().setPanelByStage();
            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

            if (LocalSettings.isEnableSynchronizeInBackground()) {
                // Background sync needs both the setting and a fast connection; otherwise no data
                // is sent from here.
                if (Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext()))
                    new SendUserDataBackground().sendData();
            }
            if (LocalSettings.isEnableBackupData()) {
                new BackupRuntime().createBackup();
            }

            // The field education screen is started from the RenbevioContext context before this
            // activity finishes.
            if (isFieldEducationVisit) {
                final Context context = RenbevioContext.getInstance().getContext();
                final Intent intent = new Intent(context, FieldEducationActivity.class);
                context.startActivity(intent);
            }

            finish();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Lets the user send the current position as corrected point-of-sale coordinates. Because
     * autoDismiss is off, each button dismisses explicitly. Sending sets gpsMatched when inside
     * the radius, saves the visit coordinates and calls updateSalePointCoordinates for the visit
     * id. Then, if allAttemptsPassed is set or distance checking is off, it finishes the visit in
     * finish mode, or in start mode sets start coordinates on the visit object and closes the
     * screen.
     */
    public void showSendFixTTCoordinatesDialog(final Location location, final Double distance, final boolean finishVisit) {
        String dialogBody = getString(R.string.fix_coordinates_dialog_title) + " " + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() + "\n" + getString(R.string.fix_coordinates_dialog_title_lat) + " " + location.getLatitude() + "\n" + getString(R.string.fix_coordinates_dialog_title_lon) + " " + location.getLongitude();
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.add_feedb_coord))
                .content(dialogBody)
                .positiveText(getResources().getString(R.string.send))
                .negativeText(getResources().getString(R.string.cancel))
                .cancelable(false)
                .autoDismiss(false)
                .onNegative((dialog1, which) -> dialog1.dismiss())
                .onPositive((dialog1, which) -> {
                    if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                        RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                    }
                    Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                    Visits.updateSalePointCoordinates(RenbevioContext.getInstance().getCurrentVisit().getId());
                    // The toast is shown on App.getCurrentActivity() rather than on this activity.
                    Toast.makeText(App.getCurrentActivity(), getString(R.string.fix_coordinates_dialog_finish), Toast.LENGTH_LONG).show();
                    dialog1.dismiss();
                    // When the check has not passed, sending only saves the coordinates and the
                    // screen stays open for another tap.
                    if (allAttemptsPassed || !LocalSettings.isEnableDistanceGPScheck()) {
                        if (finishVisit) {
                            finishVisitFromDialog(location);
                        } else {
                            RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                            RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Shown only while fine-location permission is denied; its single non-cancelable button
     * requests both permissions under locationRequestCode, and the result arrives in
     * onRequestPermissionsResult.
     */
    public void showInfoLocationToUserDialog() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.dialog_base_attention))
                    .content(getResources().getString(R.string.user_location_inform))
                    .positiveText(getResources().getString(R.string.geo_access))
                    .cancelable(false)
                    .autoDismiss(false)
                    .onPositive((materialDialog, dialogAction) -> {
                        materialDialog.dismiss();
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);
                    })
                    .show();
        }
    }

    /**
     * Visibility follows SharedStorageKt.isGuideModeEnabled, and the disable control inside the
     * indicator is hidden in either case.
     */
    protected void initGuideModeIndicator(LinearLayout tvGuideModeIndicator) {
        if (sharedStorage.isGuideModeEnabled()) { tvGuideModeIndicator.setVisibility(View.VISIBLE); }
        else { tvGuideModeIndicator.setVisibility(View.GONE); }
        tvGuideModeIndicator.findViewById(R.id.tvGuideModeDisable).setVisibility(View.GONE);
    }
}

/*
 * Shows a map around the device's location and lets the user pick nearby points of sale, then
 * either adds them to the seller's route or returns their ExtIDs to the caller. The map fragment
 * calls onMapReady, which wires the buttons and map listeners, builds the location request and
 * starts updates once fine-location permission is held. The location callback centres the camera
 * on the first fix and calls getPoints, which draws the radius circle and adds markers tagged with
 * their index in the shared points list. The info-window click handler reads that tag to append
 * points to selectedPoints. onPause stops updates and onResume restarts them once the request
 * exists.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FragmentEducationRoute;
import renbevio.app.com.renbevio.main.clean.presentation.activity.pointmap.PointsMapActivityClean;
import renbevio.app.com.renbevio.main.enums.SalePointVisitPeriods;
import renbevio.app.com.renbevio.main.gps.GeoTools;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PointsMapActivity extends PointsMapActivityClean implements OnMapReadyCallback {
    /**
     * Loaded once on the first getPoints call and reused for every redraw; marker tags are indexes
     * into this list, so it must keep its order while markers are shown.
     */
    private List<PointsOfSale> points;
    private GoogleMap mGoogleMap;
    private FusedLocationProviderClient mFusedLocationClient;
    LocationCallback mLocationCallback;
    /**
     * Set after the first successful camera move, so later fixes only refresh location without
     * recentring or redrawing markers.
     */
    boolean find;
    private LocationRequest mLocationRequest;
    /**
     * Meters, used both as the circle radius and as the distance cutoff in getPoints; changed only
     * through the radius dialog.
     */
    private int radius = 1000;
    /**
     * Newest fix from the callback; null until the first fix arrives, which is why the radius and
     * clear handlers check it before redrawing.
     */
    private Location location;
    private LayoutInflater inflater;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private String fieldEducationEmployeeId;
    /**
     * Picks in tap order; the info-window handler skips a point already in the list, and the clear
     * button empties it.
     */
    private final List<PointsOfSale> selectedPoints = new LinkedList<>();
    private TextView textViewPoints;


    /**
     * The callback is created here so the same instance is passed to both requestLocationUpdates
     * and removeLocationUpdates; removal only matches that object.
     */
    public PointsMapActivity() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locationList = locationResult.getLocations();
                if (!locationList.isEmpty()) {
                    //The last location in the list is the newest
                    location = locationList.get(locationList.size() - 1);
                    // If anything in this block throws, find stays false and the next fix tries
                    // again.
                    if (!find) {
                        try {
                            CameraUpdate center = CameraUpdateFactory.newCameraPosition(
                                    new CameraPosition.Builder()
                                            .target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(14).build());
                            mGoogleMap.animateCamera(center);
                            find = true;
                            getPoints(location);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_points_find_map);
            // getMapAsync only schedules onMapReady, so everything that needs mGoogleMap is set up
            // there and not here.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps_fragment));
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Button change = (Button) findViewById(R.id.buttonRadius);
            ImageButton buttonInfo = (ImageButton) findViewById(R.id.buttonInfo);
            textViewPoints = (TextView) findViewById(R.id.textViewPoints);

            // This extra changes what the Finish button does with the selection.
            if (getIntent().hasExtra("field_education_employee_id")) {
                fieldEducationEmployeeId = getIntent().getStringExtra("field_education_employee_id");
            }

            change.setOnClickListener(nView -> {


                // The input is numeric with 1 to 7 characters, so the value fits an int. For
                // example, entering 500 sets radius to 500, clears the map and redraws the circle
                // and markers around the last fix. Input that does not parse leaves radius
                // unchanged, because the exception is swallowed.
                final MaterialDialog dialog = new MaterialDialog.Builder(PointsMapActivity.this)
                        .content(R.string.enter_rad_in_meters)
                        .cancelable(false)
                        .inputRange(1, 7)
                        .negativeText(getString(R.string.cancel))
                        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                        .input(null, String.valueOf(radius), (dialog1, input) -> {
                            try {
                                radius = Integer.parseInt(input.toString());
                                if (mGoogleMap != null) {
                                    // Without clearing, the old circle and markers would stay
                                    // under the new ones.
                                    mGoogleMap.clear();
                                }
                                if (location != null) {
                                    getPoints(location);
                                }
                            } catch (Exception ex) {
                            }
                        }).show();

                // Enforces the 7-character cap while the user types.
                if (dialog.getInputEditText() != null) {
                    dialog.getInputEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
            });
            buttonInfo.setOnClickListener(v -> initMapIndicatorsInfoDialog(PointsMapActivity.this));
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //stop location updates when Activity is no longer active
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();

        // Restarts the updates stopped in onPause once the map has built the request.
        if (mFusedLocationClient != null && mLocationRequest != null
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Looper.myLooper() is the main looper here because lifecycle callbacks run on the
            // main thread, so location results arrive on the UI thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mGoogleMap = googleMap;

            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            Button buttonClear = (Button) findViewById(R.id.buttonClear);
            // Only acts when something is selected. Redrawing from scratch turns picked markers
            // back to their period colours.
            buttonClear.setOnClickListener(v -> {
                if (!selectedPoints.isEmpty()) {
                    mGoogleMap.clear();
                    if (location != null) {
                        getPoints(location);
                    }
                    selectedPoints.clear();
                    // Picks are appended to whatever text is shown, so it is reset to the header
                    // string before being hidden.
                    textViewPoints.setText(getString(R.string.selected_points));
                    textViewPoints.setVisibility(View.GONE);
                }
            });
            Button button = (Button) findViewById(R.id.buttonFinish);
            button.setOnClickListener((v) -> {
                try {
                    // With nothing selected, Finish just closes the screen.
                    if (!selectedPoints.isEmpty()) {
                        // When opened with field_education_employee_id, the picked ExtIDs go back
                        // to the caller under EDUCATION_UPDATE_ROUTE instead of changing the route.
                        if (!TextUtils.isEmpty(fieldEducationEmployeeId)) {
                            // ExtIDs are collected in the order the points were picked.
                            List<String> educationNewSalePoints = new ArrayList<>();
                            for (int i = 0; i < selectedPoints.size(); i++) {
                                educationNewSalePoints.add(selectedPoints.get(i).getExtID());
                            }
                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("education_new_sale_points_id", (ArrayList<String>) educationNewSalePoints);
                            setResult(FragmentEducationRoute.EDUCATION_UPDATE_ROUTE, intent);
                            onBackPressed();
                        } else {
                            // Each pick goes to the route through the view model, one call per
                            // point.
                            for (int i = 0; i < selectedPoints.size(); i++) {
                                getViewModel().addPointToSalerRoute(selectedPoints.get(i));
                            }
                            Files.addObligatoryPhotoLog("Add tt ");

                            // One point gets the singular message; otherwise the plural message is
                            // followed by the count, e.g. three picks end in " 3".
                            Toast.makeText(this, selectedPoints.size() == 1 ? this.getResources().getString(R.string.point_add_route) : getString(R.string.add_ponts_toast) + " " + String.valueOf(selectedPoints.size()), Toast.LENGTH_LONG).show();
                            // RouteFragment is shown in container_body before this activity
                            // closes.
                            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                            onBackPressed();
                        }
                    } else {
                        onBackPressed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Returning false keeps the default behaviour, so a tap centres the marker and opens
            // its info window.
            mGoogleMap.setOnMarkerClickListener(marker -> false);
            mGoogleMap.setOnInfoWindowClickListener(marker -> {
                try {
                    // The cap counts points already added to routes plus current picks, e.g. 3
                    // added and 2 picked gives 5, so further taps only show the limit toast.
                    if (SalerRoutes.getAddPointsCount() + selectedPoints.size() >= 5) {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.add_max_points, Toast.LENGTH_LONG).show();
                    } else {
                        if (selectedPoints.size() < 5) {
                            // The tag is the index into points set in getPoints.
                            int position = (int) marker.getTag();
                            marker.hideInfoWindow();
                            // A repeated tap on a picked point returns after hiding the window,
                            // without a second entry.
                            if (selectedPoints.contains(points.get(position))) {
                                return;
                            }
                            selectedPoints.add(points.get(position));
                            String pointsText = textViewPoints.getText().toString();
                            textViewPoints.setVisibility(View.VISIBLE);
                            // Appends a numbered line "n - name(address)" to the existing text,
                            // e.g. the second pick adds a line starting with "2 - ".
                            textViewPoints.setText(String.format("%s%s%s - %s(%s)", pointsText,
                                    System.getProperty("line.separator"),
                                    selectedPoints.size(), points.get(position).getName(), points.get(position).getStreetAddress()));
                            // The marker icon switches to the added icon to show the pick.
                            marker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_add_location_added_24dp));
                        } else {
                            Toast.makeText(this, getString(R.string.can_select_only5points), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                }
            });
            mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            // getInfoWindow returns null, so the default window frame is kept and only its
            // contents come from the custom layout.
            mGoogleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public View getInfoWindow(Marker arg0) {
                    return null;
                }

                @Override
                public View getInfoContents(final Marker marker) {
                    View v = null;
                    if (inflater != null) {
                        // Without an inflater the method returns null and the default contents are
                        // used.
                        v = inflater.inflate(R.layout.marker_point_map, null);
                        TextView tvClient = ((TextView) v.findViewById(R.id.tt_client));
                        TextView tvAddress = ((TextView) v.findViewById(R.id.tt_adress));

                        tvClient.setText(marker.getTitle());
                        tvAddress.setText(marker.getSnippet());
                    }
                    return v;
                }
            });

            // 12-second updates at balanced power accuracy; the same request is reused in onResume
            // and after the permission grant.
            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(12000);
            mLocationRequest.setFastestInterval(12000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            // Without permission, updates start later in onRequestPermissionsResult once the user
            // grants it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                mGoogleMap.setMyLocationEnabled(true);
            } else {
                checkLocationPermission();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows an explanation dialog first when the system reports a rationale should be shown; both
     * paths request the permission with MY_PERMISSIONS_REQUEST_LOCATION.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                new AlertDialog.Builder(this)
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton("OK", (dialogInterface, i) -> ActivityCompat.requestPermissions(PointsMapActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                MY_PERMISSIONS_REQUEST_LOCATION))
                        .create()
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // grantResults is empty when the request is cancelled, hence the length check
                // before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                        mGoogleMap.setMyLocationEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Draws a circle of radius meters with a translucent fill, then adds a marker for each point
     * closer than radius. GeoTools.getDistance is scaled by 1000 to compare with meters, e.g. 0.8
     * gives 800, which is under the default 1000, so the point is shown.
     */
    private void getPoints(final Location location) {
        if (location != null) {
            mGoogleMap.addCircle(new CircleOptions()
                    .center(new LatLng(location.getLatitude(), location.getLongitude()))
                    .radius(radius)
                    .strokeWidth(0f)
                    .fillColor(0x4039A24E));
            if (points == null) {
                points = PointsOfSale.getAllPoints();
            }
            // runOnUiThread runs the block at once when called on the main thread and otherwise
            // posts it there.
            runOnUiThread(() -> {
                if (!points.isEmpty()) {

                    for (int i = 0; i < points.size(); i++) {

                        if (GeoTools.getDistance(location.getLatitude(), location.getLongitude(),
                                points.get(i).getLatitude(), points.get(i).getLongitude()) * 1000 < radius) {

                            // Yellow for points visited in the current period, pink otherwise; the
                            // info dialog labels these two states.
                            BitmapDescriptor icon =
                                    (points.get(i).isVisitedInPeriod())
                                            ? bitmapDescriptorFromVector(PointsMapActivity.this, R.drawable.ic_marker_yellow)
                                            : bitmapDescriptorFromVector(PointsMapActivity.this, R.drawable.ic_marker_pink);
                            Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude()))
                                    .title(points.get(i).getName() + " " + points.get(i).getStreetAddress())
                                    .icon(icon));
                            // The index tag is what the info-window click handler uses to find the
                            // point.
                            marker.setTag(i);
                        }
                    }

                }
            });
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, because marker icons
     * are built from bitmaps. The null checks only skip steps; the descriptor is built from
     * whatever bitmap results.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        if (vectorDrawable != null) {
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        }
        Bitmap bitmap = null;
        if (vectorDrawable != null) {
            bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = null;
        if (bitmap != null) {
            canvas = new Canvas(bitmap);
        }
        if (canvas != null) {
            vectorDrawable.draw(canvas);
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * Fills the legend dialog's two lines with the configured visit period title, giving e.g. "-
     * <not-visited label> <period title>".
     */
    private void initMapIndicatorsInfoDialog(Context context) {

        MaterialDialog.Builder builderSingle = new MaterialDialog.Builder(context);

        builderSingle.customView(R.layout.dialog_map_indicators_info, true);
        builderSingle.positiveText(R.string.btn_close);
        MaterialDialog dialog = builderSingle.show();
        View customView = dialog.getCustomView();

        if (customView != null) {
            TextView tvTitleNotVisited = customView.findViewById(R.id.tvTitleNotVisited);
            TextView tvTitleVisited = customView.findViewById(R.id.tvTitleVisited);


            // The stored visit period setting is mapped to its display title by
            // SalePointVisitPeriods.
            int visitSalePeriods = LocalSettings.getSalePointWithVisitPeriod();

            String originalLabel = SalePointVisitPeriods.Companion.getTitleByVisitPeriod(visitSalePeriods);

            String notVisitedLabel = "- " + context.getString(R.string.map_indocator_not_visited_point_by_period) + " " + originalLabel;
            String visitedLabel = "- " + context.getString(R.string.map_indocator_visited_point_by_period) + " " + originalLabel;

            tvTitleNotVisited.setText(notVisitedLabel);
            tvTitleVisited.setText(visitedLabel);
        }

    }
}

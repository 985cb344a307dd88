/*
 * Shows sales points on a Google map as pink, gray or violet pins, and opens a form window when a
 * pin is tapped. onCreate reads the intent extras, pre-renders the three pin bitmaps and asks for
 * the map asynchronously. onMapReady then places markers by mode: the whole route, or a single
 * point. In route mode it also starts location tracking through both the fused provider and
 * LocationTracker. One LatLngBounds.Builder is shared by marker placement, location fixes and the
 * auto-zoom button, so the zoom area grows as points and fixes are added, while onStart and onStop
 * resume and pause the fused updates once initLocation has created them.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.klim.mapinteractiveinfowindow.InfoWindow;
import com.klim.mapinteractiveinfowindow.InfoWindowManager;
import com.klim.mapinteractiveinfowindow.fragment.MapInfoWindowFragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ChannelSales;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info.FormFragment;
import renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info.InfoWindowData;
import renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info.InfoWindowGoogleMap;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.utils.Convert;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.ProviderError;

import java.util.List;

public class MapsActivity extends RenbevioActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Intent extra keys read in onCreate. POS_ID carries a parcelable PointsOfSale and
     * SELF_LOCATION a parcelable Location.
     */
    public static String POS_ID = "pos_id";
    public static String SELF_LOCATION = "self_location";

    public static String ALLOW_START_VISIT = "allow_start_visit";

    /**
     * When true, which is the default if the extra is absent, onMapReady draws every route point.
     * When false it draws only the passed point and, depending on fromOrderList, either the map's
     * my-location layer or a marker at selfLocation.
     */
    public static String SHOW_ALL_POINT_FROM_ROUTE = "show_all_point_from_route";
    private boolean showAllPointFromRoute = true;
    private boolean allowStartVisit = false;

    /**
     * In single-point mode, true switches on the map's own my-location layer instead of drawing a
     * marker at selfLocation.
     */
    public static String SEL_FROM_ORDER = "location_from_oder";
    private boolean fromOrderList = false;

    /**
     * Point passed under POS_ID. In route mode, the route entry with the same ext ID and route ID
     * gets the pink marker and a pre-built InfoWindow.
     */
    private PointsOfSale point = null;

    // переменная которая содержит в себе ID точки, которую открывал последнюю
    private String lastPointId = "";

    // диалог с формой
    private FormFragment formFragment;

    /**
     * Set in onMapReady and null until then, which is why animateCameraToLatLngBounds checks it.
     */
    private GoogleMap mMap;
    /**
     * Callback, request and client are created only by initLocation. In single-point mode they
     * stay null, so onStart skips re-registering updates.
     */
    private LocationCallback locationCallback;
    private InfoWindowManager infoWindowManager;
    private InfoWindow infoWindow = null;
    private InfoWindow formWindow;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationTracker tracker;
    private LocationRequest locationRequest;

    /**
     * Latest device position from either location source. It is null until the first fix and is
     * passed to the form that way.
     */
    private LatLng myCoordinates;
    private Location selfLocation;
    /**
     * Collects every marker position and location fix. Building it with nothing included throws
     * IllegalStateException, which both camera moves must survive.
     */
    private LatLngBounds.Builder builder = null;

    /**
     * Created in onCreate from 20dp and 40dp values and reused for every InfoWindow.
     */
    private InfoWindow.MarkerSpecification markerSpec = null;
    private Paint pForMarker;

    /**
     * Pin bitmaps with a white circle, composed once in prepareMarkers. getMarkerWithText copies
     * one of them for each route marker and writes the number into the circle.
     */
    private Bitmap markerGray;
    private Bitmap markerViolet;
    private Bitmap markerPink;
    private Paint pForNumber;
    private Rect textBounds;

    /**
     * Circle radius and its top gap inside the pin, computed in prepareMarkers and reused in
     * getMarkerWithText to place the number.
     */
    private float circleRadius;
    private float pading;

    /**
     * Employee ID from the field_education_employee_id extra, forwarded to the form. A non-empty
     * value also makes onCreate call setEducationSync on the passed point.
     */
    private String fieldEducationEmployeeId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception is only printed, so a failure midway leaves later fields such as builder,
        // formFragment or markerSpec null.
        try {
            // инициализируем контент маршрута
            setUrgentContentView(R.layout.activity_maps);
            findViewById(R.id.ic_arrow_back).setOnClickListener(v -> finish());

            // Must run before any marker is drawn, because onMapReady draws from these bitmaps and
            // paints.
            prepareMarkers();

            MapInfoWindowFragment mapInfoWindowFragment = (MapInfoWindowFragment) getSupportFragmentManager().findFragmentById(R.id.infoWindowMap);
            infoWindowManager = mapInfoWindowFragment.infoWindowManager();
            // делаем так чтоб при скроллинге карты инфо окно скрывалось автоматически
            infoWindowManager.setHideOnFling(true);
            // onMapReady relies on the extras, builder, formFragment and markerSpec that the rest
            // of this method sets up.
            mapInfoWindowFragment.getMapAsync(this);

            ((ImageView) findViewById(R.id.map_autozoom)).setOnClickListener(view -> animateCameraToLatLngBounds());

            // get data from Intent
            if (getIntent() != null) {
                if (getIntent().hasExtra(ALLOW_START_VISIT))
                    allowStartVisit = getIntent().getBooleanExtra(ALLOW_START_VISIT, false);
                // получаем данные о том какие точки нужно добавить на карту
                if (getIntent().hasExtra(SHOW_ALL_POINT_FROM_ROUTE)) {
                    showAllPointFromRoute = getIntent().getBooleanExtra(SHOW_ALL_POINT_FROM_ROUTE, false);
                }
                // Получаем сведения о конкретной точке
                if (getIntent().hasExtra(POS_ID)) {
                    // The parcel's coordinates are replaced with the ones stored in the database,
                    // looked up by ext ID.
                    point = getIntent().getParcelableExtra(POS_ID);
                    PointsOfSale newPointsOfSale = PointsOfSale.getPointById(point.getExtID());
                    // получаем более точные координаты точки из БД
                    point.setLatitude(newPointsOfSale.getLatitude());
                    point.setLongitude(newPointsOfSale.getLongitude());
                }
                if (getIntent().hasExtra(SELF_LOCATION))
                    selfLocation = getIntent().getParcelableExtra(SELF_LOCATION);
                if (getIntent().hasExtra(SEL_FROM_ORDER))
                    fromOrderList = getIntent().getBooleanExtra(SEL_FROM_ORDER, false);

                if (getIntent().hasExtra("field_education_employee_id")) {
                    fieldEducationEmployeeId = getIntent().getStringExtra("field_education_employee_id");
                    if (!TextUtils.isEmpty(fieldEducationEmployeeId)) {
                        point.setEducationSync();
                    }
                }
            }

            // Created after the extras are read and before any marker or location fix is added to
            // it.
            builder = new LatLngBounds.Builder();

            // фрагмент с формой который бедет показываться на экране после клика на точке
            formFragment = new FormFragment();
            formFragment.setAllowStartVisit(allowStartVisit);
            formFragment.setFieldEducationEmployeeId(fieldEducationEmployeeId);

            markerSpec = new InfoWindow.MarkerSpecification(Convert.dipToPixels(20), Convert.dipToPixels(40));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-fits the camera to everything added to builder so far, including location fixes that
     * arrived after the first fit. Padding comes from R.dimen.map_autozoom_padding.
     */
    private void animateCameraToLatLngBounds() {
        if (mMap != null) {
            try {
                // Строим LatLngBounds с учетом текущих маркеров
                LatLngBounds bounds = builder.build();
                // Анимация перехода камеры
                mMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, (int) getResources().getDimension(R.dimen.map_autozoom_padding))
                );
            } catch (IllegalStateException e) {
                // Логируем ошибку, если в builder отсутствуют точки
                Log.e("MapError", "No points included in the builder", e);
            }
        }

    }

    /*
     * подготовка маркір к отрисовки на карте
     */
    private void prepareMarkers() {
        // Pins are 40dp square. For example, with a width of 120px: marginTopRect = 120 / 1.35 ≈
        // 88.9, circleRadius = 88.9 × 0.6 / 2 ≈ 26.7, and pading = (88.9 − 53.3) / 2 ≈ 17.8. The
        // circle centre therefore sits about 44.4px from the top, horizontally centred.
        int width = Convert.dipToPixels(40);
        int height = Convert.dipToPixels(40);

        Paint pForCirce = new Paint(Paint.ANTI_ALIAS_FLAG);
        pForCirce.setAntiAlias(true);
        pForCirce.setColor(Color.WHITE);

        textBounds = new Rect();
        pForNumber = new Paint(Paint.ANTI_ALIAS_FLAG);
        pForNumber.setAntiAlias(true);
        pForNumber.setColor(Color.BLACK);
        pForNumber.setTextSize(Convert.dipToPixels(11));

        pForMarker = new Paint(Paint.ANTI_ALIAS_FLAG);

        // расчет положения и размеров всплывающей иконки
        float marginTopRect = width / 1.35F;
        // круг меньше маркера
        float kDeminushCircle = 0.6F;
        circleRadius = (marginTopRect * kDeminushCircle) / 2F;
        // отступ сверху от маркера до кузова
        pading = (marginTopRect - (circleRadius) * 2F) / 2F;

        markerGray = Convert.bitmapFromVector(this, R.drawable.ic_marker_gray, width, height);
        markerViolet = Convert.bitmapFromVector(this, R.drawable.ic_marker_violet, width, height);
        markerPink = Convert.bitmapFromVector(this, R.drawable.ic_marker_pink, width, height);

        // Each vector pin is drawn into a fresh ARGB_8888 bitmap, scaled from its full width and
        // height into width×height, with the white circle on top. The field then points to this
        // composed copy.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(markerGray, new Rect(0, 0, width, markerGray.getHeight()), new Rect(0, 0, width, height), pForMarker);
        canvas.drawCircle(canvas.getWidth() / 2, pading + circleRadius, circleRadius, pForCirce);
        markerGray = mutableBitmap;

        mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(markerViolet, new Rect(0, 0, width, markerViolet.getHeight()), new Rect(0, 0, width, height), pForMarker);
        canvas.drawCircle(canvas.getWidth() / 2, pading + circleRadius, circleRadius, pForCirce);
        markerViolet = mutableBitmap;

        mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(markerPink, new Rect(0, 0, width, markerPink.getHeight()), new Rect(0, 0, width, height), pForMarker);
        canvas.drawCircle(canvas.getWidth() / 2, pading + circleRadius, circleRadius, pForCirce);
        markerPink = mutableBitmap;
    }

    /**
     * Copies the pin so the shared template stays unmarked, then draws the text in the white
     * circle. The x position is the bitmap centre minus half the text width, moved 0.5dp left; the
     * baseline is the circle centre plus half the text height. For example, "12" measuring 20px in
     * a 120px pin starts at 60 − 10 − 0.5dp.
     */
    private BitmapDescriptor getMarkerWithText(Bitmap drawable, String text) {
        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getWidth(), drawable.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(drawable, new Rect(0, 0, drawable.getWidth(), drawable.getHeight()), new Rect(0, 0, drawable.getWidth(), drawable.getHeight()), pForMarker);
        // расчет размеров цифры
        pForNumber.getTextBounds(text, 0, text.length(), textBounds);
        // вывод номера точки
        canvas.drawText(text, canvas.getWidth() / 2F - textBounds.width() / 2F - (Convert.dipToPixels(0.5)), circleRadius + pading + (textBounds.height() / 2F), pForNumber);

        return BitmapDescriptorFactory.fromBitmap(mutableBitmap);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // The form gets the map before the permission check, so it holds the map even when the
            // method returns early.
            mMap = googleMap;
            formFragment.setmMap(googleMap);

            // With neither fine nor coarse location granted, the method returns here: no markers,
            // no click listener and no camera move.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // настраивем режим отображения карты
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mMap.getUiSettings().setAllGesturesEnabled(true);
            // Показывать уровни внутри помещений, если таковые имеются.
            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
            // Включить настройки зума
            mMap.getUiSettings().setZoomControlsEnabled(true);
            // Включим компасс
            mMap.getUiSettings().setCompassEnabled(true);
            // Включаем все жесты
            mMap.getUiSettings().setAllGesturesEnabled(true);
            // Отключаем трафик карты
            mMap.setTrafficEnabled(false);

            // подключам к карте кастомное информационное окно, для вывода в него дополнительной информации
            InfoWindowGoogleMap infoWindowGoogleMap = new InfoWindowGoogleMap(this);
            // onMarkerClick returns true, which stops the map from opening these adapter windows
            // on a tap.
            mMap.setInfoWindowAdapter(infoWindowGoogleMap);

            if (showAllPointFromRoute) {
                // точка где я нахожусь и которая отслеживатеся системой
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);

                // получаем все точки из БД которые нужно оттобразить на карте
                List<PointsOfSale> pointList = PointsOfSale.fillDataRoute(null, 0);

                // добавим точки на карту (не более 300) если список не пустой
                if (pointList.size() > 0) {

                    // The loop bound is min(size, 300). With 450 route points, only the first 300
                    // get markers, numbered 1 to 300 from i + 1.
                    for (int i = 0; i < (pointList.size() < 300 ? pointList.size() : 300); i++) {
                        PointsOfSale pointsOfSale = pointList.get(i);

                        // ставим различные маркера на карту в зависимости от обработанности точки:
                        // текущая - розовый, посещена - серый, непосещена - фиолетовый
                        if (point != null && pointsOfSale.getExtID().equals(point.getExtID()) && pointsOfSale.getIdInRoute().equals(point.getIdInRoute())) {
                            Marker marker = mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                                    .icon(getMarkerWithText(markerPink, "" + (i + 1)))
                                    .title(getString(R.string.map_point_of_sale))
                                    .anchor(0.5F, 1.0F)
                                    .snippet(InfoWindowData.WindowsType.POINT_OF_SALE.toString()));
                            // The tag carries the index, the previous route point (null for the
                            // first) and display data, and onMarkerClick passes it to the form.
                            // Z-index 1 draws this marker over overlapping route markers.
                            marker.setTag(new InfoWindowData(i, i - 1 >= 0 ? pointList.get(i - 1) : null, pointsOfSale, InfoWindowData.WindowsType.POINT_OF_SALE, R.drawable.ic_marker_pink, point.getName(), point.getStreetAddress(), ChannelSales.getById(point.getChannelSaleID()).getName(), true));
                            marker.setZIndex(1F);
                            builder.include(marker.getPosition());
                            // инициализируем инфо окно
                            infoWindow = new InfoWindow(marker, markerSpec, formFragment);

                        } else {
                            // Other stops are gray when getVisited() is 1 and violet otherwise,
                            // with the matching drawable ID stored in the tag.
                            Marker marker = mMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(pointsOfSale.getLatitude(), pointsOfSale.getLongitude()))
                                    .title(pointsOfSale.getName() + " " + pointsOfSale.getStreetAddress())
                                    .icon(getMarkerWithText(pointsOfSale.getVisited() == 1 ? markerGray : markerViolet, "" + (i + 1)))
                                    .anchor(0.5F, 1.0F)
                                    .snippet(InfoWindowData.WindowsType.POINT_OF_SALE.toString()));
                            marker.setTag(new InfoWindowData(i, i - 1 >= 0 ? pointList.get(i - 1) : null, pointsOfSale, InfoWindowData.WindowsType.POINT_OF_SALE, pointsOfSale.getVisited() == 1 ? R.drawable.ic_marker_gray : R.drawable.ic_marker_violet, pointsOfSale.getName(), pointsOfSale.getStreetAddress(), ChannelSales.getById(pointsOfSale.getChannelSaleID()).getName(), true));
                            marker.setZIndex(0F);
                            builder.include(marker.getPosition());
                        }
                    }
                }
                // запускаем поиск местоположения
                initLocation();
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                if (fromOrderList) {
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    // Включим режим отображения карты
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                // Добавляем одну точку на карту
                if (point != null) {
                    // Uses a plain violet pin from Convert.bitmapFromVector, without the number
                    // circle.
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(point.getLatitude(), point.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(Convert.bitmapFromVector(this, R.drawable.ic_marker_violet, Convert.dipToPixels(40), Convert.dipToPixels(40))))
                            .title(getString(R.string.map_point_of_sale))
                            .anchor(0.5F, 1.0F).snippet(InfoWindowData.WindowsType.POINT_OF_SALE.toString()));
                    marker.setTag(new InfoWindowData(0, null, point, InfoWindowData.WindowsType.POINT_OF_SALE, R.drawable.ic_marker_violet, point.getName(), point.getStreetAddress(), ChannelSales.getById(point.getChannelSaleID()).getName(), false));
                    builder.include(marker.getPosition());
                }
                // тут рисуем точку my location
                if (!fromOrderList) {
                    // When not opened from the order list, the position comes from the
                    // SELF_LOCATION extra rather than live tracking. Its tag has no point and the
                    // SELF type.
                    Marker marker = mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(selfLocation.getLatitude(), selfLocation.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(Convert.bitmapFromVector(this, R.drawable.self_location_marker, Convert.dipToPixels(18), Convert.dipToPixels(18))))
                            .title("")
                            .snippet(InfoWindowData.WindowsType.SELF.toString()));
                    marker.setTag(new InfoWindowData(0, null, null, InfoWindowData.WindowsType.SELF, R.drawable.self_location_marker, "", "", "", false));
                    builder.include(marker.getPosition());
                }
            }

            // Set before the camera move, so the listener stays active even if builder.build()
            // below throws.
            googleMap.setOnMarkerClickListener(this);

            // Fits the camera to the markers included above. Location fixes that arrive later only
            // take effect through the auto-zoom button.
            mMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(builder.build(), (int) getResources().getDimension(R.dimen.map_autozoom_padding))
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Метод который определяет местоположение
     */
    private void initLocation() {
        // максимально точно ищем свои координаты
        locationCallback = new LocationCallback() {
            // A batch may hold several locations. Each one goes through locationFound, so the last
            // in the batch becomes myCoordinates.
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    locationFound(location);
                }
            }
        };

        // пытаемся получит местоположение, обновление будет раз в минуту, но контролировать поиск того раз в 10 секунд!
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(60000 * 1)
                .setFastestInterval(1000 * 10);

        // Updates come every 60 s, and no faster than every 10 s. Registering only while the
        // client is still null keeps a repeated call from adding a second registration.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    null /* Looper */);
        }

        try {
            // дополнительный поиск местоположения через LocationTracker
            tracker = new LocationTracker();
            tracker.addListener(new LocationTracker.Listener() {
                @Override
                public void onLocationFound(@NonNull Location location) {
                    tracker.stopListening(true);
                    locationFound(location);


                }

                @Override
                public void onProviderError(@NonNull ProviderError providerError) {
                    try {
                        tracker.stopListening(true);
                        GPSHelper.showSettingsAlert(MapsActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tracker.startListening(MapsActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared sink for both location sources. It stores the fix, hands it to the form and widens
     * builder, so the next auto-zoom includes the device position.
     */
    private void locationFound(@NonNull Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        myCoordinates = new LatLng(latitude, longitude);
        // инициализируем свойство my location
        if (formFragment != null)
            formFragment.setMyLocation(myCoordinates);
        builder.include(myCoordinates);
    }

    @Override
    public void onBackPressed() {
        // Fused updates are removed only when tracker exists, which happens only after
        // initLocation ran in route mode.
        try {
            // закрываем соединение с поиском моего местоположения
            if (tracker != null) {
                tracker.stopListening(true);
                mFusedLocationClient.removeLocationUpdates(locationCallback);

            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onStart() {
        // On the first start, initLocation has not run yet, so the fields are null and nothing is
        // registered. After an onStop, this re-registers the same callback and request.
        super.onStart();
        // возобновляем поиск моего местоположения после onStop
        if (mFusedLocationClient != null && locationCallback != null && locationRequest != null) {
            mFusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback,
                    null /* Looper */);
        }
    }

    /**
     * останавливаем поиск моего местоположения
     */
    @Override
    public void onStop() {
        // Paired with onStart. The tracker is stopped here as well, but onStart does not restart
        // it.
        super.onStop();
        // закрываем соединение с поиском моего местоположения
        if (tracker != null) {
            tracker.stopListening(true);
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // When a marker of a different point is tapped, the previous window is hidden without
        // animation. This point's ext ID is then remembered, and the snippet text set when the
        // marker was added decides which window to build.
        try {
            if(infoWindow != null) {
                if (!lastPointId.equals(((InfoWindowData) marker.getTag()).getPoint().getExtID())) {
                    infoWindowManager.hide(infoWindow, false);
                }
            }
            lastPointId = ((InfoWindowData) marker.getTag()).getPoint().getExtID();

            switch (marker.getSnippet()) {
                case "POINT_OF_SALE": {
                    // A fresh InfoWindow is built on each tap, with the form loaded with this
                    // marker's data and the latest known location.
                    formFragment.setData((InfoWindowData) marker.getTag());
                    formFragment.setMyLocation(myCoordinates);
                    // инициализируем инфо окно и сразу отображаем его
                    infoWindow = new InfoWindow(marker, markerSpec, formFragment);
                }
                break;
                case "SELF": {
                    // The self marker clears infoWindow, so nothing is toggled below.
                    infoWindow = null;
                }
                break;
            }

            // показываем информационное окно
            if(infoWindow != null){
                // Any exception in this method is dropped without logging.
                infoWindowManager.toggle(infoWindow, true);
            }
        } catch (Exception e){

        }

        // Returning true consumes the tap, so the map neither moves the camera nor opens the
        // adapter window itself.
        return true;
    }
}

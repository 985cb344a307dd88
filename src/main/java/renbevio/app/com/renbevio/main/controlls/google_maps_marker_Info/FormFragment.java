/*
 * Shows a map info window for one point of sale: a numbered marker icon, the name, street and type
 * texts, a build-route button and an optional start-visit button. The host must call the setters
 * before the view is created, because onViewCreated reads them once and binds nothing when data is
 * null. Build-route opens a directions URI from the device location to the point. Start-visit
 * checks the weekend rule, then logicOnClickPoint picks a confirmation dialog, an order warning or
 * a data-load dialog. Confirming either hands a result back to the host activity or posts a sticky
 * StartVisitEvent, then finishes that activity.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet.IsAllowWeekendVisitsUseCase;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.FragmentEducationRoute;
import renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points.LoadDataPointsActivity;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.events.StartVisitEvent;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

@SuppressWarnings("CanBeFinal")
public class FormFragment extends Fragment {
    /**
     * Fallback source of the device location when setMyLocation was not called or got null.
     */
    private GoogleMap mMap;
    private InfoWindowData data = null;
    private LatLng myLocation = null;
    /**
     * Start-visit is shown only if this is true and the point's visited value is 0; it must be set
     * before onViewCreated runs.
     */
    private boolean allwStartVisit = false;
    /**
     * When non-empty, confirming a visit returns the point id to the calling activity instead of
     * posting a StartVisitEvent.
     */
    private String fieldEducationEmployeeId;

    /**
     * Koin resolves the use case lazily, on the first getValue() in the start-visit click handler.
     */
    private final Lazy<IsAllowWeekendVisitsUseCase> isAllowWeekendVisits = KoinJavaComponent.inject(IsAllowWeekendVisitsUseCase.class);
    private final Lazy<SalerRoutesDao> salerRoutesDao = KoinJavaComponent.inject(SalerRoutesDao.class);

    public FormFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.map_custom_infowindow_for_pos, container, false);
    }

    /**
     * Read by onViewCreated, getMarker and every click handler, so it must be set before the view
     * is created.
     */
    public void setData(InfoWindowData data) {
        this.data = data;
    }

    public void setMyLocation(LatLng myLocation) {
        this.myLocation = myLocation;
    }

    public InfoWindowData getData() {
        return data;
    }

    // Draws the marker icon with the point's position on the route in a white circle
    private Bitmap getMarker() {
        @SuppressWarnings("SuspiciousNameCombination")
        int w = Convert.dipToPixels(40);
        @SuppressWarnings("SuspiciousNameCombination")
        int h = Convert.dipToPixels(40);

        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setAntiAlias(true);
        circle.setColor(Color.WHITE);
        Rect textBounds = new Rect();
        Paint number = new Paint(Paint.ANTI_ALIAS_FLAG);
        number.setAntiAlias(true);
        number.setColor(Color.BLACK);
        number.setTextSize(Convert.dipToPixels(11));
        Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
        marker.setAntiAlias(true);

        // For w = 120 px (40 dp at 3x density), wr ≈ 88.9 and the circle radius is 0.6 × 88.9 / 2
        // ≈ 26.7 px.
        float wr = ((float) w) / 1.35f;
        float wrCircle = (0.6f * wr) / 2;
        // The vector icon is rendered at w×h; the source rect below still uses the bitmap's own
        // height.
        Bitmap mBitmap = Convert.bitmapFromVector(getContext(), data.getIconId(), w, h);
        @SuppressWarnings("SuspiciousNameCombination")
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawBitmap(mBitmap, new Rect(0, 0, w, mBitmap.getHeight()),
                new Rect(0, 0, w, h), marker);

        float center = c.getWidth() / 2;
        float radius = wrCircle;
        // This reduces to wr / 2, so the circle sits centred in the top wr pixels of the icon,
        // about 44.4 px down in the 120 px example.
        float y = radius + (wr - radius * 2) / 2;

        c.drawCircle(center, y, radius, circle);
        // positionOnRoute is zero-based, so a point at position 0 is labelled "1".
        String text = "" + (data.getPositionOnRoute() + 1);
        number.getTextBounds(text, 0, text.length(), textBounds);
        // x centres the text horizontally with a 0.5 dp nudge to the left; y adds half the text
        // height so the baseline lands below the circle centre and the digits look vertically
        // centred.
        c.drawText(text,
                c.getWidth() / 2f - (textBounds.width() / 2f) - Convert.dipToPixels(0.5),
                y + textBounds.height() / 2f,
                number);

        return bmp;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView pic = view.findViewById(R.id.pic);
        TextView name = view.findViewById(R.id.name);
        TextView address = view.findViewById(R.id.address);
        TextView type = view.findViewById(R.id.type);
        View start_visit = view.findViewById(R.id.start_visit);
        View build_route = view.findViewById(R.id.build_route);

        // With null data the inflated views keep their layout defaults and no listeners are
        // attached.
        if (data != null) {
            pic.setImageBitmap(getMarker());
            name.setText(data.getAddrName());
            address.setText(data.getStreetAddr());
            type.setText(data.getAddrType());
            build_route.setOnClickListener(v -> {
                // The map's location is read only on a click and then cached in myLocation, so
                // later clicks reuse it even if the device moves.
                if (myLocation == null) {
                    if (mMap != null) {
                        if (mMap.getMyLocation() != null) {
                            myLocation = new LatLng(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude());
                        }
                    }
                }
                if (myLocation == null) {
                    Toast.makeText(getContext(), getString(R.string.client_addr_build_route_imposible), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Навигация в " + data.getAddrName(), Toast.LENGTH_SHORT).show();
                    // saddr is the device location and daddr is the point's coordinates;
                    // ACTION_VIEW lets any app that handles the URI open it.
                    String str = "http://maps.google.com/maps?saddr=" + myLocation.latitude + "," + myLocation.longitude + "&daddr=" + data.getPoint().getLatitude() + "," + data.getPoint().getLongitude();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(str));
                    startActivity(intent);
                }
            });
            if (allwStartVisit && data.getPoint().getVisited() == 0) {
                start_visit.setOnClickListener(v -> {
                    PointsOfSale tmp = data.getPoint();
                    // Runs before the weekend check, so it happens even when the visit is then
                    // refused.
                    tmp.updateSync(null);
                    if (isAllowWeekendVisits.getValue().isAllowWeekendVisits()) {
                        logicOnClickPoint();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.allow_weekend_visits), Toast.LENGTH_LONG).show();
                    }
                });
                start_visit.setVisibility(View.VISIBLE);
            } else {
                start_visit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works only when the code of steps is 2; otherwise it shows a toast. A point SalerRoutes
     * already counts as visited gets no response. A sync value other than 1 leads to the data-load
     * dialog. Otherwise the visit is confirmed, unless the obligatory route setting is on and the
     * previous point exists but is not yet visited. Any exception, including a null sync value, is
     * caught and only printed.
     */
    private void logicOnClickPoint() {
        try {
            final int step = RenbevioContext.getInstance().getCodeOfSteps();
            if (step == 2) {
                if (!SalerRoutes.isTTVisited(data.getPoint().getExtID(), data.getPoint().getIdInRoute())) {
                    if (data.getPoint().getSync().intValue() == 1) {
                        if (LocalSettings.isEnableObligatiryRoute()) {
                            // The first point on the route has no previous point, so the order
                            // check does not apply to it.
                            if (data.getPrevPoint() != null) {
                                if (SalerRoutes.isTTVisited(data.getPrevPoint().getExtID(), data.getPrevPoint().getIdInRoute())) {
                                    showStartVisit();
                                } else {
                                    showObligatoryWarning();
                                }
                            } else {
                                showStartVisit();
                            }
                        } else {
                            showStartVisit();
                        }
                    } else {
                        syncAddPoints(data.getPoint());
                    }
                }
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.visit_start_only_route), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStartVisit() {
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle(getContext().getResources().getString(R.string.visit));
        dialog.setMessage(getContext().getResources().getString(R.string.visit_start_visit_confirm_prepare) + " " + data.getAddrName() + "?");
        dialog.setNegativeButton(getContext().getResources().getString(R.string.dialog_base_cancel), (View v) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setPositiveButton(getContext().getResources().getString(R.string.dialog_base_ok), (View v) -> {
            try {
                if (!TextUtils.isEmpty(fieldEducationEmployeeId)) {
                    Intent intent = new Intent();
                    ArrayList<String> pointsIds = new ArrayList<>();
                    pointsIds.add(data.getPoint().getExtID());
                    intent.putExtra("education_new_sale_points_id", pointsIds);
                    // The extra holds a one-element list with the point's external id under
                    // "education_new_sale_points_id".
                    getActivity().setResult(FragmentEducationRoute.EDUCATION_ADD_POINT_TO_ROUTE_AND_START, intent);
                } else {
                    // Sticky, so a subscriber that registers after this activity finishes still
                    // receives the event.
                    EventBus.getDefault().postSticky(new StartVisitEvent(data.getPoint()));
                }
                dialog.dismiss();
                // Finishing in both branches is what delivers the result set above to the caller.
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
        // Applied after show(), so back and outside taps no longer dismiss it and the user must
        // choose a button.
        dialog.getmAlertDialog().setCancelable(false);
    }

    /**
     * Blocks the visit with a single OK button; nothing else changes state.
     */
    private void showObligatoryWarning() {
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle(getContext().getString(R.string.error));
        dialog.setMessage(getContext().getString(R.string.need_s_route));
        dialog.setPositiveButton(getContext().getResources().getString(R.string.dialog_base_ok), (View v) -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
    }

    private void syncAddPoints(final PointsOfSale pointOfSale) {
        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setTitle(getContext().getString(R.string.sss));
        dialog.setMessage(getContext().getString(R.string.sync_by_unvisited));
        // Mode 3 replaces the generic message with a question naming this point.
        if (LocalSettings.getModeOfRoute() == 3L) {
            dialog.setMessage(getContext().getString(R.string.get_data_point) + " " + pointOfSale.getName() + "?");
        }
        dialog.setPositiveButton(getContext().getString(R.string.dialog_base_yes), (View v) -> {
            try {
                // If no added points come back, only a toast is shown, even in mode 3 where only
                // this point would be loaded.
                ArrayList<String> arr = SalerRoutes.getAllAddedPointsRouteIds(false);
                if (arr.size() > 0) {
                    dialog.dismiss();
                    ArrayList<String> mModeSimple = new ArrayList<>();
                    if (LocalSettings.getModeOfRoute() == 3L) {
                        if (pointOfSale != null) {
                            mModeSimple.add(pointOfSale.getExtID());
                        }
                        // Mode 3 loads just this point instead of all added points. If pointOfSale is
                        // null, the list passed on is empty.
                        arr = mModeSimple;
                    }
                    // The data-load activity receives the ids under "points_ids"; this activity
                    // stays open behind it.
                    Intent activity = new Intent(getActivity(), LoadDataPointsActivity.class);
                    activity.putStringArrayListExtra("points_ids", arr);
                    getActivity().startActivity(activity);
                } else {
                    dialog.dismiss();
                    Toast.makeText(getContext(), R.string.no_unvisited_points, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setNegativeButton(getContext().getString(R.string.dialog_base_cancel), (View v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Must be called before onViewCreated to affect the start-visit button.
     */
    public void setAllowStartVisit(boolean allwStartVisit) {
        this.allwStartVisit = allwStartVisit;
    }

    /**
     * Null or empty keeps the StartVisitEvent path.
     */
    public void setFieldEducationEmployeeId(String fieldEducationEmployeeId) {
        this.fieldEducationEmployeeId = fieldEducationEmployeeId;
    }

    /**
     * Needed only for the location fallback in the build-route handler.
     */
    public void setmMap(GoogleMap mMap) {
        this.mMap = mMap;
    }
}

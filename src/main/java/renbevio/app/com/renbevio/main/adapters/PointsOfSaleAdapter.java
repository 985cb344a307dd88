/*
 * Shows the sale points of a route as numbered rows with a name, address, attribute text, either
 * visit times or manufacturer names, and a photo indicator. Binding reads extra data for each row:
 * client names and formatted attributes through static helpers, and photo attributes and download
 * state through two DAOs that Koin injects lazily and resolves on the first getValue. A row tap
 * opens the point's info screen, guarded by the shared clicked flag. The map icon opens the map,
 * and the photo icon opens the photo viewer for a result through the owning SalesPointsActivity.
 * Binding also fills in missing times on the PointsOfSale objects themselves, so the list items
 * are changed in place.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.SalesPointsActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto;
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributePhotoDomain;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoViewerActivity;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.LinkedList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PointsOfSaleAdapter extends RecyclerView.Adapter<PointsOfSaleAdapter.PointHolder> {

    private final LayoutInflater inflater;
    private final List<PointsOfSale> pointsOfSales;
    /**
     * Set to true on the first row tap so that further taps start nothing. This class never clears
     * it, so the owner has to call setClicked(false) to allow another tap. It is volatile so that
     * a reset from another thread is seen.
     */
    private volatile boolean clicked = false;
    private final SalesPointsActivity salesPointsActivity;

    /**
     * Read once from the default shared preferences in the constructor, so a change to that
     * preference takes effect only when the adapter is recreated.
     */
    private final boolean addClientsToName;

    private final Lazy<PointAttributesForUserDao> pointsOfSalePhotoAttributesDao = KoinJavaComponent.inject(PointAttributesForUserDao.class);
    private final Lazy<PointsOfSalePhotoDao> pointsOfSalePhotoDao = KoinJavaComponent.inject(PointsOfSalePhotoDao.class);

    public PointsOfSaleAdapter(SalesPointsActivity salesPointsActivity, LinkedList<PointsOfSale> addresses) {
        this.salesPointsActivity = salesPointsActivity;
        this.inflater = LayoutInflater.from(salesPointsActivity);
        addClientsToName = PreferenceManager.getDefaultSharedPreferences(App.getApp()).getBoolean(App.getApp().getString(R.string.preference_key_show_clients_tt), false);
        this.pointsOfSales = addresses;
    }

    @Override
    public PointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.route_item_new, parent, false);
        return new PointHolder(view);
    }

    @Override
    public void onBindViewHolder(PointHolder holder, int position) {
        // Any exception while binding is printed and the rest of the row is skipped, so a failed
        // row can keep text and listeners from its previous binding.
        try {
            PointsOfSale pointsOfSale = pointsOfSales.get(position);

            if (addClientsToName) {
                // The client text starts from the client_route string and ends with a closing
                // bracket. For a point named N with default client C, the row shows "N
                // <client_route> C)". Without a default client, the names come from Clients for
                // the point's external id.
                StringBuilder rezList = new StringBuilder(inflater.getContext().getString(R.string.client_route));
                if (TextUtils.isEmpty(pointsOfSale.getDefaultRouteClientName())) {
                    rezList.append(" ").append(Clients.getAllClientsByTTExtForAdapter(pointsOfSale.getExtID()));
                    rezList.append(")");
                } else {
                    rezList.append(" ").append(pointsOfSale.getDefaultRouteClientName());
                    rezList.append(")");
                }
                holder.nameClient.setText(String.format("%s %s", pointsOfSale.getName(), rezList));
            } else {
                holder.nameClient.setText(pointsOfSale.getName());
            }
            // The attribute line is hidden when the formatted text is null or empty.
            String attributes = AttributesForMK.getAttribsByPointIDFormatted(pointsOfSale.getExtID());
            if (TextUtils.isEmpty(attributes)) {
                holder.tt_attributes.setVisibility(View.GONE);
            } else {
                holder.tt_attributes.setVisibility(View.VISIBLE);
                holder.tt_attributes.setText(attributes);
            }
            // When the street address is empty, the four address parts are joined with commas, so
            // parts A, empty, C and D give "A, , C, D".
            holder.address.setText(pointsOfSale.getStreetAddress().equals("") ? pointsOfSale.getAddress_1() + ", " + pointsOfSale.getAddress_2() + ", " +
                    pointsOfSale.getAddress_3() + ", " + pointsOfSale.getAddress_4() : pointsOfSale.getStreetAddress());

            // Rows are numbered from 1.
            holder.number.setText(String.valueOf(position + 1));

            // These fill-ins write back to the shared PointsOfSale objects. An empty departure
            // takes the recommended end time and an empty arrival takes the recommended start
            // time, and both stay in place for later binds and for the object passed on in
            // intents.
            if (TextUtils.isEmpty(pointsOfSale.getDepartureTime())) {
                pointsOfSale.setDepartureTime(pointsOfSale.getRecTimeEnd());
            }

            if (TextUtils.isEmpty(pointsOfSale.getArrivalTime())) {
                pointsOfSale.setArrivalTime(pointsOfSale.getRecTimeBeg());
            }

            // A stay of 0 or 15 is replaced by getTimeInTT, and any other value is kept.
            // getTimeOnPoint must not return null, since both comparisons unbox it.
            if (pointsOfSale.getTimeOnPoint() == 0 || pointsOfSale.getTimeOnPoint().intValue() == 15) {
                pointsOfSale.setTimeOnPoint(pointsOfSale.getTimeInTT());
            }

            // When the setting is on and at least one limit is present, the time line is replaced
            // by manufacturer names, each followed by a semicolon and placed on its own line, such
            // as M1; and then M2; below it. Otherwise the time line shows arrival, departure and
            // minutes, such as "09:00 - 09:30 / 30" followed by the min string.
            if (LocalSettings.isShowManufacturersOnVisitsBySalepoint() && pointsOfSale.getManufacturerTimeLimits() != null && !pointsOfSale.getManufacturerTimeLimits().isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (ManufacturerTimeLimitDto limitDto : pointsOfSale.getManufacturerTimeLimits()) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append(limitDto.getManufacturerName()).append(";");
                }
                holder.lloRecTime.setVisibility(View.GONE);
                holder.manufacturerTimelimits.setVisibility(View.VISIBLE);
                holder.manufacturerTimelimits.setText(builder.toString());
            } else {
                holder.manufacturerTimelimits.setVisibility(View.GONE);
                holder.lloRecTime.setVisibility(View.VISIBLE);
                holder.tt_RecTime.setText(String.format("%s - %s / %d %s",
                        pointsOfSale.getArrivalTime(),
                        pointsOfSale.getDepartureTime(),
                        pointsOfSale.getTimeOnPoint(),
                        RenbevioContext.getInstance().getContext().getString(R.string.min)));
            }

            // The point is read at click time by the position captured during binding. The
            // activity is started from the RenbevioContext context, not from the adapter's
            // activity.
            holder.layout_clicker.setOnClickListener(view -> {
                if (!clicked) {
                    setClicked(true);
                    try {
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                        intent.putExtra("PointOfSaleItem", getAddress(position));
                        intent.putExtra("OrderActive", true);
                        intent.putExtra("FromVisit", false);
                        RenbevioContext.getInstance().getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Opens the map for this point with ALLOW_START_VISIT set to false. This click is not
            // guarded by the clicked flag.
            holder.tt_map_indicator.setOnClickListener(view -> {
                try {
                    Intent mapIcon = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                    mapIcon.putExtra(MapsActivity.ALLOW_START_VISIT, false);
                    mapIcon.putExtra(MapsActivity.POS_ID, getAddress(position));
                    RenbevioContext.getInstance().getContext().startActivity(mapIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            setPointPhotoLogic(holder, pointsOfSale);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the photo icon when the point has a photo URL or at least one photo attribute with a
     * non-empty value, and hides it otherwise; the loop stops at the first filled attribute. When
     * shown, the icon is coloured if the photo DAO returns a value above zero for the point and
     * grey otherwise. A tap opens the viewer for the point with request code 777 through
     * SalesPointsActivity, which receives the result.
     */
    private void setPointPhotoLogic(PointHolder holder, PointsOfSale pointsOfSale) {
        Context context = holder.pointPhoto.getContext();
        // true if at least one photo attribute of the point has a value
        boolean hasAttribute = false;
        for (PointAttributePhotoDomain pointAttributePhotoDomain : pointsOfSalePhotoAttributesDao.getValue()
                .loadPhotoAttributesBySalePointId(pointsOfSale.getExtID())) {
            if (!TextUtils.isEmpty(pointAttributePhotoDomain.getValue())) {
                hasAttribute = true;
                break;
            }
        }
        if (pointsOfSale.getPhotoUrl() == null && !hasAttribute) {
            holder.pointPhoto.setVisibility(View.GONE);
        } else {
            holder.pointPhoto.setVisibility(View.VISIBLE);
            holder.pointPhoto.setOnClickListener(view -> {
                Intent picListIntent = new Intent(context, PointPhotoViewerActivity.class);
                picListIntent.putExtra(PointPhotoViewerActivity.Companion.getIMAGE_VIEWER_TITLE(), context.getString(R.string.point_photo_title));
                picListIntent.putExtra(PointPhotoViewerActivity.Companion.getPOINT_OF_SALE(), pointsOfSale);

                salesPointsActivity.startActivityForResult(picListIntent, 777);
            });
            if (pointsOfSalePhotoDao.getValue().getIsPhotoDownloaded(pointsOfSale.getExtID()) > 0) {
                holder.pointPhoto.setImageResource(R.drawable.ic_point_photo_20dp);
            } else {
                holder.pointPhoto.setImageResource(R.drawable.ic_point_photo_grey_20dp);
            }
        }
    }

    @Override
    public int getItemCount() {
        return pointsOfSales.size();
    }

    /**
     * Returns the same object that is bound to that row, including the times filled in during
     * binding.
     */
    private PointsOfSale getAddress(int position) {
        return pointsOfSales.get(position);
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    static class PointHolder extends RecyclerView.ViewHolder {
        final View line_top;
        final View line_bot;
        final LinearLayout layout_clicker;
        final TextView address;
        final TextView nameClient;
        final TextView number;
        final ImageView tt_map_indicator;
        final ImageView pointPhoto;
        final LinearLayout lloRecTime;
        final TextView tt_RecTime;
        final TextView tt_attributes;
        final TextView manufacturerTimelimits;

        PointHolder(View itemView) {
            super(itemView);
            line_top = itemView.findViewById(R.id.line_1_steps);
            line_bot = itemView.findViewById(R.id.line_2_steps);
            layout_clicker = itemView.findViewById(R.id.tt_layout_clicker);
            lloRecTime = itemView.findViewById(R.id.lloRecTime);
            tt_RecTime = itemView.findViewById(R.id.tt_RecTime);
            tt_attributes = itemView.findViewById(R.id.tt_attributes);
            manufacturerTimelimits = itemView.findViewById(R.id.manufacturerTimelimits);
            nameClient = itemView.findViewById(R.id.tt_client);
            address = itemView.findViewById(R.id.tt_adress);
            number = itemView.findViewById(R.id.tt_number);
            tt_map_indicator = itemView.findViewById(R.id.tt_map_indicator);
            pointPhoto = itemView.findViewById(R.id.tt_photo_indicator);
        }
    }
}

/*
 * Binds the sales points of a route list to cards in a RecyclerView and turns taps on a card into
 * visits, orders, data loads or route edits. onBindViewHolder fills each card from its
 * PointsOfSale, writes default times back into that object and attaches listeners that capture the
 * item and its position. A tap flows through logicOnClickPoint into a confirm dialog and then
 * selectVisitTypeDialog, or into syncAddPoints for points with sync 0. The volatile clicked flag
 * is shared by these paths so that only one such dialog flow runs at a time; every dialog button
 * that ends a flow clears it. The adapter keeps the route list it was given and refills that same
 * list after a deletion, so the owner sees the change.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.ResultOfWorkActivity;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesManufacturersDao;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto;
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributePhotoDomain;
import renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points.LoadDataPointsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.photoatrributes.PointPhotoViewerActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.SelectVisitTypeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Each row is a MyPointHolder inflated from route_item_new. getItemViewType returns the position,
 * so every position is its own view type.
 */
public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.MyPointHolder> {

    /**
     * Built from the fragment's context. It inflates rows and supplies the context for string
     * resources in binding.
     */
    private final LayoutInflater inflater;
    /**
     * This is the caller's list, not a copy. getItemCount, binding, selection counts and deletion
     * all read or change this one list.
     */
    private List<PointsOfSale> pointsOfSales;
    private TextView tvCounter;
    /**
     * The search text used to rebuild the list after a deletion. When it is null, the full route
     * is reloaded instead.
     */
    private String textSer;
    /**
     * Set when a point tap opens a flow and cleared when that flow ends. A second tap is ignored
     * while it is set.
     */
    private volatile boolean clicked = false;
    private final RouteFragment routeFragment;
    /**
     * When true, each card title gets the point's client names added to it.
     */
    private boolean addClientsToName;
    /**
     * Resolved through Koin on the first getValue call. It supplies attribute photos for the photo
     * indicator.
     */
    private final Lazy<PointAttributesForUserDao> pointsOfSalePhotoAttributesDao = KoinJavaComponent.inject(PointAttributesForUserDao.class);
    /**
     * Used after a deletion to clear the manufacturer rows kept for the removed route entry.
     */
    private final Lazy<SalerRoutesManufacturersDao> salerRoutesManufacturersDao = KoinJavaComponent.inject(SalerRoutesManufacturersDao.class);
    /**
     * Selects the reduced card layout and makes a tap create an order on coverage instead of
     * starting a visit.
     */
    private boolean enabledWorkWithoutSync;


    /**
     * routes is kept by reference, not copied; deletion refills this same list. tv shows the item
     * count after deletions. searchText is the search text, and null means the full route. The
     * clients-in-name preference is read once here.
     */
    public RouteAdapter(RouteFragment renbevioFragment, LinkedList<PointsOfSale> routes, TextView tv, String searchText, boolean enabledWorkWithoutSync) {
        routeFragment = renbevioFragment;
        inflater = LayoutInflater.from(renbevioFragment.getContext());
        tvCounter = tv;
        textSer = searchText;
        addClientsToName = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).getBoolean(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_show_clients_tt), false);
        pointsOfSales = routes;
        this.enabledWorkWithoutSync = enabledWorkWithoutSync;
    }

    @Override
    public MyPointHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.route_item_new, viewGroup, false);
        return new MyPointHolder(view);
    }

    /**
     * Looks up every child view once per row. It also keeps the layout's original card colour,
     * number backgrounds and map icon, so a row that is bound again can be put back to its default
     * look.
     */
    static class MyPointHolder extends RecyclerView.ViewHolder {

        final LinearLayout layout_clicker;
        final TextView nameClient;
        final TextView tt_attributes;
        final TextView address;
        final View line_top;
        final View line_bot;
        final TextView tt_RecTime;
        final TextView number;
        final TextView number2;
        final ImageView tt_map_indicator;
        final ImageView ivTTKpi;
        final RelativeLayout tt_numberRelativ;
        final View vDivider;
        final View lloRecTime;
        final ImageView pointPhoto;
        final TextView manufacturerTimelimits;
        final CardView cwBackground;
        final ColorStateList defaultCardColor;
        final Drawable defaultNumberBackground;
        final Drawable defaultNumber2Background;
        final Drawable defaultMapIndicator;

        private MyPointHolder(View itemView) {
            super(itemView);
            layout_clicker = (LinearLayout) itemView.findViewById(R.id.tt_layout_clicker);
            nameClient = (TextView) itemView.findViewById(R.id.tt_client);
            tt_attributes = (TextView) itemView.findViewById(R.id.tt_attributes);
            address = (TextView) itemView.findViewById(R.id.tt_adress);
            line_top = itemView.findViewById(R.id.line_1_steps);
            line_bot = itemView.findViewById(R.id.line_2_steps);
            tt_RecTime = (TextView) itemView.findViewById(R.id.tt_RecTime);
            number = (TextView) itemView.findViewById(R.id.tt_number);
            number2 = (TextView) itemView.findViewById(R.id.tt_number2);
            tt_map_indicator = (ImageView) itemView.findViewById(R.id.tt_map_indicator);
            ivTTKpi = (ImageView) itemView.findViewById(R.id.ivTTKpi);
            tt_numberRelativ = (RelativeLayout) itemView.findViewById(R.id.tt_numberRelativ);
            vDivider = itemView.findViewById(R.id.vDivider);
            lloRecTime = itemView.findViewById(R.id.lloRecTime);
            pointPhoto = itemView.findViewById(R.id.tt_photo_indicator);
            manufacturerTimelimits = itemView.findViewById(R.id.manufacturerTimelimits);
            cwBackground = itemView.findViewById(R.id.cwBackground);
            // These defaults are read before any binding changes them. They are the only way back
            // to the layout's look after a visited or unsynced point has replaced these drawables.
            defaultCardColor = cwBackground.getCardBackgroundColor();
            defaultNumberBackground = number.getBackground();
            defaultNumber2Background = number2.getBackground();
            defaultMapIndicator = tt_map_indicator.getDrawable();
        }

    }

    @Override
    public void onBindViewHolder(final MyPointHolder holder, int position) {
        // posItem is the shared model object. Setting defaults below changes it in the list, so
        // later binds and other screens see the filled-in values.
        final PointsOfSale posItem = pointsOfSales.get(position);
        String timeExternalList;


        // An empty departure or arrival time falls back to the end or start of the recommended
        // time window.
        if (TextUtils.isEmpty(posItem.getDepartureTime())) {
            posItem.setDepartureTime(posItem.getRecTimeEnd());
        }
        if (TextUtils.isEmpty(posItem.getArrivalTime())) {
            posItem.setArrivalTime(posItem.getRecTimeBeg());
        }
        // A time on point of 0 or exactly 15 is replaced by the point's time in TT. For example, a
        // stored 15 and a TT time of 30 give 30.
        if (posItem.getTimeOnPoint() == 0 || posItem.getTimeOnPoint() == 15) {
            posItem.setTimeOnPoint(posItem.getTimeInTT());
        }

        // The title becomes the point name, a space, the client_route text, a space, the client
        // names and ")". The default route client name is used if set; otherwise all clients found
        // for the point's ext ID are used.
        if (addClientsToName) {
            StringBuilder sb_clients_tt = new StringBuilder(inflater.getContext().getString(R.string.client_route));
            if (TextUtils.isEmpty(posItem.getDefaultRouteClientName())) {
                sb_clients_tt.append(" ");
                sb_clients_tt.append(Clients.getAllClientsByTTExtForAdapter(posItem.getExtID()));
                sb_clients_tt.append(")");
            } else {
                sb_clients_tt.append(" ");
                sb_clients_tt.append(posItem.getDefaultRouteClientName());
                sb_clients_tt.append(")");
            }
            holder.nameClient.setText(String.format("%s %s", posItem.getName(), sb_clients_tt));
        } else {
            holder.nameClient.setText(posItem.getName());
        }

        StringBuilder attributeValue = new StringBuilder();
        // Collects the point's attributes into one formatted text. isBlack becomes true only when
        // an attribute with original name "BlackList" has the exact value "1".
        List<AttributesForMK> attributes = AttributesForMK.getAttribsByPointID(posItem.getExtID());
        boolean isBlack = false;
        for (AttributesForMK attribute : attributes) {
            AttributesForMK.pointAttributeFormat(attributeValue, attribute.getLocalizedName(), attribute.getValue());
            if (attribute.getOriginalName().equals("BlackList") && attribute.getValue().equals("1")) {
                isBlack = true;
            }
        }
        // The attribute line is hidden when nothing was formatted, so cards without attributes
        // take no space for it.
        if (TextUtils.isEmpty(attributeValue)) {
            holder.tt_attributes.setVisibility(View.GONE);
        } else {
            holder.tt_attributes.setVisibility(View.VISIBLE);
            holder.tt_attributes.setText(attributeValue);
        }
        // The card colour is set on both branches, because a reused row may still be red from a
        // blacklisted point.
        if (isBlack) {
            holder.cwBackground.setCardBackgroundColor(ContextCompat.getColor(holder.cwBackground.getContext(), R.color.red_border));
        } else {
            holder.cwBackground.setCardBackgroundColor(holder.defaultCardColor);
        }
        // When manufacturers are shown and the point has time limits, their names replace the time
        // row. Each name ends with ";" and sits on its own line; for example A and B give
        // "A;\nB;".
        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint() && posItem.getManufacturerTimeLimits() != null && !posItem.getManufacturerTimeLimits().isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (ManufacturerTimeLimitDto manufacturerTimelimitDto : posItem.getManufacturerTimeLimits()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("\n");
                }
                stringBuilder.append(manufacturerTimelimitDto.getManufacturerName());
                stringBuilder.append(";");
            }
            holder.lloRecTime.setVisibility(View.GONE);
            holder.manufacturerTimelimits.setVisibility(View.VISIBLE);
            holder.manufacturerTimelimits.setText(stringBuilder.toString());
        } else {
            holder.manufacturerTimelimits.setVisibility(View.GONE);
            holder.lloRecTime.setVisibility(View.VISIBLE);

            // Fills the timer_or_route format with arrival time, departure time and time on point,
            // in that order.
            timeExternalList = String.format(inflater.getContext().getString(R.string.timer_or_route), posItem.getArrivalTime(), posItem.getDepartureTime(), posItem.getTimeOnPoint());
            holder.tt_RecTime.setText(timeExternalList);
        }

        // Computed once and captured by the click listener, so the confirm dialog shows the same
        // address as the card.
        final String mAddress = buildPointAddress(posItem);
        holder.address.setText(mAddress);

        // The listeners capture this position as it was at bind time. notifyItemChanged and
        // notifyDataSetChanged rebind rows, which sets the listeners again with fresh positions.
        final int finalIndex = position;
        holder.number.setText(String.valueOf(position + 1));
        // clickListener
        holder.layout_clicker.setOnClickListener(view -> {
            // For type versions 1 and 3 with work without sync, a tap does not start a visit. It
            // opens OrderDocActivity for a temporary coverage visit, which needs a default twin;
            // without one an error dialog is shown. Every other case goes on to the weekend check.
            if (LocalSettings.getTypeVersion() == 1 || LocalSettings.getTypeVersion() == 3) {
                if (enabledWorkWithoutSync) {
                    final Twins mDefaultTWIN = Twins.getDefaultTWIN(posItem.getExtID());
                    if (mDefaultTWIN != null) {
                        // The temporary visit has no visit types and a zero third argument. It and
                        // the point are put into RenbevioContext for OrderDocActivity to pick up.
                        final Visits mTempVisit = new Visits(posItem, new ArrayList<>(0), 0);
                        RenbevioContext.getInstance().setTempCoverageVisit(mTempVisit);
                        RenbevioContext.getInstance().setTempPointsOfSale(posItem);
                        Intent intent = new Intent(App.getCurrentActivity(), OrderDocActivity.class);
                        intent.putExtra("TempOrder", true);//показываем что создаем заказ на охвате
                        RenbevioContext.getInstance().getContext().startActivity(intent);
                        return;
                    } else {
                        CustomDialog.show(App.getCurrentActivity(), App.getCurrentActivity().getString(R.string.doc_sale_error_twin), App.getCurrentActivity().getString(R.string.doc_sale_error_twin_text));
                        return;
                    }
                }
            }
            // The fragment decides whether visits are allowed today. If they are not, only a toast
            // is shown and clicked is not touched.
            if(routeFragment.getIsAllowWeekendVisits().isAllowWeekendVisits()){
                logicOnClickPoint(mAddress, finalIndex, posItem);
            }else{
                Toast.makeText(routeFragment.getContext(), routeFragment.getString(R.string.allow_weekend_visits),Toast.LENGTH_LONG).show();
            }
        });
        // Opens the map for this point and allows a visit to be started from there. It also clears
        // clicked, so a flow that was left open no longer blocks the next tap.
        holder.tt_map_indicator.setOnClickListener(view -> {
            try {
                clicked = false;
                // map
                Intent intent = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                intent.putExtra(MapsActivity.ALLOW_START_VISIT, true);
                intent.putExtra(MapsActivity.POS_ID, pointsOfSales.get(finalIndex));
                RenbevioContext.getInstance().getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // With the KPI form on, the KPI icon is shown only for points with sync 1. Its click opens
        // the monthly result of work for this point's ext ID.
        if (LocalSettings.isEnableKpiForm()) {
            if (posItem.getSync() != 1) {
                holder.ivTTKpi.setVisibility(View.GONE);
            } else {
                holder.ivTTKpi.setVisibility(View.VISIBLE);
            }
            holder.ivTTKpi.setOnClickListener(view -> {
                Intent intent = new Intent(App.getCurrentActivity(), ResultOfWorkActivity.class);
                intent.putExtra("SHOW_KPI", true);
                intent.putExtra("result_of_work_by_mount_period", true);
                intent.putExtra("ttExtId",pointsOfSales.get(finalIndex).getExtID());

                RenbevioContext.getInstance().getContext().startActivity(intent);
            });

        }else {
            holder.ivTTKpi.setVisibility(View.GONE);
        }

        // Sets the photo icon's visibility, colour and click after the KPI icon. The visited
        // branch below may then replace its image.
        setPointPhotoLogic(holder, posItem);

        // Visited points get done icons, an empty number and a distinct view ID; other points get
        // the layout's icons back, as a recycled row may have shown a visited point.
        if (SalerRoutes.isTTVisited(getAddress(position).getExtID(), posItem.getIdInRoute())) {
            holder.itemView.setId(R.id.route_card_passed);
            holder.number.setText("");
            holder.number.setBackgroundResource(R.drawable.ic_done_white_32dp_1x);
            holder.number2.setBackgroundResource(R.drawable.ic_done_white_32dp_1x);
            holder.tt_map_indicator.setImageResource(R.drawable.ic_gps1);
            holder.pointPhoto.setImageResource(R.drawable.ic_point_photo_red_20dp);
            holder.number.setBackgroundResource(R.drawable.counter_bg_done);
        } else {
            holder.itemView.setId(R.id.route_card_not_passed);
            holder.number.setBackground(holder.defaultNumberBackground);
            holder.number2.setBackground(holder.defaultNumber2Background);
            holder.tt_map_indicator.setImageDrawable(holder.defaultMapIndicator);
        }

        // The connector lines are hidden on the last row (bottom line) and the first row (top
        // line).
        if (pointsOfSales.size() - 1 == position) {
            holder.line_bot.setVisibility(View.GONE);
        }
        if (position == 0) {
            holder.line_top.setVisibility(View.GONE);
        }

        // For points with sync 0 the number is cleared and the icons show the unsynced state. This
        // runs after the visited branch, so these icons win over the done icons.
        if (posItem.getSync() == 0) {
            holder.number.setText("");
            // In route mode 3, tapping the number area, icons or lines toggles the point's
            // selection for loading. A selected point gets the white icon and the counter_select_3
            // background.
            if (LocalSettings.getModeOfRoute() == 3) {
                if (posItem.isAddRoute3()) {
                    holder.number2.setBackgroundResource(R.drawable.ic_cached_white_24dp);
                    holder.number.setBackgroundResource(R.drawable.counter_select_3);

                } else {
                    holder.number2.setBackgroundResource(R.drawable.ic_cached_purpl_24dp);
                    holder.number.setBackgroundResource(R.drawable.bg_no_sync_point);
                }
                setClickCheckAddition(holder.number, finalIndex, posItem);
                setClickCheckAddition(holder.number2, finalIndex, posItem);
                setClickCheckAddition(holder.line_bot, finalIndex, posItem);
                setClickCheckAddition(holder.line_top, finalIndex, posItem);
                setClickCheckAddition(holder.tt_numberRelativ, finalIndex, posItem);
            } else {
                // In other modes, the two number views of an unsynced point open the dialog for
                // removing it from the route.
                holder.number2.setBackgroundResource(R.drawable.ic_action_route_nosync);
                holder.number.setBackgroundResource(R.drawable.bg_no_sync_point);
                setListenerDeletePointDlg(holder.number, posItem);
                setListenerDeletePointDlg(holder.number2, posItem);
            }
        }

        // The row's tag carries the bound point, so code holding only the view can reach its
        // model.
        holder.itemView.setTag(posItem);
        // This runs last on purpose: with work without sync, the number column, divider and both
        // time rows are hidden, whatever the branches above had shown.
        if (enabledWorkWithoutSync) {
            holder.tt_numberRelativ.setVisibility(View.GONE);
            holder.vDivider.setVisibility(View.GONE);
            holder.lloRecTime.setVisibility(View.GONE);
            holder.manufacturerTimelimits.setVisibility(View.GONE);
        } else {
            holder.tt_numberRelativ.setVisibility(View.VISIBLE);
            holder.vDivider.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The photo icon shows when the point has a photo URL or when any attribute photo has a
     * non-empty value; it is hidden only when both are missing. The icon is coloured when the
     * fragment's DAO reports a downloaded photo (count above 0) and grey otherwise.
     */
    private void setPointPhotoLogic(MyPointHolder holder, PointsOfSale posItem) {
        boolean isAttributesHasPhotos = false;
        List<PointAttributePhotoDomain> pointAttributePhotoDomainList = pointsOfSalePhotoAttributesDao.getValue().loadPhotoAttributesBySalePointId(posItem.getExtID());
        for (PointAttributePhotoDomain pointAttributePhotoDomain : pointAttributePhotoDomainList) {
            if (!TextUtils.isEmpty(pointAttributePhotoDomain.getValue())) {
                isAttributesHasPhotos = true;
                break;
            }
        }
        if (posItem.getPhotoUrl() == null && !isAttributesHasPhotos) {
            holder.pointPhoto.setVisibility(View.GONE);
        } else {
            holder.pointPhoto.setVisibility(View.VISIBLE);
            // Started through the fragment with request code 777, so the result goes to the
            // fragment's onActivityResult.
            holder.pointPhoto.setOnClickListener(view -> {

                Intent pointPhotoViewerIntent = new Intent(routeFragment.getContext(), PointPhotoViewerActivity.class);
                pointPhotoViewerIntent.putExtra(PointPhotoViewerActivity.Companion.getIMAGE_VIEWER_TITLE(), routeFragment.getContext().getString(R.string.point_photo_title));
                pointPhotoViewerIntent.putExtra(PointPhotoViewerActivity.Companion.getPOINT_OF_SALE(), posItem);
                routeFragment.startActivityForResult(pointPhotoViewerIntent, 777);
            });
            final PointsOfSalePhotoDao pointsOfSalePhotoDao = routeFragment.getPointsOfSalePhotoDao().getValue();
            if (pointsOfSalePhotoDao.getIsPhotoDownloaded(posItem.getExtID()) > 0) {
                holder.pointPhoto.setImageResource(R.drawable.ic_point_photo_20dp);
            } else {
                holder.pointPhoto.setImageResource(R.drawable.ic_point_photo_grey_20dp);
            }
        }
    }

    private String buildPointAddress(PointsOfSale pointsOfSale) {
        // A street address equal to "" makes the result the four address parts joined by ", ". For
        // example A, B, C and D give "A, B, C, D". Any other street address is returned as it is.
        return (pointsOfSale.getStreetAddress().equals("")) ? pointsOfSale.getAddress_1() + ", " + pointsOfSale.getAddress_2() + ", " + pointsOfSale.getAddress_3() + ", " + pointsOfSale.getAddress_4() : pointsOfSale.getStreetAddress();
    }

    /**
     * Runs only when no other point flow is open. It chooses one of four outcomes. With step code
     * 2 and the point not yet visited, a synced point goes to the start-visit confirm and an
     * unsynced one to the data-load dialog. A visited point does nothing. With any other step
     * code, the point info screen opens.
     */
    private void logicOnClickPoint(String mAddress, final int finalIndex, final PointsOfSale posItem) {
        if (!clicked) {
            clicked = true;
            try {
                if ((RenbevioContext.getInstance().getCodeOfSteps() == 2)) {
                    if (!SalerRoutes.isTTVisited(posItem.getExtID(), posItem.getIdInRoute())) {
                        if (posItem.getSync() == 1) {
                            // With an obligatory route, a point after the first can start only
                            // when the row before it is visited. For example, tapping index 2
                            // while index 1 is not visited shows the warning instead.
                            if (LocalSettings.isEnableObligatiryRoute()) {
                                if (finalIndex != 0) {
                                    if (SalerRoutes.isTTVisited(getAddress(finalIndex - 1).getExtID(), getAddress(finalIndex - 1).getIdInRoute())) {
                                        showStartVisit(posItem.getName() + ", " + mAddress, posItem.getIdInRoute(), posItem.getExtID());
                                    } else {
                                        showObligatoryWarning();
                                    }
                                } else {
                                    showStartVisit(posItem.getName() + ", " + mAddress, posItem.getIdInRoute(), posItem.getExtID());
                                }
                            } else {
                                showStartVisit(posItem.getName() + ", " + mAddress, posItem.getIdInRoute(), posItem.getExtID());
                            }
                        } else {
                            // clicked is cleared before the call because syncAddPoints checks the
                            // same flag and would otherwise return at once.
                            clicked = false;

                            syncAddPoints(posItem);
                        }
                    } else {
                        clicked = false;
                    }
                } else {
                    clicked = false;
                    //  fix UI check addition
                    notifyItemChanged(finalIndex);
                    Intent pointInfo = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                    pointInfo.putExtra("PointOfSaleItem", posItem);
                    pointInfo.putExtra("OrderActive", false);
                    RenbevioContext.getInstance().getContext().startActivity(pointInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles the point's mode-3 selection. Removing a selection always works. Adding one works
     * only while fewer than 5 points in the whole list are selected, so with 5 selected a sixth
     * tap shows points_over_toast. notifyItemChanged redraws the row's icons.
     */
    private void setClickCheckAddition(View view, final int index, final PointsOfSale posItem) {

        view.setOnClickListener(view1 -> {
            try {
                if (posItem.isAddRoute3()) {
                    posItem.setAddRoute3(false);
                    notifyItemChanged(index);
                } else {
                    int selectedPoints = getSelectedPoints();
                    if (selectedPoints < 5) {
                        posItem.setAddRoute3(true);
                        notifyItemChanged(index);
                    } else {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.points_over_toast), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Counts the selected points in the whole list, not only the visible rows. It returns 0 for an
     * empty list.
     */
    private int getSelectedPoints() {
        int selectedPoints = 0;
        for (int i = 0; i < pointsOfSales.size(); i++) {
            if (pointsOfSales.get(i).isAddRoute3()) {
                selectedPoints = selectedPoints + 1;
            }
        }
        return selectedPoints;
    }

    // SYNC ADD POINTS
    private void syncAddPoints(final PointsOfSale posItem) {
        // Takes over the clicked guard from logicOnClickPoint. The selection count is taken once,
        // when the dialog is built, and the Yes handler uses that count.
        if (!clicked) {
            clicked = true;

            final int selectedPoints = getSelectedPoints();


            final MaterialDialog dialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
            dialog.setTitle(RenbevioContext.getInstance().getContext().getString(R.string.sss));
            dialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.sync_by_unvisited));
            // Later setMessage calls replace earlier ones. In mode 3 the text asks to sync the
            // selected points; if none are selected, it asks to get data for this one point by
            // name.
            if (LocalSettings.getModeOfRoute() == 3) {
                dialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.select_points_sync));
            }
            if (LocalSettings.getModeOfRoute() == 3 && (selectedPoints == 0)) {
                dialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.get_data_point) + " " + posItem.getName() + "?");
            }
            dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_yes), view -> {
                try {
                    // When nothing was selected, mode 3 marks the tapped point, so the ID list
                    // below contains exactly that point.
                    if ((selectedPoints == 0)) {
                        if (LocalSettings.getModeOfRoute() == 3 && posItem != null) {
                            // mark this point to add to route
                            posItem.setAddRoute3(true);
                        }
                    }

                    // Loading goes ahead only when SalerRoutes reports added route points. In mode
                    // 3 that list is then replaced by the ext IDs of the selected points, each
                    // taken once even if it appears in several rows.
                    List<String> posID = SalerRoutes.getAllAddedPointsRouteIds(false);
                    if (posID.size() > 0) {
                        dialog.dismiss();
                        List<String> selectedPosIds = new ArrayList<>();
                        if (LocalSettings.getModeOfRoute() == 3) {
                            for (int i = 0; i < pointsOfSales.size(); i++) {
                                if (pointsOfSales.get(i).isAddRoute3()) {
                                    if (!selectedPosIds.contains(pointsOfSales.get(i).getExtID())) {
                                        selectedPosIds.add(pointsOfSales.get(i).getExtID());
                                    }
                                }
                            }
                            posID = selectedPosIds;
                        }
                        // LoadDataPointsActivity is started only with a network. Otherwise a toast
                        // is shown and nothing is loaded.
                        if ((NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext()))) {
                            Intent intent = new Intent(RenbevioContext.getInstance().getContext(), LoadDataPointsActivity.class);
                            intent.putStringArrayListExtra("points_ids", (ArrayList<String>) posID);
                            RenbevioContext.getInstance().getContext().startActivity(intent);
                        } else {
                            Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        dialog.dismiss();
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.no_unvisited_points, Toast.LENGTH_LONG).show();
                    }

                    clicked = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_cancel), view -> {
                dialog.dismiss();
                clicked = false;
            });
            dialog.show();
            // Cancel is turned off after show, so the dialog can close only through its buttons,
            // and both buttons clear clicked.
            dialog.getmAlertDialog().setCancelable(false);
        }
    }

    /**
     * Shown when an obligatory route blocks a tap. Its only button clears clicked, and it cannot
     * be cancelled, so the guard is always released through that button.
     */
    private void showObligatoryWarning() {
        final MaterialDialog dialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
        dialog.setTitle(RenbevioContext.getInstance().getContext().getString(R.string.error));
        dialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.need_s_route));
        dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view -> {
            try {
                clicked = false;
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show();
        dialog.getmAlertDialog().setCancelable(false);
    }

    private void setListenerDeletePointDlg(View view, final PointsOfSale posItem) {

        // Confirming asks SalerRoutes to delete the route entry. On success the shared list is
        // emptied and refilled: from the search when textSer is set, or from the full route
        // otherwise. Manufacturer rows for the removed entry are then cleared.
        view.setOnClickListener(view12 -> {
            final MaterialDialog dialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
            dialog.setTitle(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_warning));
            dialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.delete_points) + posItem.getName() + RenbevioContext.getInstance().getContext().getString(R.string.dellele_prom_r));
            dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view1 -> {
                try {
                    if (SalerRoutes.deletePointFromRoute(posItem.getExtID(), posItem.getIdInRoute())) {
                        pointsOfSales.clear();

                        LinkedList<PointsOfSale> allPointsFind;
                        if (textSer != null) {
                            allPointsFind = PointsOfSale.getAllPointsFind(textSer, routeFragment.getPointsFiltersSQL(), enabledWorkWithoutSync, null);
                        } else {
                            allPointsFind = PointsOfSale.fillDataRoute(null, "", enabledWorkWithoutSync, 0);
                        }

                        // When manufacturers are shown, the new list gets its time limits through
                        // StartActivity's view model, with the flag set to the opposite of work
                        // without sync. This cast needs the row to sit in a StartActivity.
                        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
                            ((StartActivity) view.getContext()).getStartActivityViewModel().loadManufacturersTimeLimits(allPointsFind, enabledWorkWithoutSync ? false : true);
                        }

                        pointsOfSales.addAll(allPointsFind);
                        salerRoutesManufacturersDao.getValue().clearBySalerRouteId(posItem.getIdInRoute());
                    }
                    // The toast, the full rebind and the counter update run whether or not the
                    // delete succeeded. The counter shows the size of the refilled list.
                    dialog.dismiss();
                    Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.point_delete_from_route), Toast.LENGTH_LONG).show();
                    notifyDataSetChanged();
                    tvCounter.setText(String.valueOf(pointsOfSales.size()));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel), view13 -> dialog.dismiss());
            dialog.show();

        });
    }

    @Override
    public int getItemCount() {
        return pointsOfSales.size();
    }

    /**
     * Returns the point at the given position in the live list.
     */
    private PointsOfSale getAddress(int position) {
        return pointsOfSales.get(position);
    }

    /**
     * Confirms starting a visit at the named point. Cancel clears clicked; OK clears it and moves
     * on to choosing visit types. The dialog is not cancellable, so one of these two buttons must
     * end it.
     */
    private void showStartVisit(final String point_name, final int IdInRoute, final String ttId) {
        final MaterialDialog dialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
        dialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.visit));
        dialog.setMessage(RenbevioContext.getInstance().getContext().getResources().getString(R.string.visit_start_visit_confirm_prepare) + " " + point_name + "?");
        dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel), view -> {
            try {
                clicked = false;
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view -> {
            clicked = false;
            selectVisitTypeDialog(dialog, IdInRoute, ttId);
        });
        dialog.show();
        dialog.getmAlertDialog().setCancelable(false);
    }

    // SELECT TYPE OF VISIT DIALOG
    public void selectVisitTypeDialog(final MaterialDialog dialog, final int IdInRoute, final String ttId) {
        try {
            SelectVisitTypeDialog svt = new SelectVisitTypeDialog();
            svt.show(RenbevioContext.getInstance().getContext(), new SelectVisitTypeDialog.VisitTypeSelectListener() {
                @Override
                public void onVisitTypeSelected(ArrayList<Integer> visitTypes, boolean modeVM) {
                    try {
                        PointsOfSale mPointsOfSale = new PointsOfSale(ttId, IdInRoute);

                        ((StartActivity) RenbevioContext.getInstance().getContext()).startVisit(mPointsOfSale, visitTypes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancel() {

                }
            }, false, new PointsOfSale(ttId, IdInRoute));

            if (VisitTypes.getVisitTypeCount() == 0) {
                CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.error_creating_visit), RenbevioContext.getInstance().getContext().getString(R.string.no_visit_types));
            }
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy. Changing it without notifying the adapter leaves the rows
     * showing the old list.
     */
    public List<PointsOfSale> getPointsOfSales() {
        return pointsOfSales;
    }

    @Override
    public int getItemViewType(int position) {
        // Because every position is its own type, RecyclerView reuses a cached row only for the
        // same position.
        return position;
    }
}

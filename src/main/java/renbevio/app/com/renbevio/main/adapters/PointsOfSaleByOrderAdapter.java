/*
 * Shows the points of sale for order-based selection as RecyclerView rows and lets the user pick
 * points or open actions for each one. Each row's content, click popup and checkbox listener are
 * built once in onCreateViewHolder, because getItemViewType returns the position and so every row
 * gets its own view type and holder. onBindViewHolder only resyncs the checkbox. Selections are
 * kept both in each point's selected flag and in the activity's getSelectedAdr() list, and the
 * checkbox count is capped by max_points. Popup actions either start documents without a visit
 * (through checkPointIsSyncAndMakeDocument, then createDocumentWithoutVisit) or start a
 * field-education visit through createEducationVisit.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.MenuCoverageItemBinding;
import renbevio.app.com.renbevio.main.activities.DebtorsActivity_v2;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.SalesPointsByOrderActivity;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel;
import renbevio.app.com.renbevio.main.clean.presentation.activity.load_data_points.LoadDataPointsActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.ui.widgets.ListViewFullHeight;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DialogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class PointsOfSaleByOrderAdapter extends RecyclerView.Adapter<PointsOfSaleByOrderAdapter.PointHolder> {
    /**
     * Owning activity; it holds the shared selection list and the fab that this adapter enables or
     * disables, and it launches the map and sync screens.
     */
    private final SalesPointsByOrderActivity pointActivity;
    /**
     * Backing list, handed back unchanged by getPoints; row positions index straight into it.
     */
    private List<PointsOfSale> sale_points;
    private final LayoutInflater inflater;
    /**
     * Set once the selection limit has been reached, so that the next uncheck triggers one full
     * refresh to re-enable the other checkboxes.
     */
    private boolean isRefresh = false;
    /**
     * True only while onBindViewHolder calls setChecked, so the checkbox listener can tell a
     * programmatic change from a user tap and skip notifyDataSetChanged during binding, which
     * RecyclerView rejects.
     */
    private boolean onBind;
    /**
     * Largest number of points that may be selected at once; unselected checkboxes are disabled
     * when the selection size equals it.
     */
    private int max_points;
    final private boolean addClientsToName;
    /**
     * An empty value hides the field-education visit action in the popup.
     */
    private String fieldEducationEmployeeId = "";
    /**
     * Most recently shown item popup; the action listeners close it through this field.
     */
    private PopupWindow popupItemMenu;
    /**
     * Told just before a field-education visit is started.
     */
    private StubCloseActivityListener stubCloseActivityListener = null;

    /**
     * Caches the row's views; viewItem is the whole row and opens the action popup when tapped.
     */
    static class PointHolder extends RecyclerView.ViewHolder{
        final LinearLayout layout_clicker;
        final TextView tt_last_order;
        final TextView nameClient;
        final TextView address;
        final TextView number;
        final ImageView tt_map_indicator;
        final CheckBox checkBox;
        final ListViewFullHeight listViewClients;
        final TextView tt_last_visit;
        final LinearLayout tt_last_visit_l;
        final LinearLayout tt_last_order_l;
        final View viewItem;

        PointHolder(View v){
            super(v);
            layout_clicker=v.findViewById(R.id.tt_layout_clicker);
            tt_last_order=v.findViewById(R.id.tt_last_order);
            nameClient=v.findViewById(R.id.tt_client);
            address=v.findViewById(R.id.tt_adress);
            number=v.findViewById(R.id.tt_number);
            tt_map_indicator=v.findViewById(R.id.tt_map_indicator);
            checkBox=v.findViewById(R.id.checkBoxAddAs);
            listViewClients=v.findViewById(R.id.listViewClients);
            tt_last_visit=v.findViewById(R.id.tt_last_visit);
            tt_last_visit_l=v.findViewById(R.id.tt_last_visit_l);
            tt_last_order_l=v.findViewById(R.id.tt_last_order_l);
            viewItem=v;
        }
    }

    public PointsOfSaleByOrderAdapter(SalesPointsByOrderActivity ptAct, LinkedList<PointsOfSale> addr, String fieldEducationEmployeeId, StubCloseActivityListener stubCloseActivityListener){
        this.inflater = LayoutInflater.from(ptAct);
        this.pointActivity = ptAct;
        this.sale_points=addr;
        // For example, if getAddPointsCount() returns 2, max_points is 5 - 2 = 3.
        max_points=5-SalerRoutes.getAddPointsCount();
        // Read once per adapter from default shared preferences; a later change to the setting
        // only shows up when a new adapter is built.
        addClientsToName=PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).getBoolean(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_show_clients_tt), false);
        this.fieldEducationEmployeeId = fieldEducationEmployeeId;
        this.stubCloseActivityListener = stubCloseActivityListener;
    }

    @NonNull
    @Override
    public PointHolder onCreateViewHolder(@NonNull ViewGroup parent, int posView) {
        View view = inflater.inflate(R.layout.route_item_by_order, parent, false);

        PointHolder ph = new PointHolder(view);
        // posView is the row position here, not a real view type, because getItemViewType returns
        // the position.
        PointsOfSale pos=sale_points.get(posView);

        // Uses the street address when it is non-empty; otherwise it joins the four address parts
        // with ", ", e.g. "A, B, C, D".
        ph.address.setText((pos.getStreetAddress().equals(""))? pos.getAddress_1()+", "+pos.getAddress_2()+", "+pos.getAddress_3()+", "+pos.getAddress_4():pos.getStreetAddress());
        if (addClientsToName) {
            StringBuilder clientsSb = new StringBuilder(inflater.getContext().getString(R.string.client_route));
            // Prefers the route's default client name and falls back to the clients looked up by
            // the point's external id.
            if (TextUtils.isEmpty(pos.getDefaultRouteClientName())){
                clientsSb.append(" ").append(Clients.getAllClientsByTTExtForAdapter(pos.getExtID())).append(")");
            }
            else {
                clientsSb.append(" ").append(pos.getDefaultRouteClientName()).append(")");
            }
            ph.nameClient.setText(String.format("%s %s", pos.getName(), clientsSb));
        }
        else ph.nameClient.setText(pos.getName());

        // Each date row is hidden when its date is empty. The holder is never reused for another
        // position, so the GONE state never has to be reset.
        if (!TextUtils.isEmpty(pos.getLastVisitDate())){
            ph.tt_last_visit.setText(Convert.getFormattedForLastOrder(pos.getLastVisitDate()));
        } else
            ph.tt_last_visit_l.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(pos.getLastOrderDate())){
            ph.tt_last_order.setText(Convert.getFormattedForLastOrder(pos.getLastOrderDate()));
        } else
            ph.tt_last_order_l.setVisibility(View.GONE);

        ph.viewItem.setOnClickListener(v -> {
            MenuCoverageItemBinding menuCoverageItemBinding = MenuCoverageItemBinding.inflate(inflater);
            int height_popup = LinearLayout.LayoutParams.WRAP_CONTENT;
            int width_popup = LinearLayout.LayoutParams.WRAP_CONTENT;

            // A new popup is built on every tap; the final argument makes it focusable, so it
            // takes touches and closes when tapped outside.
            popupItemMenu = new PopupWindow(menuCoverageItemBinding.getRoot(), width_popup, height_popup, true);
            popupItemMenu.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupItemMenu.setOutsideTouchable(true);
            popupItemMenu.setElevation(Convert.dipToPixels(8));
            int[] location = new int[2];
            ph.viewItem.getLocationInWindow(location);

            // Anchored to the top-end corner, 8dp from the edge, with its top 4dp below the tapped
            // row's y position in the window.
            popupItemMenu.showAtLocation(ph.nameClient, Gravity.TOP | Gravity.END , Convert.dipToPixels(8), location[1] + Convert.dipToPixels(4));

            // Type versions 1 and 3 get the order, payment and QR actions; every other version
            // gets only the optional education-visit action.
            if (LocalSettings.getTypeVersion() == 1 || LocalSettings.getTypeVersion() == 3) {
                menuCoverageItemBinding.tvCreateOrder.setVisibility(View.VISIBLE);
                menuCoverageItemBinding.tvCreateOrder.setOnClickListener(v2 -> {
                    try {
                        // Creating an order needs a configured visit type for orders; without one,
                        // a warning dialog is shown instead.
                        if (!LocalSettings.getTypeOfVisitForOrder().isEmpty()) {
                            checkPointIsSyncAndMakeDocument(pos, 0);
                        } else {
                            new MaterialDialog.Builder(pointActivity).title(RenbevioContext.getInstance().getContext().getResources().getString(R.string.sync_online_warning))
                                    .content(RenbevioContext.getInstance().getContext().getResources().getString(R.string.no_order_w_visit))
                                    .positiveText(RenbevioContext.getInstance().getContext().getResources().getString(R.string.ok)).show();
                        }
                        popupItemMenu.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // The payment action is shown only when a visit type for payment is configured.
                if (!LocalSettings.getTypeOfVisitForPayment().isEmpty()) {
                    menuCoverageItemBinding.tvCreatePayment.setVisibility(View.VISIBLE);
                    menuCoverageItemBinding.tvCreatePayment.setOnClickListener(v2 -> {
                        try {
                            checkPointIsSyncAndMakeDocument(pos, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else
                    menuCoverageItemBinding.tvCreatePayment.setVisibility(View.GONE);

                // The QR action appears only when the point has a non-empty QR bank attribute, and
                // that value is handed to the QR dialog as is.
                final String qrDebitBankUrl = AttributesForMK.getPointQrBankAttributeValue(pos.getExtID());
                if (!TextUtils.isEmpty(qrDebitBankUrl)) {
                    menuCoverageItemBinding.tvQrPayment.setVisibility(View.VISIBLE);
                    menuCoverageItemBinding.tvQrPayment.setOnClickListener(v2 -> {
                        Context context = menuCoverageItemBinding.tvQrPayment.getContext();
                        DialogUtils.INSTANCE.showQrCodeDialog(qrDebitBankUrl, context);
                    });
                }
            } else {
                // The education-visit action is offered only when an employee id for field
                // education was passed in.
                if (!TextUtils.isEmpty(fieldEducationEmployeeId))
                    menuCoverageItemBinding.tvCreateEducationVisit.setVisibility(View.VISIBLE);
                else
                    menuCoverageItemBinding.tvCreateEducationVisit.setVisibility(View.GONE);

                menuCoverageItemBinding.tvCreateOrder.setVisibility(View.GONE);
                menuCoverageItemBinding.tvCreatePayment.setVisibility(View.GONE);
            }

            menuCoverageItemBinding.tvPointInfo.setOnClickListener(v2 -> {
                try {
                    Intent infoIntent = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                    // The point is read from the list again at click time, at this row's position.
                    infoIntent.putExtra("PointOfSaleItem", getAddress(posView));
                    infoIntent.putExtra("OrderActive", false);
                    infoIntent.putExtra("FromVisit", false);
                    RenbevioContext.getInstance().getContext().startActivity(infoIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupItemMenu.dismiss();
            });

            menuCoverageItemBinding.tvShowOnMap.setOnClickListener(v2 -> {
                try {
                    Intent mapsIntentAll = new Intent(pointActivity, MapsActivity.class);
                    // Opens the map focused on this single point, coming from order selection,
                    // with starting a visit turned off.
                    mapsIntentAll.putExtra(MapsActivity.ALLOW_START_VISIT, false);
                    mapsIntentAll.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, false);
                    mapsIntentAll.putExtra(MapsActivity.POS_ID, getAddress(posView));
                    mapsIntentAll.putExtra(MapsActivity.SEL_FROM_ORDER, true);
                    pointActivity.startActivity(mapsIntentAll);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupItemMenu.dismiss();
            });

            menuCoverageItemBinding.tvCreateEducationVisit.setOnClickListener(v2 -> {
                try {
                    createEducationVisit(pos, parent.getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupItemMenu.dismiss();
            });

        });

        // Fills the embedded full-height contact list with this point's contacts; the divider and
        // scrollbar are turned off because the list sits inside a row.
        Contacts.ContactsList clients=Contacts.getContactsByPointId(pos.getExtID());
        ContactsAdapter ca=new ContactsAdapter(clients, pointActivity);
        ph.listViewClients.setDividerHeight(0);
        ph.listViewClients.setVerticalScrollBarEnabled(false);
        ph.listViewClients.setAdapter(ca);

        ph.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                // A checked box adds the point to the activity's selection only if it is not there
                // yet, so repeated callbacks create no duplicates.
                if (isChecked){
                    if (!pointActivity.getSelectedAdr().contains(sale_points.get(posView))){
                        pointActivity.getSelectedAdr().add(sale_points.get(posView));
                        sale_points.get(posView).setSelected(true);
                    }
                }else{
                    // An uncheck clears the flag and removes the point. If the limit had been hit
                    // before, one full refresh re-enables the boxes that were disabled, and then
                    // the flag is reset.
                    sale_points.get(posView).setSelected(false);
                    ph.checkBox.setChecked(false);
                    pointActivity.getSelectedAdr().remove(sale_points.get(posView));

                    if(isRefresh){
                        if(!onBind)
                            notifyDataSetChanged();
                        isRefresh=false;
                    }
                }
                // Reaching the limit triggers a refresh so that onBindViewHolder disables every
                // unselected box. For example, with max_points 3, the third check disables all the
                // others.
                if (pointActivity.getSelectedAdr().size()>=max_points) {
                    if (!onBind)
                        notifyDataSetChanged();
                    isRefresh=true;
                }
                // The activity's fab stays enabled as long as at least one point is selected.
                pointActivity.getFab().setEnabled(!pointActivity.getSelectedAdr().isEmpty());
            } catch (Exception e) {e.printStackTrace();}
        });
        return ph;
    }

    @Override
    public void onBindViewHolder(@NonNull PointHolder holder, int posView)
    {
        int position=posView;
        // Guards the listener while setChecked replays the stored state, so binding itself never
        // causes a nested notifyDataSetChanged.
        onBind=true;
        holder.checkBox.setChecked(sale_points.get(position).isSelected());
        onBind=false;
        // A box stays usable if its point is already selected or the selection size is not at
        // max_points. For example, with max 3 and 3 selected, only the three checked boxes stay
        // enabled.
        holder.checkBox.setEnabled((sale_points.get(position).isSelected() || pointActivity.getSelectedAdr().size() != max_points));
        // The checkbox is hidden entirely when the add button is turned off in local settings.
        if (!LocalSettings.isEnableAddButton())
            holder.checkBox.setVisibility(View.GONE);
    }


    /**
     * Returning the position gives each row a unique view type, so RecyclerView never hands one
     * row's holder to another position. That is what lets the per-point setup live in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        return sale_points.size();
    }

    private PointsOfSale getAddress(int position) {
        return sale_points.get(position);
    }

    public List<PointsOfSale> getPoints(){
        return sale_points;
    }

    // fakeVisitType: 0 - order document, 1 - payment document
    private void checkPointIsSyncAndMakeDocument(PointsOfSale poinOfSaleItem, int fakeVisitType) {
        // Any fakeVisitType other than 0 or 1 leaves the confirmation text empty.
        String msgConfirm = "";
        if (fakeVisitType == 0) {
            msgConfirm = RenbevioContext.getInstance().getContext().getResources().getString(R.string.create_order_document_warning_tt);
        } else if  (fakeVisitType == 1) {
            msgConfirm = RenbevioContext.getInstance().getContext().getResources().getString(R.string.create_payment_document_warning_tt);
        }
        // A point that is neither on the route and synced nor synced without a route must be
        // loaded first. After confirmation it is synced through LoadDataPointsActivity; otherwise
        // the document is created at once.
        if (!SalerRoutes.isTTOnRouteAndSync(poinOfSaleItem.getExtID()) && !PointsOfSale.isTTSyncWithoutRoute(poinOfSaleItem.getExtID())) {
            new MaterialDialog.Builder(pointActivity)
                    .title(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_attention))
                    .content(msgConfirm)
                    .positiveText(RenbevioContext.getInstance().getContext().getResources().getString(R.string.ok))
                    .negativeText(RenbevioContext.getInstance().getContext().getResources().getString(R.string.cancel))
                    .onPositive((dialog, which) -> {
                        ArrayList<String> posIds = new ArrayList<>();
                        posIds.add(poinOfSaleItem.getExtID());
                        if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                            // The document type is saved in a static field on the activity before
                            // the sync screen starts, so the choice outlives this dialog.
                            SalesPointsByOrderActivity.FAKE_VISIT_CREATE_DOC_TYPE = fakeVisitType;
                            Intent intent = new Intent(pointActivity, LoadDataPointsActivity.class);
                            intent.putStringArrayListExtra("points_ids", posIds);
                            intent.putExtra("isSyncWithoutVisit", true);
                            pointActivity.startActivity(intent);
                        } else {
                            // Without a network connection nothing is synced or created, and only
                            // a toast is shown.
                            Toast.makeText(pointActivity, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                        }
                    }).show();
        } else {
            createDocumentWithoutVisit(poinOfSaleItem, fakeVisitType);
        }
    }

    public void createDocumentWithoutVisit(PointsOfSale poinOfSaleItem, int fakeVisitType) {
        // A document can only be made when the point has a default twin; otherwise an error dialog
        // is shown and no visit is created.
        if (Twins.getDefaultTWIN(poinOfSaleItem.getExtID()) != null) {
            // Stores a temporary visit with an empty list and the document type, along with the
            // point, in the shared RenbevioContext; the step log and the debtors intent both read
            // the visit back from there.
            RenbevioContext.getInstance().setTempCoverageVisit(new Visits(poinOfSaleItem, new ArrayList<>(0), fakeVisitType));
            RenbevioContext.getInstance().setTempPointsOfSale(poinOfSaleItem);
            StepsLogs.startLogStepFakeOrder(RenbevioContext.getInstance().getTempCoverageVisit().getId());

            if (fakeVisitType == 0) {
                // For an order, an earlier unfinished order is restored when one exists; otherwise
                // a new temporary order screen is opened with returns ignored.
                if (OrderDocActivityViewModel.Companion.isHaveOldOrder(true)) {
                    OrderDocActivityViewModel.Companion.tryRestoreFakeOrderDoc();
                } else {
                    Intent docOrder = new Intent(RenbevioContext.getInstance().getContext(), OrderDocActivity.class);
                    docOrder.putExtra("TempOrder", true);
                    docOrder.putExtra("IGNORE_RETURNS", true);
                    RenbevioContext.getInstance().getContext().startActivity(docOrder);
                }
            } else if (fakeVisitType == 1) {
                // For a payment, the debtors screen gets the temporary visit's id and its point
                // external id.
                Intent debtorsActivity = new Intent(RenbevioContext.getInstance().getContext(), DebtorsActivity_v2.class);
                debtorsActivity.putExtra(DebtorsActivity_v2.VISIT_ID, RenbevioContext.getInstance().getTempCoverageVisit().getId());
                debtorsActivity.putExtra(DebtorsActivity_v2.POS_ID, RenbevioContext.getInstance().getTempCoverageVisit().getTtExtId());
                RenbevioContext.getInstance().getContext().startActivity(debtorsActivity);
            }
        } else {
            CustomDialog.show(pointActivity, RenbevioContext.getInstance().getContext().getString(R.string.doc_sale_error_twin), RenbevioContext.getInstance().getContext().getString(R.string.doc_sale_error_twin_text));
        }
    }

    public void createEducationVisit(PointsOfSale poinOfSaleItem, Context context) {
        // Asks for confirmation with the point's street address; everything else runs only after
        // the user agrees.
        DialogUtils.INSTANCE.showOkDialog(context, context.getString(R.string.visit_start_visit_confirm_prepare) + " " + poinOfSaleItem.getStreetAddress() + "?",
                context.getResources().getString(R.string.visit), () -> {
            try {
                SalerRoutesDao salerRoutesDao = KoinJavaComponent.<SalerRoutesDao>inject(SalerRoutesDao.class).getValue();
                // Creates (or gets) a route entry for this point through the injected DAO and uses
                // its id to build a new point object that is handed to startVisit.
                int salerRouteId = FieldEducationViewModel.Companion.tryCreateSalerRouteByPoint(poinOfSaleItem, salerRoutesDao);
                PointsOfSale pos = new PointsOfSale(poinOfSaleItem.getExtID(), salerRouteId);
                ArrayList<Integer> reasons = new ArrayList<>();
                reasons.add(1000);
                // The listener is told before startVisit is called. Any exception along the way is
                // only printed, so a failure leaves no visit started.
                stubCloseActivityListener.onStartEducationVisit();
                ((StartActivity)RenbevioContext.getInstance().getContext()).startVisit(pos, reasons, fieldEducationEmployeeId);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null because the dialog callback expects a return value.
            return null;
        });
    }

    /**
     * Lets the host react just before a field-education visit is started from this list.
     */
    public interface StubCloseActivityListener {
        void onStartEducationVisit();
    }
}

/*
 * Shows points of sale as a checkable list in which each row displays the point's name, address,
 * external id, attributes and manufacturer names, along with a map button. The point's name can be
 * extended with client names when a preference is on. Every position is its own view type, so
 * onCreateViewHolder fills a non-recyclable holder for exactly one point, and onBindViewHolder
 * only re-syncs the checkbox. Toggling a row updates both the point's selected flag and the
 * activity's selected-points list, then lets the activity refresh its add-all button. The list
 * passed in is kept by reference and exposed through getPoints, so outside changes show after
 * notifyAdapterDataSetChanged.
 */
package renbevio.app.com.renbevio.main.activities.addpoints;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.clean.data.local.dto.ManufacturerTimeLimitDto;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.LinkedList;
import java.util.List;

public class AddPointsOfSaleAdapter extends RecyclerView.Adapter<AddPointsOfSaleAdapter.AddPointOfSaleVH> implements
		AddPointActivity.IAddPointAdapter {

	private final LayoutInflater inflater;
	private final AddPointActivity pointActivity;
	private final List<PointsOfSale> salePoints;
	/**
	 * Read once in the constructor from the default shared preferences, so changing the preference
	 * later does not affect an adapter that already exists.
	 */
	private final boolean addClientsToName;


	public AddPointsOfSaleAdapter(final AddPointActivity act, LinkedList<PointsOfSale> points
	) {
		super();
		inflater = LayoutInflater.from(act);
		pointActivity = act;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
				RenbevioContext.getInstance().getContext()
		);
		addClientsToName = pref.getBoolean(
				RenbevioContext.getInstance().getContext().getString(
				R.string.preference_key_show_clients_tt), false
		);
		salePoints = points;
	}

	@NonNull
	@Override
	public AddPointOfSaleVH onCreateViewHolder(@NonNull ViewGroup parent,
											   int viewType) {
		// Because getItemViewType returns the position, viewType here is the row index, and every
		// lookup below and every listener captures that index for the holder's whole life.
		View view = inflater.inflate(R.layout.route_item_add, parent, false);
		AddPointOfSaleVH h = new AddPointOfSaleVH(view);
		// Holders are never reused for another row, since their text and listeners were fixed for
		// one point at creation.
		h.setIsRecyclable(false);
		PointsOfSale p = salePoints.get(viewType);
		// An empty street address falls back to the four address parts joined by ", ". For
		// example, parts "A", "B", "", "" give "A, B, , ".
		h.address.setText(p.getStreetAddress().equals("") ?
				p.getAddress_1() + ", " + p.getAddress_2() + ", " + p.getAddress_3() + ", " + p.getAddress_4()
				:
				p.getStreetAddress()
		);

		if (addClientsToName) {
			// Produces "<name> <client_route label> <clients>)". The closing parenthesis is always
			// appended after the client text.
			StringBuilder client = new StringBuilder(
					inflater.getContext().getString(
							R.string.client_route
					)
			);
			// With no default route client name, the client list is built from the point's
			// external id instead.
			if (TextUtils.isEmpty(p.getDefaultRouteClientName())) {
				client.append(" ")
						.append(
								Clients.getAllClientsByTTExtForAdapter(p.getExtID())
						)
						.append(")");
			} else {
				client.append(" ")
						.append(p.getDefaultRouteClientName())
						.append(")");
			}
			h.nameClient.setText(String.format("%s %s", p.getName(), client));
		} else {
			h.nameClient.setText(p.getName());
		}
		h.layout_clicker.setTag(salePoints.get(viewType).getExtID());
		h.tt_extid.setText(salePoints.get(viewType).getExtID());
		String attribs = AttributesForMK.getAttribsByPointIDFormatted(p.getExtID());
		// TextUtils.isEmpty treats both null and "" as empty, so the attributes view is hidden in
		// either case.
		if (TextUtils.isEmpty(attribs)) {
			h.tt_attributes.setVisibility(View.GONE);
		} else {
			h.tt_attributes.setVisibility(View.VISIBLE);
			h.tt_attributes.setText(
					attribs
			);
		}

		// The section is shown only when the setting is on and the point has at least one time
		// limit. Each manufacturer name ends with ";" and names are separated by newlines, so two
		// items give "A;\nB;".
		if (LocalSettings.isShowManufacturersOnVisitsBySalepoint() &&
				salePoints.get(viewType).getManufacturerTimeLimits() != null &&
				!salePoints.get(viewType).getManufacturerTimeLimits().isEmpty()) {
			StringBuilder manufacturerTimeLimits = new StringBuilder();
			String timeLimitsDelimiter = "\n";
			for (ManufacturerTimeLimitDto item : salePoints.get(viewType).getManufacturerTimeLimits()) {
				if (manufacturerTimeLimits.length() > 0) {
					manufacturerTimeLimits.append(timeLimitsDelimiter);
				}
				manufacturerTimeLimits.append(item.getManufacturerName()).append(";");
			}
			h.manufacturerTimelimits.setVisibility(View.VISIBLE);
			h.manufacturerTimelimits.setText(manufacturerTimeLimits.toString());
		} else {
			h.manufacturerTimelimits.setVisibility(View.GONE);
		}
		// Tapping the row only flips the checkbox, so row taps and checkbox taps go through the
		// same change listener below.
		h.layout_clicker.setOnClickListener(
				v -> {
					h.checkBox.setChecked(!h.checkBox.isChecked());
				}
		);
		h.checkBox.setOnCheckedChangeListener(
				(buttonView, isChecked) -> {
					try {
						if (isChecked) {
							// The contains check keeps the activity's list free of duplicates when
							// the listener fires for an already-selected point, for example when
							// onBindViewHolder re-applies a true state.
							if (!pointActivity.getSelectedPoints().contains(salePoints.get(viewType))) {
								pointActivity.getSelectedPoints().add(salePoints.get(viewType));
								salePoints.get(viewType).setSelected(true);
							}
						} else {
							salePoints.get(viewType).setSelected(false);
							pointActivity.getSelectedPoints().remove(salePoints.get(viewType));
						}
						// Runs after every change, selecting or clearing, with the total number of
						// points so the activity can compare it with its selection.
						pointActivity.checkAddAllBtnState(salePoints.size());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		);
		// Opens the map for this row's point, with starting a visit disabled and all route points
		// shown. The point object itself is passed as the POS_ID extra.
		h.tt_map_indicator.setOnClickListener(
				view1 -> {
					try {
						Intent mi = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
						mi.putExtra(MapsActivity.ALLOW_START_VISIT, false);
						mi.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, true);
						mi.putExtra(MapsActivity.POS_ID, getPoint(viewType));
						RenbevioContext.getInstance().getContext().startActivity(mi);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		);
		return h;
	}

	/**
	 * Only the checkbox state is refreshed here. Calling setChecked may fire the listener, which
	 * is harmless because it re-sets the same flag and skips points already in the list.
	 */
	@Override
	public void onBindViewHolder(@NonNull AddPointOfSaleVH holder,
								 int position) {
		holder.checkBox.setChecked(
				salePoints.get(position).isSelected()
		);
	}

	@Override
	public int getItemCount() {
		return salePoints.size();
	}

	/**
	 * Returning the position makes every row a distinct view type, which is what lets
	 * onCreateViewHolder bind data by viewType.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	private PointsOfSale getPoint(int position) {
		return salePoints.get(position);
	}

	static class AddPointOfSaleVH extends RecyclerView.ViewHolder {
		final TextView nameClient;
		final TextView address;
		final ImageView tt_map_indicator;
		final TextView tt_attributes;
		final TextView manufacturerTimelimits;
		final LinearLayout layout_clicker;
		final TextView tt_extid;
		final CheckBox checkBox;


		AddPointOfSaleVH(View itemView) {
			super(itemView);
			layout_clicker = itemView.findViewById(R.id.tt_layout_clicker);
			tt_attributes = itemView.findViewById(R.id.tt_attributes);
			manufacturerTimelimits = itemView.findViewById(R.id.manufacturerTimelimits);
			nameClient = itemView.findViewById(R.id.tt_client);
			address = itemView.findViewById(R.id.tt_adress);
			tt_extid = itemView.findViewById(R.id.tt_extid);
			tt_map_indicator = itemView.findViewById(R.id.tt_map_indicator);
			checkBox = itemView.findViewById(R.id.checkBoxAddAs);
		}
	}

	@Override
	public List<PointsOfSale> getPoints() {
		return salePoints;
	}

	@Override
	public void notifyAdapterDataSetChanged() {
		notifyDataSetChanged();
	}
}

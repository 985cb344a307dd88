/*
 * Lists points of sale with one checkbox each for assignment mode and keeps the host activity's
 * selection list in step with every tick. Each row's holder is built for one fixed position, and
 * its checkbox listener adds or removes that point and marks it. When the selection reaches
 * MAX_POINTS, the listener redraws the list so unselected rows are disabled, along with add-all.
 * onBind keeps redraws from starting while a row is being bound, and isRefresh records that the
 * limit was hit so the next untick can re-enable them.
 */
package renbevio.app.com.renbevio.main.activities.addpoints;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;

import java.util.LinkedList;
import java.util.List;

public class AddPointForAssignmentAdapter extends RecyclerView.Adapter<AddPointForAssignmentAdapter.AddPointPAViewHolder> implements AddPointActivity.IAddPointAdapter {
    private List<PointsOfSale> sale_points;
    private final LayoutInflater inflater;
    private final AddPointActivity pointActivity;
    private boolean onBind;
    /**
     * Selection limit shared with AddPointActivity.selectPoints; at this count unselected rows and
     * add-all are disabled.
     */
    public static int MAX_POINTS = 10_000;

    /**
     * Set when the selection reaches MAX_POINTS; the next untick redraws the rows, may re-enable
     * add-all, and clears it.
     */
    private boolean isRefresh = false;

    // The view type is the position, so onCreateViewHolder receives the item position.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public AddPointForAssignmentAdapter(final AddPointActivity pointAct, final LinkedList<PointsOfSale> sale_points){
        this.inflater = LayoutInflater.from(pointAct);
        this.pointActivity = pointAct;
        this.sale_points = sale_points;
        // The constructor may run on loadPoints' worker thread, so resetting add-all is posted to
        // the main looper.
        new Handler( Looper.getMainLooper()).post(() -> {
            try {
                pointAct.clearCheckbox();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    static class AddPointPAViewHolder extends RecyclerView.ViewHolder {
        final TextView nameClient, address;
        final CheckBox checkBox;
        final LinearLayout layout_clicker;

        AddPointPAViewHolder(View itemView ) {
            super(itemView);

            nameClient = itemView.findViewById( R.id.tt_client );
            address = itemView.findViewById( R.id.tt_adress );
            checkBox = itemView.findViewById(R.id.checkBoxAddAs);
            layout_clicker = itemView.findViewById( R.id.tt_layout_clicker );
        }
    }

    @Override
    public AddPointPAViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View v = inflater.inflate( R.layout.point_item_add_assigment, parent, false);
        final AddPointPAViewHolder holder = new AddPointPAViewHolder(v);
        // position is the view type from getItemViewType, so this holder and its listeners stay
        // tied to this one point.
        final PointsOfSale ps = this.sale_points.get(position);

        holder.nameClient.setText(sale_points.get(position).getName());
        // An empty street address falls back to the four address parts joined by commas.
        holder.address.setText(ps.getStreetAddress().equals("") ? ps.getAddress_1() + ", " + ps.getAddress_2() + ", " +  ps.getAddress_3() + ", " + ps.getAddress_4() : ps.getStreetAddress());

        holder.layout_clicker.setOnClickListener(v1 -> {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        });

        // Keeps the point's selected flag and the activity's selectedPoints in step with the box,
        // then lets the activity update add-all.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (isChecked) {
                    if(!pointActivity.getSelectedPoints().contains(sale_points.get(position))) {
                        pointActivity.getSelectedPoints().add(sale_points.get(position));
                        sale_points.get(position).setSelected(true);
                    }
                } else {
                    sale_points.get(position).setSelected(false);
                    holder.checkBox.setChecked(false);
                    pointActivity.getSelectedPoints().remove(sale_points.get(position));
                    if(isRefresh){
                        if(!onBind){
                            notifyDataSetChanged();
                        }
                        if(pointActivity.getSelectedPoints().size() < MAX_POINTS && sale_points.size() < MAX_POINTS){
                            pointActivity.getCheckBoxAddAll().setEnabled(true);
                        }
                        isRefresh = false;
                    }
                }
                // At the limit, redraw so onBindViewHolder disables unselected rows; this is
                // skipped while binding, because binding itself calls setChecked.
                if(pointActivity.getSelectedPoints().size() >= MAX_POINTS){
                    if(!onBind){
                        notifyDataSetChanged();
                        if(pointActivity.getSelectedPoints().size() >= MAX_POINTS && sale_points.size() > MAX_POINTS ||
                                pointActivity.getSelectedPoints().size() >= MAX_POINTS){
                            pointActivity.getCheckBoxAddAll().setEnabled(false);
                        }
                    }
                    isRefresh = true;
                }
                pointActivity.checkAddAllBtnState(sale_points.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(AddPointPAViewHolder vHolder, final int position) {
        // Setting the box fires the listener above; onBind marks that so the listener skips
        // redraws.
        onBind = true;
        vHolder.checkBox.setChecked(sale_points.get(position).isSelected());
        onBind = false;
        // For example, with MAX_POINTS points chosen, only their own boxes stay enabled, so no
        // further point can be added.
        vHolder.checkBox.setEnabled(sale_points.get(position).isSelected() || pointActivity.getSelectedPoints().size() != MAX_POINTS);
    }

    @Override
    public int getItemCount() {
        return this.sale_points.size();
    }

    public AddPointActivity getPointActivity() {
        return pointActivity;
    }

    @Override
    public List<PointsOfSale> getPoints() {
        return sale_points;
    }

    @Override
    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }
}

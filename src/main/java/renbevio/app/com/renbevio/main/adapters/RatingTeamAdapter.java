/*
 * Shows each rating as one TextView built in code, whose single line holds the place, full name,
 * route and total result.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;

/**
 * The team's monthly rating: place, name, route and total result of each merchandiser. An entry
 * without a name is shown as an empty row.
 */
public class RatingTeamAdapter extends RecyclerView.Adapter<RatingTeamAdapter.ViewHolder> {

    private final List<FEMerchRating> ratings;

    public RatingTeamAdapter(List<FEMerchRating> ratings) {
        this.ratings = ratings;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // 8 dp converted to pixels by the screen density, e.g. 16 px at density 2.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(text);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FEMerchRating rating = ratings.get(position);
        // The early return still clears the text, so a recycled row never keeps an earlier line.
        if (rating.getFullName() == null) {
            holder.text.setText("");
            return;
        }
        // Example line: "3. <name>  R-12  87.25". The result has two decimals with the device
        // locale's separator, and a missing route leaves an empty gap.
        holder.text.setText(String.format(Locale.getDefault(), "%d. %s  %s  %.2f",
                rating.getRating(), rating.getFullName(), rating.getRoute() == null ? "" : rating.getRoute(), rating.getTotalRes()));
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }
}

/*
 * Shows a list of local image file paths as thumbnails in a RecyclerView and opens a full picture
 * screen for the tapped one. The caller owns the path list, and the adapter reads it by position
 * in onBindViewHolder and getItemCount, so any change to the list needs a matching notify call.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapterQShare extends RecyclerView.Adapter<ImageListAdapterQShare.ViewHolder> {

    private final ArrayList<String> imageUrls;
    private final Context context;

    public ImageListAdapterQShare(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image_qshare, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Each entry is treated as a file path, not a URL. Both Glide caches are bypassed, so a
        // file rewritten at the same path is read from disk again on every bind.
        Glide.with(context)
                .load(new File(imageUrls.get(position)))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(viewHolder.photo_item);


        // The path is captured at bind time, so a tap opens the image that was shown when this row
        // was last bound.
        final String photoUrl = imageUrls.get(position);
        View.OnClickListener listener = view -> {
            Intent intent = new Intent(context, PictureActivity.class);
            intent.putExtra("photo_url", photoUrl);
            context.startActivity(intent);
        };
        viewHolder.photo_item.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses one
     * position's holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo_item;

        ViewHolder(View itemView) {
            super(itemView);
            photo_item = itemView.findViewById(R.id.photo_item_edit);
        }
    }

}

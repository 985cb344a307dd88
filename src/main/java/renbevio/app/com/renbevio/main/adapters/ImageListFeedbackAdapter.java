/*
 * Lists attached photo files with a delete button on each row and lets the user open a photo for
 * editing. The caller passes in the path list, and the adapter removes entries from that same list
 * when a photo is deleted; getImageUrls hands the same list back. After each removal,
 * notifyDataAndCounter reports the new count to the optional listener and then refreshes every
 * row. Photo loads go through a CustomTarget kept in the image view's tag, so each rebind can
 * first cancel the load started for the previous position.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PhotoEditActivity;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class ImageListFeedbackAdapter extends RecyclerView.Adapter<ImageListFeedbackAdapter.ViewHolder> {

    private final ArrayList<String> imageUrls;
    private final Context context;
    /**
     * Request code for the edit screen opened by a row click; Android returns it with the result
     * to the hosting activity's onActivityResult.
     */
    private static final int DELETE_PHOTO = 666;
    private OnSizeChanced inputInputListener = null;

    public ImageListFeedbackAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Receives the item count after a deletion. The field stays null until setInputInputListener
     * is called, and while it is null no count is reported.
     */
    private interface OnSizeChanced{
        void onInputChanged(int size);
    }

    public void setInputInputListener(OnSizeChanced inputInputListener){
        this.inputInputListener = inputInputListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image_feedback, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        try {
            // A recycled holder may still carry the target of an earlier load. Clearing it stops a
            // late bitmap from that row landing in this view, and blanking the image keeps the old
            // photo from showing.
            Object oldTarget = viewHolder.photo_item.getTag();
            if (oldTarget instanceof CustomTarget) {
                Glide.with(context).clear((CustomTarget<?>) oldTarget);
                viewHolder.photo_item.setTag(null);
                viewHolder.photo_item.setImageDrawable(null);
            }
            // A null entry loads nothing. If no earlier target was found above, the view keeps
            // whatever drawable it already had.
            if(imageUrls.get(position) != null) {
                // Paths containing .bak get a fixed placeholder image instead of being decoded.
                if(imageUrls.get(position).contains(".bak"))
                    viewHolder.photo_item.setImageResource(R.drawable.backup_img);
                else {
                    final CustomTarget target = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            viewHolder.photo_item.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    };

                    // The file is loaded as a Bitmap with both caches skipped, so a photo edited
                    // at the same path shows its new content.
                    Glide.with(context)
                            .asBitmap()
                            .load(new File(imageUrls.get(position)))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(target);

                    //Reference to target
                    viewHolder.photo_item.setTag(target);
                }
            }
        }catch (Exception e)
        {
            // A failure while loading is only printed; the click handlers below are still
            // attached.
            e.printStackTrace();
        }

        viewHolder.photo_item.setOnClickListener(view -> {
            // The context is cast to AppCompatActivity to start the edit screen for a result, so
            // the adapter must be created with such an activity.
            Intent imgGridActivity = new Intent(context, PhotoEditActivity.class);
            imgGridActivity.putExtra("photo_url", imageUrls.get(position));
            ((AppCompatActivity) context).startActivityForResult(imgGridActivity, DELETE_PHOTO);
        });

        viewHolder.deleteBut.setOnClickListener(view -> {
            final MaterialDialog alert = new MaterialDialog (context);
            alert.setTitle(context.getString(R.string.attention));
            alert.setMessage(context.getString(R.string.delete_add_file));
            alert.setPositiveButton(context.getString(R.string.ok), v -> {
                try{
                    // Removes the entry at the position captured at bind time;
                    // notifyDataAndCounter then rebinds all rows, which refreshes the captured
                    // positions. An out-of-range index is caught and passed to ErrorHandler, and
                    // the dialog is dismissed either way.
                    imageUrls.remove(position);
                    notifyDataAndCounter();
                }catch (Exception e) {
                    ErrorHandler.catchError(e);
                }

                alert.dismiss();

            });

            alert.setNegativeButton(context.getString(R.string.cancel), v -> alert.dismiss());

            alert.show();
        });
    }

    /**
     * The listener sees the size after the change. For example, deleting one of three photos
     * reports 2, and only then are the rows redrawn.
     */
    public void notifyDataAndCounter(){
        if(null != inputInputListener){
            inputInputListener.onInputChanged(getItemCount());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public ArrayList<String> getImageUrls(){
        return imageUrls;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo_item;
        final ImageButton deleteBut;

        ViewHolder(View itemView) {
            super(itemView);
            deleteBut = itemView.findViewById(R.id.imageButton_delete_photo);
            photo_item = itemView.findViewById(R.id.photo_item_edit);
        }
    }

}

/*
 * Binds a list of assignment file records to image tiles in a RecyclerView, drawing each from its
 * local path with Glide and with caching turned off. Tapping a tile whose file is missing starts a
 * single-file download: the tile shows a progress bar, and on success the image is drawn, the
 * stored path is updated in the database and on the record, and the list is rebound; on failure an
 * error icon and a toast appear. Tapping a tile whose file exists opens PictureActivity for a
 * result. The constructor's context must be an Activity, because the click handler casts it to
 * start that activity.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsAzureSingleFileDownloader;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapterForLoader extends RecyclerView.Adapter<ImageListAdapterForLoader.ViewHolder> {

    /**
     * Request code passed to startActivityForResult so the hosting activity can match the result
     * that comes back from PictureActivity.
     */
    private static final int DELETE_PHOTO = 666;
    private final Context context;
    /**
     * Held by reference, not copied; getImageUrls returns this same list and the download callback
     * edits its items in place.
     */
    private final ArrayList<FilesPersAssignment> filesPersAssignmentList;

    private OnSizeChanced inputInputListener = null;
    /**
     * Tile edge length in pixels; 0 or less keeps the sizes from the layout.
     */
    private float sizePhoto;

    interface OnSizeChanced{
        void onInputChanged(int size);
    }


    public ImageListAdapterForLoader(Context context, ArrayList<FilesPersAssignment> imageUrls) {
        this.context = context;
        this.filesPersAssignmentList = imageUrls;

    }

    public void setSizePhoto(float sizePhoto) {
        this.sizePhoto = sizePhoto;
    }

    public void setInputInputListener(OnSizeChanced listener)
    {
        this.inputInputListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pa_loader, viewGroup, false);

        return new ImageListAdapterForLoader.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Both sides are cast to int and the progress bar gets half of the cast value: 300.7 gives
        // a 300 px tile and a 150 px spinner, since the cast applies before the division.
        if(sizePhoto > 0) {
            ViewGroup.LayoutParams viewParams = viewHolder.photo_item.getLayoutParams();
            viewParams.width = (int) sizePhoto;
            viewParams.height = (int) sizePhoto;
            viewHolder.photo_item.setLayoutParams(viewParams);

            ViewGroup.LayoutParams progressParams = viewHolder.progress.getLayoutParams();
            progressParams.width = (int) sizePhoto / 2;
            progressParams.height = (int) sizePhoto / 2;
            viewHolder.progress.setLayoutParams(progressParams);
        }

        FilesPersAssignment filesPersAssignment = this.filesPersAssignmentList.get(position);

        // Checked once here for drawing; the click handler checks exists again at tap time, so a
        // file deleted after binding still leads to a download.
        File fileImg = new File(filesPersAssignment.getFilePath());
        if (fileImg.exists()) {
            // Memory and disk caches are both skipped, so every bind decodes the file from disk.
            Glide.with(viewHolder.photo_item.getContext())
                    .load(fileImg).fitCenter().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.photo_item);
        }

        viewHolder.photo_item.setOnClickListener(v -> {

            // Download the missing image first; otherwise open it full screen
            if (!fileImg.exists()) {

                // Makes the tile unclickable while downloading, so a second tap cannot start
                // another download for the same tile.
                showStartLoadImage(viewHolder);

                AssignmentsAzureSingleFileDownloader task = new AssignmentsAzureSingleFileDownloader(filesPersAssignment, 0, "", file -> {

                            try {
                                if (file != null) {
                                    showFinishLoadImage(viewHolder);
                                    Glide.with(viewHolder.photo_item.getContext()).load(file).fitCenter().centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(viewHolder.photo_item);

                                    // The database update uses the old path to find the row, so it
                                    // must run before the record's path is overwritten on the next
                                    // line.
                                    FilesPersAssignment.updateFilePathInDatabase(filesPersAssignment.getFilePath(), file.getAbsolutePath());
                                    filesPersAssignment.setFilePath(file.getAbsolutePath());
                                    // Rebinds every tile so this one is bound again with its new
                                    // local path.
                                    notifyDataSetChanged();

                                }
                                else {
                                    showErrorLoadImage(viewHolder);
                                }
                            }
                            catch (Exception e){
                                // Any exception from drawing or the database update is printed and
                                // not rethrown, so the tile keeps whatever state the earlier lines
                                // left.
                                e.printStackTrace();
                            }

                    });
                    task.execute();

                }
                else {
                    // The current local path is passed in the "photo_url" extra.
                    Intent i = new Intent(this.context, PictureActivity.class);
                    i.putExtra("photo_url", filesPersAssignment.getFilePath());
                    ((Activity) this.context).startActivityForResult(i, DELETE_PHOTO);
                }
        });

    }

    @Override
    public int getItemCount() {
        return this.filesPersAssignmentList.size();
    }

    /**
     * INVISIBLE hides the image but keeps its space, so the tile keeps its size while the progress
     * bar shows.
     */
    private void showStartLoadImage(ViewHolder viewHolder){
        viewHolder.photo_item.setClickable(false);
        viewHolder.progress.setVisibility(View.VISIBLE);
        viewHolder.progress.animate();
        viewHolder.photo_item.setVisibility(View.INVISIBLE);
    }

    private void showFinishLoadImage(ViewHolder viewHolder){
        viewHolder.progress.setVisibility(View.GONE);
        viewHolder.photo_item.setVisibility(View.VISIBLE);
        viewHolder.photo_item.setClickable(true);

        viewHolder.progress.setVisibility(View.GONE);
        viewHolder.photo_item.setVisibility(View.VISIBLE);
        viewHolder.photo_item.setClickable(true);
    }

    /**
     * Replaces the image with the download icon and makes the tile clickable again, so a later tap
     * finds the file still missing and retries the download.
     */
    private void showErrorLoadImage(ViewHolder viewHolder){
        viewHolder.progress.setVisibility(View.GONE);
        viewHolder.photo_item.setVisibility(View.VISIBLE);
        viewHolder.photo_item.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_click_download));
        viewHolder.photo_item.setClickable(true);
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }

    public ArrayList<FilesPersAssignment> getImageUrls() {
        return filesPersAssignmentList;
    }

    /**
     * Returning the position gives every item its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the delete button, image and progress bar once per inflated item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageButton deleteBut;
        final ImageView photo_item;
        final ProgressBar progress;

        ViewHolder(View view) {
            super(view);
            deleteBut = view.findViewById(R.id.imageButton_delete_photo);
            photo_item = view.findViewById(R.id.photo_item_edit);
            progress = view.findViewById(R.id.progress);
        }
    }
}

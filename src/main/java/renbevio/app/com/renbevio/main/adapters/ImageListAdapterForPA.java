/*
 * Lists FilesPersAssignment photos in a RecyclerView and marks each row with an ok or bad badge,
 * depending on whether its file exists and is non-empty. A tap opens the file in PictureActivity.
 * The delete button confirms in a MaterialDialog, asks the entry to delete its created file,
 * removes it from the shared list and calls notifyDataAndCounter, which reports the new size
 * before refreshing. isHaveCorruptedPhoto rescans all files whenever it is called.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapterForPA extends RecyclerView.Adapter<ImageListAdapterForPA.ViewHolder> {

    private final Context context;
    private boolean isCopy;

    /**
     * Held by reference: deletions remove items from the caller's list, and getImageUrls returns
     * the same instance.
     */
    private final ArrayList<FilesPersAssignment> filesPersAssignmentList;

    private OnSizeChanged sizeChangedListener = null;
    /**
     * Request code for PictureActivity, with the same value as ImageListAdapter.DELETE_PHOTO.
     */
    private static final int DELETE_PHOTO = 666;
    /**
     * Set true by any bind that finds a missing or empty file; isHaveCorruptedPhoto clears it
     * before rescanning.
     */
    private boolean isHaveCorruptedPhoto;

    public ImageListAdapterForPA(Context context, ArrayList<FilesPersAssignment> filesPersAssignmentList, boolean isCopy) {
        this.context = context;
        this.filesPersAssignmentList = filesPersAssignmentList;
        this.isCopy = isCopy;
    }

    public void setSizeChangedListener(OnSizeChanged listenerHandler) {
        sizeChangedListener = listenerHandler;
    }

    @NonNull
    @Override
    public ImageListAdapterForPA.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageListAdapterForPA.ViewHolder viewHolder, final int position) {
        FilesPersAssignment fpa = filesPersAssignmentList.get(position);

        File file = new File(fpa.getFilePath());

        // Glide is asked to load even a missing file, with caches off, and the badge below marks
        // that case.
        Glide.with(context)
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .into(viewHolder.photoItem);

        // The context must be an AppCompatActivity for the cast in this handler.
        viewHolder.photoItem.setOnClickListener(view -> {
            Intent intent = new Intent(context, PictureActivity.class);
            intent.putExtra("photo_url", fpa.getFilePath());
            Log.d("photo - ", fpa.getFilePath());
            ((AppCompatActivity) context).startActivityForResult(intent, DELETE_PHOTO);
        });


        // A zero-length file gets the bad badge just like a missing one.
        if (file.exists() && file.length() != 0) {
            viewHolder.checkFile.setBackground(context.getDrawable(R.drawable.pa_photo_ok));
        } else {

            viewHolder.checkFile.setBackground(context.getDrawable(R.drawable.pa_file_photo_bad));
            isHaveCorruptedPhoto = true;
        }

        viewHolder.deleteButton.setOnClickListener(view -> {
            final MaterialDialog materialDialog = new MaterialDialog(context);
            materialDialog.setTitle(context.getString(R.string.delete_p));
            materialDialog.setMessage(context.getString(R.string.delete_photo));
            materialDialog.setPositiveButton(context.getString(R.string.ok), view1 -> {
                try {
                    // The entry leaves the list only after deletePersonalAssignmentCreatedFile
                    // returns. If that call throws, the row stays and the error goes to
                    // ErrorHandler, but the dialog still closes.
                    fpa.deletePersonalAssignmentCreatedFile();
                    filesPersAssignmentList.remove(fpa);
                    notifyDataAndCounter();
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                materialDialog.dismiss();
            });

            materialDialog.setNegativeButton(context.getString(R.string.cancel), view12 -> materialDialog.dismiss());
            materialDialog.show();
        });
    }

    public void notifyDataAndCounter() {
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filesPersAssignmentList.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageButton deleteButton;
        final ImageButton checkFile;
        final ImageView photoItem;

        ViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.imageButton_delete_photo);
            photoItem = itemView.findViewById(R.id.photo_item_edit);
            checkFile = itemView.findViewById(R.id.imageButtonCheck);
        }
    }

    /**
     * One view type per position, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public ArrayList<FilesPersAssignment> getImageUrls() {
        return filesPersAssignmentList;
    }

    public interface OnSizeChanged {
        void onSizeChanged(int size);
    }

    /**
     * Returns false for an empty list and true at the first missing or zero-byte file. Otherwise
     * it returns the flag it just cleared, which is false, so results from earlier binds do not
     * count.
     */
    public boolean isHaveCorruptedPhoto() {
        isHaveCorruptedPhoto = false;
        if (filesPersAssignmentList.size() == 0) return false;
        for (int i = 0; i < filesPersAssignmentList.size(); i++) {

            File file = new File(filesPersAssignmentList.get(i).getFilePath());

            if (!file.exists() || file.length() == 0) {
                return true;
            }
        }
        return isHaveCorruptedPhoto;
    }
}

/*
 * Shows product photos in a RecyclerView from path strings. Each string is either a local file
 * under DocHelper.DOCUMENTS_PHOTO_GOODS_FILES or a name relative to the remote
 * NetworkURLs.AZURE_BLOB_PHOTOS_GOODS folder. A local file that exists is drawn at bind time, and
 * a tap opens it in PictureActivity. Otherwise a tap downloads the bitmap with Glide, shows it,
 * saves it as a JPEG in the local folder and points the matching QuestItems row at the copy
 * through setFileDownloaded. The showStart, showFinish and showError helpers switch between the
 * progress bar and the image during a download.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ImageListAdapterForGoods extends RecyclerView.Adapter<ImageListAdapterForGoods.ViewHolder> {

    private final Context context;
    /**
     * setFileDownloaded uses the entry at a position as the old ProductPhotoName to find the
     * database row.
     */
    private final ArrayList<String> filesPersAssignmentList;
    private boolean fileLoad = false;

    /**
     * Side length in pixels for square thumbnails. 0, the default, keeps the layout's own sizes.
     */
    private float sizePhoto;


    public ImageListAdapterForGoods(Context context, ArrayList<String> filesPersAssignmentList) {
        this.context = context;
        this.filesPersAssignmentList = filesPersAssignmentList;
    }

    public void setSizePhoto(float sizePhoto) {
        this.sizePhoto = sizePhoto;
    }

    private OnSizeChanced inputInputListener = null;

    public void setInputInputListener(OnSizeChanced listenerHandler) {
        inputInputListener = listenerHandler;
    }

    @NonNull
    @Override
    public ImageListAdapterForGoods.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pa_loader, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageListAdapterForGoods.ViewHolder viewHolder, final int position) {
        try {

            // With sizePhoto 200.7 the image becomes 200x200 and the loader 100x100, because the
            // int cast happens before the division by 2.
            if (sizePhoto > 0) {
                ViewGroup.LayoutParams params = viewHolder.photo_item.getLayoutParams();
                params.width = (int) sizePhoto;
                params.height = (int) sizePhoto;
                viewHolder.photo_item.setLayoutParams(params);

                ViewGroup.LayoutParams paramsOfLoader = viewHolder.progress.getLayoutParams();
                paramsOfLoader.width = (int) sizePhoto / 2;
                paramsOfLoader.height = (int) sizePhoto / 2;
                viewHolder.progress.setLayoutParams(paramsOfLoader);
            }

            String fullPath = filesPersAssignmentList.get(position);

            final File file = new File(fullPath);
            // Holds the local path to open on tap; an empty value means there is no local copy
            // yet. An AtomicReference is used so the click lambda and the download callback can
            // both change a value captured from this method.
            AtomicReference<String> urlFirAct = new AtomicReference<>("");

            // A path counts as local only if it contains the goods folder prefix and the file is
            // present.
            if (fullPath.contains(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES) && file.exists()) {
                fileLoad = true;
                urlFirAct.set(fullPath);
                Glide.with(context)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .into(viewHolder.photo_item);

            }


            viewHolder.photo_item.setOnClickListener(view -> {
                // A known local copy opens in PictureActivity with the shared DELETE_PHOTO request
                // code, which requires the context to be an Activity.
                if (!urlFirAct.get().isEmpty()) {
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("photo_url", urlFirAct.get());
                    ((Activity) context).startActivityForResult(intent, ImageListAdapter.DELETE_PHOTO);
                } else {

                    // The text before the first "/" names a subfolder: "abc/p.jpg" gives
                    // DOCUMENTS_PHOTO_GOODS_FILES + "abc/". The folder is created before the
                    // downloaded file is written into it.
                    String nameOfBinaryPersAssignment = fullPath.substring(0, fullPath.indexOf("/"));
                    File file1 = new File(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + nameOfBinaryPersAssignment + "/");

                    if (!file1.exists()) file1.mkdirs();

                    String urlFileBlob;
                    String loadFileLocal;

                    // A relative entry is appended both to the blob URL and to the local folder.
                    // An entry that already holds the local prefix has the prefix stripped for the
                    // URL and keeps its own path as the save target.
                    if (!fullPath.contains(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES)) {
                        urlFileBlob = NetworkURLs.AZURE_BLOB_PHOTOS_GOODS + fullPath;
                        loadFileLocal = DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + fullPath;
                    } else {
                        String fileName = fullPath.replace(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES, "");
                        urlFileBlob = NetworkURLs.AZURE_BLOB_PHOTOS_GOODS + fileName;
                        loadFileLocal = fullPath;
                    }

                    // Hides the image and disables taps until Glide answers, so each row runs only
                    // one download at a time.
                    showStartLoadImage(viewHolder);

                    // Caches are off, so every download fetches the blob anew.
                    Glide.with(context).asBitmap()
                            .load(urlFileBlob)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    //отображаем картинку
                                    viewHolder.photo_item.setImageBitmap(resource);
                                    showFinishLoadImage(viewHolder);

                                    // Saving runs 100 ms later on the main looper, after the
                                    // bitmap is already on screen.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(() -> {
                                        try {
                                            File file = new File(loadFileLocal);

                                            // An existing file is replaced. If createNewFile
                                            // returns false, the save is skipped without any
                                            // message.
                                            if (file.exists()) file.delete();

                                            if (file.createNewFile()) {
                                                try (FileOutputStream out = new FileOutputStream(file)) {
                                                    // The bitmap is written as a JPEG at quality 100.
                                                    // The database row and urlFirAct change only after
                                                    // the write succeeds, so a failed write makes the
                                                    // next tap download again.
                                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                    out.flush();
                                                    setFileDownloaded(loadFileLocal, position);
                                                    // Only this listener's reference changes; the list
                                                    // entry keeps its old value, so the next bind sees
                                                    // the original string.
                                                    urlFirAct.set(loadFileLocal);
                                                    fileLoad = true;

                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }, 100);

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // On failure the row shows a tap-to-download icon, taps are
                                    // re-enabled and a toast appears, so the user can try again.
                                    showErrorLoadImage(viewHolder);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets ProductPhotoName to the local path in every QuestItems row whose value equals the list
     * entry at position. The old value is read from the list at call time, so the entry must still
     * be the original one. Errors go to ErrorHandler.
     */
    public void setFileDownloaded(String localFileUrl, int position) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("ProductPhotoName", localFileUrl);

            Db.getInstance().getWritableDatabase().update("QuestItems", cv, "ProductPhotoName = ?", new String[]{filesPersAssignmentList.get(position)});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Reports the count first, then rebinds all rows.
     */
    private void notifyDataAndCounter() {
        if (inputInputListener != null) {
            inputInputListener.onInputChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filesPersAssignmentList.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageButton deleteBut;
        final ImageView photo_item;
        final ProgressBar progress;

        ViewHolder(View itemView) {
            super(itemView);
            deleteBut = itemView.findViewById(R.id.imageButton_delete_photo);
            photo_item = itemView.findViewById(R.id.photo_item_edit);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * One view type per position, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void showStartLoadImage(ViewHolder viewHolder) {
        viewHolder.photo_item.setClickable(false);
        //задаем изображение прогресса и картинкой
        viewHolder.progress.setVisibility(View.VISIBLE);
        viewHolder.progress.animate();
        viewHolder.photo_item.setVisibility(View.INVISIBLE);


    }

    private void showFinishLoadImage(ViewHolder viewHolder) {
        viewHolder.progress.setVisibility(View.GONE);
        viewHolder.photo_item.setVisibility(View.VISIBLE);
        viewHolder.photo_item.setClickable(true);

        viewHolder.progress.setVisibility(View.GONE);
        viewHolder.photo_item.setVisibility(View.VISIBLE);
        viewHolder.photo_item.setClickable(true);


    }

    private void showErrorLoadImage(ViewHolder viewHolder) {
        viewHolder.progress.setVisibility(View.GONE);
        viewHolder.photo_item.setVisibility(View.VISIBLE);
        viewHolder.photo_item.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_click_download));
        viewHolder.photo_item.setClickable(true);

        Toast.makeText(context, context.getString(R.string.cant_download_file), Toast.LENGTH_SHORT).show();
    }


    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnSizeChanced {
        void onInputChanged(int size);
    }
}

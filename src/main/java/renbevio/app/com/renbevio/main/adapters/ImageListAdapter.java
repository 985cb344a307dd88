/*
 * Shows photos in a RecyclerView from string entries, where the file path is the part before the
 * "/%%%%%%/" marker, and lets the user open or delete them. Binding extracts that path, loads the
 * image with Glide without caching, sends a tap to PhotoEditMultipleActivity and sends the delete
 * button to deletePhotosLogic. Deletion either removes a whole series or panorama or removes a
 * single photo, each after a MaterialDialog confirmation. Removed entries leave the shared list,
 * and notifyDataAndCounter reports the new size to OnSizeChanced before refreshing.
 * OnDeleteImageListener is told which path was deleted.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import renbevio.app.com.renbevio.main.activities.PhotoEditMultipleActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private final Context context;

    /**
     * When true, deletion also looks in PicturePreviewActivity's unprocessed photos, because a
     * result there can carry a series number and panorama flag that Files did not return. Only the
     * three-argument constructor sets it; otherwise it stays false.
     */
    private boolean isFromOnlineRecDialog;

    /**
     * Held by reference, not copied: removals here change the caller's list too, and getImageUrls
     * hands back this same instance.
     */
    private final ArrayList<String> imageUrls;
    private OnSizeChanced inputInputListener = null;
    /**
     * Request code for starting the photo editor; ImageListAdapterForGoods reuses it when opening
     * PictureActivity.
     */
    public static final int DELETE_PHOTO = 666;

    private OnDeleteImageListener onDeleteImageListener = null;

    public ImageListAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public ImageListAdapter(Context context, ArrayList<String> imageUrls, boolean isFromOnlineRecDialog) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.isFromOnlineRecDialog = isFromOnlineRecDialog;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setInputInputListener(OnSizeChanced listenerHandler) {
        inputInputListener = listenerHandler;
    }

    public void setDeleteImageListener(OnDeleteImageListener onDeleteImageListener) {
        this.onDeleteImageListener = onDeleteImageListener;
    }

    @NonNull
    @Override
    public ImageListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageListAdapter.ViewHolder viewHolder, final int position) {
        String fullName = imageUrls.get(position);
        String fileName = null;

        try {
            // Only the text before the first marker is used as the file path, e.g. "A/%%%%%%/B"
            // gives "A". An empty entry or one without the marker leaves fileName null, and the
            // row gets no image and no click handlers.
            if (!TextUtils.isEmpty(fullName) && fullName.contains("/%%%%%%/")) {
                fileName = fullName.split("/%%%%%%/")[0];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(fileName)) return;

        File file = new File(fileName);
        // Missing or unreadable files are not loaded, but the row still gets its handlers below.
        // Memory and disk caching are off, so the image is always decoded from the file as it is
        // on disk now.
        if (file.exists() && file.canRead()) {

            Glide.with(context)
                    .load(file)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.photo_item);
        }

        if (!TextUtils.isEmpty(fileName)) {
            String finalFileName = fileName;
            // The editor receives the whole list plus this row's index. The context must be an
            // AppCompatActivity, or the cast fails when the photo is tapped.
            viewHolder.photo_item.setOnClickListener(view -> {
                Intent intent = new Intent(context, PhotoEditMultipleActivity.class);
                intent.putExtra("photo_url", imageUrls);
                intent.putExtra("position", position);
                Log.d("photo - ", finalFileName);
                ((AppCompatActivity) context).startActivityForResult(intent, DELETE_PHOTO);
            });

            // The handler gets both the extracted path, used for Files lookups and for deleting
            // the file, and the full entry, used to remove the row from imageUrls.
            viewHolder.deleteBut.setOnClickListener(view -> deletePhotosLogic(finalFileName, fullName));
        }
    }

    private void deletePhotosLogic(String fileFullUrl, String finalUrlImage) {
        // A series number above 0 sends deletion down the whole-series path. A panorama is
        // recognised when the series' highest serial number equals PICTURE_PANORAMA_RESULT_NUMBER.
        int seriesNumber = Files.getNumSeriesPhotoByUrl(fileFullUrl);
        int maxSerialNumber = Files.getMaxSerialNumber(seriesNumber, fileFullUrl);
        boolean isPanorama = maxSerialNumber == PicturePreviewActivity.PICTURE_PANORAMA_RESULT_NUMBER;
        boolean isNotProcessed = false;
        //если вызываем из онлайн рек диалога и показывает что это не серия и не панорама
        if (isFromOnlineRecDialog && seriesNumber == 0 && !isPanorama) {
            //проверяем не является ли наш файл панорамой или ссерией
            for (CameraResult cameraResult : PicturePreviewActivity.getNotProcessedPhoto()) {
                // There is no break, so if several pending results share the name, the last one
                // decides the series and the panorama flag.
                if (cameraResult.getPhotoName().equals(fileFullUrl)) {
                    isNotProcessed = true;
                    seriesNumber = cameraResult.getSeries();
                    isPanorama = cameraResult.getSerialNumber() == PicturePreviewActivity.PICTURE_PANORAMA_RESULT_NUMBER;
                }
            }
        }

        //диолог удаления оригинальной фотографии
        MaterialDialog materialDialog = new MaterialDialog(context);
        materialDialog.setTitle(context.getString(R.string.delete_p));

        // These copies exist because the lambdas below need effectively final values.
        boolean finalIsNotProcessed = isNotProcessed;
        int finalSeriesNumber = seriesNumber;

        // A series or panorama is deleted as a whole; only series 0 reaches the single-photo
        // dialog.
        if (seriesNumber > 0) {
            materialDialog.setMessage(isPanorama ? context.getString(R.string.picture_act_delete_panorama_photo) : context.getString(R.string.delete_series_photo));

            materialDialog.setPositiveButton(context.getString(R.string.ok), v -> {
                if (finalIsNotProcessed) {
                    //помечаем не обработанные фото как угаленные с этой серии
                    Iterator<CameraResult> it = PicturePreviewActivity.getNotProcessedPhoto().iterator();
                    // The Iterator's remove drops pending results while walking the shared list.
                    // Each removed name is put into list-entry form with
                    // FileUtils.addPointDivinerToFilePath so its row leaves imageUrls. No file or
                    // Files call is made in this branch.
                    while (it.hasNext()) {
                        CameraResult next = it.next();
                        if (next.getSeries() == finalSeriesNumber) {
                            it.remove();
                            //удаляем и данные о фото на UI
                            imageUrls.remove(FileUtils.addPointDivinerToFilePath(next.getPhotoName()));
                        }
                    }
                    materialDialog.dismiss();
                    notifyDataAndCounter();
                } else {
                    // Processed series go through deleteSeries, which deletes each file through
                    // deletePhoto and refreshes after each one.
                    deleteSeries(fileFullUrl);
                    materialDialog.dismiss();
                }
                // The listener gets the tapped photo's path even when a whole series was removed.
                if (onDeleteImageListener != null) {
                    onDeleteImageListener.onDeleteImage(fileFullUrl);
                }
            });
        } else {
            materialDialog.setMessage(context.getString(R.string.delete_photo));
            materialDialog.setPositiveButton(context.getString(R.string.ok), view1 -> {
                // Argument order matters here: deletePhoto takes the list entry first and the file
                // path second.
                deletePhoto(finalUrlImage, fileFullUrl);
                materialDialog.dismiss();
                if (onDeleteImageListener != null) {
                    onDeleteImageListener.onDeleteImage(fileFullUrl);
                }
            });
        }

        materialDialog.setNegativeButton(context.getString(R.string.cancel), view12 -> materialDialog.dismiss());
        materialDialog.show();
    }

    /**
     * Asks Files for every entry of the series that contains this path, then deletes each through
     * deletePhoto, using the part before the marker as the file path. An exception stops the loop
     * and goes to ErrorHandler, and photos already deleted stay deleted.
     */
    public void deleteSeries(String finalUrlImage) {
        try {
            ArrayList<String> temp = Files.getFilesSeriesPhotoUrlByUrlOneOfThem(finalUrlImage);
            for (String path : temp
            ) {
                String[] split = path.split("/%%%%%%/");
                deletePhoto(path, split[0]);
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * The listener gets the new count first, then every row is rebound. This is called after each
     * removal.
     */
    public final void notifyDataAndCounter() {
        if (inputInputListener != null) {
            inputInputListener.onInputChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageButton deleteBut;
        final ImageView photo_item;

        ViewHolder(View itemView) {
            super(itemView);
            deleteBut = itemView.findViewById(R.id.imageButton_delete_photo);
            photo_item = itemView.findViewById(R.id.photo_item_edit);
        }
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * After a successful delete, the Files record and the list entry are removed too. If the
     * delete fails because the file is already gone, the user is asked whether to drop just the
     * database record. If it fails while the file still exists, nothing changes. Exceptions go to
     * ErrorHandler.
     */
    private void deletePhoto(String fileUrl, String finalUrlImage) {
        try {
            File file = new File(finalUrlImage);
            if (file.delete()) {
                Files.deleteFileFromDbByUrl(finalUrlImage);
                imageUrls.remove(fileUrl);
                notifyDataAndCounter();
            } else if (!file.exists()) {
                final MaterialDialog materialDialog = new MaterialDialog(context);
                materialDialog.setTitle(context.getString(R.string.delete_p));
                materialDialog.setMessage(context.getString(R.string.photo_file_not_found_delete_in_db));
                materialDialog.setPositiveButton(context.getString(R.string.yes_key), view1 -> {
                    try {
                        Files.deleteFileFromDbByUrl(finalUrlImage);
                        imageUrls.remove(fileUrl);
                        notifyDataAndCounter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    materialDialog.dismiss();
                    // Here the listener receives the file path, not the list entry.
                    if (onDeleteImageListener != null) {
                        onDeleteImageListener.onDeleteImage(finalUrlImage);
                    }
                });

                materialDialog.setNegativeButton(context.getString(R.string.no_key), view12 -> materialDialog.dismiss());

                materialDialog.show();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Receives the item count after each notifyDataAndCounter.
     */
    public interface OnSizeChanced {
        void onInputChanged(int size);
    }

    /**
     * Receives the file path of a deleted photo.
     */
    public interface OnDeleteImageListener {
        void onDeleteImage(String urlImage);
    }
}

/*
 * Shows photo files one at a time, moves to the next on a tap of the photo and deletes the shown
 * file with the delete button. onCreate reads the path list and start index from the intent, wires
 * both click handlers and calls showPhoto. deleteCurrentPhoto removes the file and its path, then
 * calls showPhoto again, which closes the screen once no path is left.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * View and delete a series of photos: photo_url is the list of paths, position the one shown
 * first; a tap on the photo shows the next one. The result lists the deleted paths under
 * PhotoEditActivity.PHOTO_URL_DELETE, as PhotoEditActivity does for one photo.
 */
public class PhotoEditMultipleActivity extends RenbevioActivity {

    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Grows with every successful delete and is sent whole in the result, so the latest result
     * lists every file removed while the screen was open.
     */
    private final ArrayList<String> deletedUrls = new ArrayList<>();
    private int position = 0;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_photo_preview);

        try {
            ArrayList<String> urls = getIntent().getStringArrayListExtra(PhotoEditActivity.PHOTO_URL);
            if (urls != null) imageUrls = new ArrayList<>(urls);
            position = getIntent().getIntExtra("position", 0);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            imageView = findViewById(R.id.imagePhotoView);
            imageView.setOnClickListener(view -> {
                if (!imageUrls.isEmpty()) {
                    // Wraps to the first photo: with three paths, position 2 becomes (2 + 1) % 3 =
                    // 0.
                    position = (position + 1) % imageUrls.size();
                    showPhoto();
                }
            });

            Button delete = findViewById(R.id.delete);
            delete.setOnClickListener(view -> deleteCurrentPhoto());
            showPhoto();
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    private void showPhoto() {
        if (imageUrls.isEmpty()) {
            finish();
            return;
        }
        // After a delete the index can point past the end: at position 2 of three paths, a delete
        // leaves two paths and the view restarts at the first.
        if (position < 0 || position >= imageUrls.size()) position = 0;
        setTitle(getString(R.string.photo_edit) + " (" + (position + 1) + "/" + imageUrls.size() + ")");
        // Both Glide caches are skipped, so the file is read from disk on every show.
        Glide.with(this).load(new File(imageUrls.get(position))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    private void deleteCurrentPhoto() {
        if (imageUrls.isEmpty()) return;
        String url = imageUrls.get(position);
        // The path is dropped and the result changed only when the file was really deleted; a
        // failed delete leaves the list and the result as they were.
        if (new File(url).delete()) {
            imageUrls.remove(position);
            deletedUrls.add(url);
            Intent intent = new Intent();
            intent.putExtra(PhotoEditActivity.PHOTO_OK_DELETE_RESULT, PhotoEditActivity.PHOTO_OK_DELETE);
            intent.putStringArrayListExtra(PhotoEditActivity.PHOTO_URL_DELETE, deletedUrls);
            setResult(Activity.RESULT_OK, intent);
            showPhoto();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

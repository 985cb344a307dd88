/*
 * Shows one image file and lets the user delete it, reporting the deletion back to the caller
 * through the activity result. The path arrives in the photo_url extra. On a successful delete the
 * result is RESULT_OK, with result=photo_delete and the deleted path under deleted_item.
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

/**
 * Окно для просмотра и удаления изображения
 */
public class PhotoEditActivity extends RenbevioActivity {

    /**
     * Set only from the PHOTO_URL extra; while it stays null, no image, title, toolbar or delete
     * button is set up.
     */
    private String imageURL = null;
    public static final String PHOTO_URL = "photo_url";
    public static final String PHOTO_URL_DELETE = "deleted_item";
    public static final String PHOTO_OK_DELETE_RESULT = "result";
    public static final String PHOTO_OK_DELETE = "photo_delete";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_photo_preview);

        try {
            // Getting the intent & create the bundle if
            // you were passing parameters to this page.
            Intent thisInt = getIntent();
            Bundle parameters = thisInt.getExtras();
            ImageView imageView = (ImageView)findViewById(R.id.imagePhotoView);

            if(parameters != null)
                imageURL = parameters.getString(PHOTO_URL);

            if((imageView != null) && (imageURL != null))
            {
                // Memory and disk caches are both skipped, so the file on disk is read fresh
                // rather than a cached image for the same path.
                Glide.with(this).load(new File(imageURL)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
                setTitle(getResources().getString(R.string.photo_edit));
                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                Button delete = (Button) findViewById(R.id.delete);
                if(delete != null)
                    delete.setOnClickListener(view -> {
                        File file = new File(imageURL);
                        // If delete() fails nothing happens, and the screen stays open with no
                        // message.
                        if(file.delete())
                        {
                            Intent intent = new Intent();
                            intent.putExtra(PHOTO_OK_DELETE_RESULT, PHOTO_OK_DELETE);
                            intent.putExtra(PHOTO_URL_DELETE, imageURL);
                            // The caller gets RESULT_OK together with the delete marker and the
                            // path.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
            }

        } catch (Exception ex) {
           ErrorHandler.catchError(ex);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving from the toolbar sets no result, so the caller gets the default
                // cancelled result rather than a deletion.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

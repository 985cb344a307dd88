/*
 * Shows an image from a local file or a link in a transparent, dialog-sized window with pinch
 * zoom. onCreate sizes the window from the display metrics, reads the photo_url extra and calls
 * loadImage. loadImage has Glide load the image into a CustomTarget without caching. When the
 * image arrives it is set on the ImageView, and imageLoadedCallback attaches a PhotoViewAttacher
 * the first time or refreshes it on later loads. Load failures go to ErrorHandler.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

// Активка отображения фото
public class PictureActivity extends RenbevioActivity {

    /**
     * ImageView для отображения фотографии
     */
    private ImageView mImageView;

    /**
     * Вспомогательный хелпер для масштабирования фото
     */
    private PhotoViewAttacher mAttacher;

    /**
     * Has the same value as PhotoEditActivity.PHOTO_URL, so both screens read the same extra.
     */
    private static final String PHOTO_URL = "photo_url";
    private String imageURL = null;

    interface ImageLoadedCallback
    {
        void onSuccessLoad();
        void onErrorLoad(Exception ex);
    }

    /**
     * The attacher is made only after the first drawable is set, so zoom wraps real content; later
     * successful loads call update() so it picks up the new drawable's size.
     */
    ImageLoadedCallback imageLoadedCallback = new ImageLoadedCallback() {
        @Override
        public void onSuccessLoad() {
            if (mAttacher != null)
                mAttacher.update();
            else
                mAttacher = new PhotoViewAttacher(mImageView);
        }

        @Override
        public void onErrorLoad(Exception ex) {
            ErrorHandler.catchError(ex);
        }
    };

    /**
     * Activity event
     * <p>Первая очередь события Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);

        try {

            WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();

            // If the window service is missing, the metrics stay zero.
            if (window != null) {
                window.getDefaultDisplay().getMetrics(metrics);
            }

            int width = metrics.widthPixels;
            // The window is the full screen width minus 40 px and two thirds of the screen height;
            // a 1080x2400 display gives a 1040x1600 window.
            int height = (int)(metrics.heightPixels/1.5);

            getWindow().setLayout(width - 40, height);

            Bundle parameters = getIntent().getExtras();
            mImageView = (ImageView) findViewById(R.id.imagePhotoView);

            // A transparent decor background lets the area outside the image show through.
            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

            setTitle("Picture");

            if (parameters != null)
                imageURL = parameters.getString(PHOTO_URL);

            // A null path or null ImageView makes loadImage do nothing, which leaves an empty
            // window.
            loadImage(imageURL, mImageView, imageLoadedCallback);

            ActionBar bar = getSupportActionBar();
            if (bar != null)
                bar.setDisplayHomeAsUpEnabled(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Загружает изображение из файла imageUrl, а если такого файла нет - по ссылке imageUrl
     *
     * @param imageUrl      Путь к файлу или ссылка на изображение
     * @param imageView     Элемент ImageView, в который установить изображение
     * @param callback      Callback
     */
    public void loadImage(String imageUrl, ImageView imageView, final ImageLoadedCallback callback) {
        // Both arguments must be non-null; otherwise no request is made and the callback is never
        // called.
        if((imageView != null) && (imageUrl != null)) {
            File imageFile = new File(imageUrl);

            CustomTarget target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                    // The callback runs after the drawable is set, so the attacher sees the loaded
                    // image.
                    callback.onSuccessLoad();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    callback.onErrorLoad(new Exception("Failed to load image"));
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };

            // An existing file path is loaded as a File; anything else is handed to Glide as a
            // string, which it treats as a URL or URI.
            if (imageFile.exists()) {
                Glide.with(this)
                        .load(imageFile)
                        .skipMemoryCache(true) //Не кэшировать в память
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //Не кэшировать во временную папку
                        .fitCenter()
                        .into(target);
            } else {
                Glide.with(this)
                        .load(imageUrl)
                        .skipMemoryCache(true) //Не кэшировать в память
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //Не кэшировать во временную папку
                        .fitCenter()
                        .into(target);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

/*
 * For each file the row layout is inflated or reused and its image view is found. The file at
 * getFilePath() is then decoded at reduced size, so the grid never holds full-size camera bitmaps.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;

/**
 * Grid of the photos taken on the device, each shown as a small preview.
 */
public class GridViewAdapter extends ArrayAdapter<Files> {

    /**
     * Minimum width and height, in pixels, down to which decodePreview may shrink a photo.
     */
    private static final int PREVIEW_SIZE = 256;

    private final int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, List<Files> files) {
        super(context, layoutResourceId, files);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        // The image view may be the layout root or nested anywhere inside it; the first one found
        // depth-first is used, and a layout without one shows no image.
        ImageView imageView = view instanceof ImageView ? (ImageView) view : findImageView(view);
        if (imageView != null) {
            imageView.setImageBitmap(decodePreview(getItem(position).getFilePath()));
        }
        return view;
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Bitmap decodePreview(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides stay at least PREVIEW_SIZE. For 4000x3000 the
        // sample goes to 2, 4 and 8, then stops because 4000/16 = 250, which gives a 500x375
        // bitmap.
        while (options.outWidth / (sample * 2) >= PREVIEW_SIZE && options.outHeight / (sample * 2) >= PREVIEW_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}

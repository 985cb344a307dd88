/*
 * Prepares attachment photos: getRealPathFromURI maps a picked content URI to a file path, and
 * compressAndRotatePhoto then rewrites that file upright, capped in size and JPEG-encoded. Both
 * report failures through ErrorHandler instead of throwing.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileOutputStream;

import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Photo file helpers for attachments picked from the gallery or taken by the camera.
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1920;
    private static final int JPEG_QUALITY = 80;

    /** The file path behind a content URI, or the URI's own path when it has none. */
    public static String getRealPathFromURI(Uri uri, Context context) {
        // Queries only the DATA column; try-with-resources closes the cursor even when the read
        // throws.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) return path;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in ImageUtils.getRealPathFromURI", e);
        }
        // Reached when the query fails, returns no row or gives a null path, so a plain file URI
        // still yields its own path.
        return uri.getPath();
    }

    /** Turns the photo upright, scales it to at most 1920 px a side and saves it as JPEG in place. */
    public static void compressAndRotatePhoto(String path) {
        try {
            Bitmap bitmap = FileUtils.decodeFileWithRotation(path);
            if (bitmap == null) return;
            // The longer side sets the factor, capped at 1 so small photos are never enlarged;
            // e.g. 4000x3000 gives 1920/4000 = 0.48 and a 1920x1440 result.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            // Overwrites the source file at the same path, and only after it has been fully
            // decoded into memory.
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in ImageUtils.compressAndRotatePhoto", e);
        }
    }
}

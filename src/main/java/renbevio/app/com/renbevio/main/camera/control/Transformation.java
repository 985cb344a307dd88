package renbevio.app.com.renbevio.main.camera.control;

import android.graphics.Bitmap;

/**
 * Common image transformation interface.
 */
public interface Transformation {
    /**
     * Transform source {@link Bitmap}.
     *
     * @param source Source bitmap.
     * @return Transformed bitmap.
     */
    Bitmap transform(Bitmap source);

    /**
     * Returns key of transformation.
     */
    String key();
}

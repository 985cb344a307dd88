/*
 * Encodes text with ZXing into a black-and-white bitmap. Any failure is logged and null is
 * returned instead.
 */
package renbevio.app.com.renbevio.main.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Draws a barcode (e.g. a QR code) into a bitmap; null when the text can't be encoded.
 */
public class BarcodeUtils {

    public static Bitmap createImage(String text, BarcodeFormat format, int width, int height) {
        try {
            // The matrix's own size is used below, because it may differ from the requested width
            // and height.
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            // Only black and white pixels are written, so RGB_565 is enough; it uses half the
            // memory of ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // A set module becomes black and an unset one white, written one pixel at a
                    // time.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in BarcodeUtils.createImage", e);
            return null;
        }
    }
}

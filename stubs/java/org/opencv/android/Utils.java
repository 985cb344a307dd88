/*
 * Stand-in for org.opencv.android.Utils (OpenCV's Android helper). bytedeco's OpenCV serves the other org.opencv
 * classes here, but its Linux libopencv_java has no natives for this one. Copies the pixels between a Bitmap and a
 * Mat as the Android library does: an 8-bit RGBA Mat of the bitmap's size.
 */
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Bitmap.getPixels gives non-premultiplied colours, so a translucent pixel lands in the
        // Mat with its colour channels unscaled, whereas the library's bitmapToMat copies the
        // bitmap's premultiplied buffer as it is unless asked to unpremultiply.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgba[i * 4] = (byte) Color.red(p);
            rgba[i * 4 + 1] = (byte) Color.green(p);
            rgba[i * 4 + 2] = (byte) Color.blue(p);
            rgba[i * 4 + 3] = (byte) Color.alpha(p);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        if (mat.rows() != bitmap.getHeight() || mat.cols() != bitmap.getWidth() || mat.depth() != CvType.CV_8U) {
            throw new IllegalArgumentException("Mat and Bitmap sizes or types differ");
        }
        Mat rgba = new Mat();
        if (mat.channels() == 1) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        } else if (mat.channels() == 4) {
            rgba = mat;
        } else {
            throw new IllegalArgumentException("Mat must have 1, 3 or 4 channels");
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        byte[] bytes = new byte[w * h * 4];
        rgba.get(0, 0, bytes);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.argb(bytes[i * 4 + 3] & 0xff, bytes[i * 4] & 0xff, bytes[i * 4 + 1] & 0xff, bytes[i * 4 + 2] & 0xff);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}

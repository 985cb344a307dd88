/*
 * Screens a photo for blur with OpenCV and scales bitmaps to a PyTorch model's input size.
 * checkBlurPhoto can first resize the image through changeSizeImage. It then runs a Laplacian on
 * the grey version, converts the result to a bitmap and uses its largest pixel int as a sharpness
 * score. A score below the caller's threshold yields a CheckPhotoResult with a localized error,
 * while a pass yields null. getResizedBitmapForPytorch works on its own and reads its target size
 * from PrePostProcessor.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.camera.pytorch.PrePostProcessor;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

public class PicturePreviewUtils {

    static final Scalar RECT_COLOR = new Scalar(0, 255, 0, 255);
    static final Scalar LINE_COLOR = new Scalar(0, 0, 255, 255);

    public static final String NEURAL_NETWORK_FILE_NAME = "mobilenet_v3_small_245.ptl";
    public static final String TAG_LOG = "RENBEVIO_openCV";
    public static final String PHOTO_BLURRED = "openCV_photo_blurred";
    /**
     * These are values for the mKoefCameraBlur argument of checkBlurPhoto; the larger one needs a
     * brighter Laplacian peak before a photo passes.
     */
    public static final int KOEF_BLUR_CAMERA_1 = 2000000;
    public static final int KOEF_BLUR_CAMERA_2 = 4000000;

    /**
     * Forces 720x1280 when the image is taller than wide and 1280x720 otherwise, squares included,
     * so aspect ratio is not kept; a null input stays null.
     */
    private static Bitmap changeSizeImage(Bitmap bitmap) {
        if (bitmap == null) return null;

        Bitmap resized = null;
        if(bitmap.getHeight() > bitmap.getWidth())
            resized = Bitmap.createScaledBitmap(bitmap, 720, 1280, false);
        else
            resized = Bitmap.createScaledBitmap(bitmap, 1280, 720, false);
        return resized;
    }

    /**
     * A null return covers a pass as well as no verdict (API level M or lower, a null bitmap, or a
     * caught NullPointerException or OutOfMemoryError), so only a non-null result signals failure;
     * mContext is read only on that path.
     */
    public static CheckPhotoResult checkBlurPhoto(Context mContext, Bitmap mImageFull, int mKoefCameraBlur, boolean needResize){

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return null;
        if (needResize) mImageFull = changeSizeImage(mImageFull);

        if (mImageFull == null) return null;

        try {

            int typeTwo = CvType.CV_8UC1;
            Mat waterMark = new Mat();
            Utils.bitmapToMat(mImageFull, waterMark);

            Mat waterMark_gray = new Mat();
            Imgproc.cvtColor(waterMark, waterMark_gray, Imgproc.COLOR_BGR2GRAY);

            Mat srcObject = new Mat();
            Utils.bitmapToMat(mImageFull, srcObject);

            Mat matOpencvDst = new Mat();
            srcObject.convertTo(matOpencvDst, typeTwo);

            // ddepth CV_8U keeps the 8-bit depth of the grey input. The earlier content of
            // matOpencvDst is replaced by the Laplacian.
            Imgproc.Laplacian(waterMark_gray, matOpencvDst, CvType.CV_8U);

            Mat resultMatForImageBlurred = new Mat();
            matOpencvDst.convertTo(resultMatForImageBlurred, typeTwo);
            System.gc();

            // matToBitmap renders a one-channel Mat as opaque grey, so grey level v becomes the
            // int 0xFF000000 + v * 0x010101, which is negative in Java but rises with v.
            Bitmap b = Bitmap.createBitmap(resultMatForImageBlurred.cols(), resultMatForImageBlurred.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(resultMatForImageBlurred, b);

            int size = b.getHeight() * b.getWidth();
            int pixels[] = new int[size];
            b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
            // The pixels are already copied into the array, so the bitmap is recycled before the
            // scan.
            if (!b.isRecycled()) b.recycle();

            int mLightnessCintStart = Color.BLACK;
            for (int i = 0; i < pixels.length; i++) {
                if (pixels[i] <= mLightnessCintStart) continue;
                mLightnessCintStart = pixels[i];
            }

            int maximumLightnessScoreValue = 6118750;
            // Example: a white peak (-1) gives 6118749 and passes both thresholds, while a black
            // peak gives -10658466 and fails. The lowest grey peak that passes is 193 with
            // KOEF_BLUR_CAMERA_1 and 223 with KOEF_BLUR_CAMERA_2.
            int paintResult = mLightnessCintStart + maximumLightnessScoreValue;
            if (paintResult <= 0 || paintResult < mKoefCameraBlur) {
                return new CheckPhotoResult(mContext.getString(R.string.photo_is_incorrect));
            }
        }
        catch (NullPointerException npe) {}
        catch (OutOfMemoryError oome) {}
        return null;
    }

    public static class CheckPhotoResult{

        private String error;
        private Bitmap bitmapError;
        private Bitmap dublicate;

        public CheckPhotoResult(String error){
            this.error = error;
        }
        public CheckPhotoResult(String error, Bitmap bitmapError){
            this.error = error;
            this.bitmapError = bitmapError;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public Bitmap getBitmapError() {
            return bitmapError;
        }

        public void setBitmapError(Bitmap bitmapError) {
            this.bitmapError = bitmapError;
        }

        public Bitmap getDublicate() {
            return dublicate;
        }

        public void setDublicate(Bitmap dublicate) {
            this.dublicate = dublicate;
        }
    }



    /**
     * Scales landscape or square images to mInputWidth x mInputHeight and portrait ones to
     * mInputHeight x mInputWidth, which keeps their orientation. Unless both input sizes are
     * positive, bm itself is returned unscaled. bm must not be null.
     */
    public static Bitmap getResizedBitmapForPytorch(Bitmap bm) {
        if(PrePostProcessor.mInputHeight > 0f && PrePostProcessor.mInputWidth > 0f) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = PrePostProcessor.mInputWidth / width;
            float scaleHeight = PrePostProcessor.mInputHeight / height;
            if (height > width) {
                scaleWidth = PrePostProcessor.mInputHeight / width;
                scaleHeight = PrePostProcessor.mInputWidth / height;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
            return resizedBitmap;
        }
        else return bm;
    }
}

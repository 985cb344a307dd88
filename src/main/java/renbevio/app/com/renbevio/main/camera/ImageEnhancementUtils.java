package renbevio.app.com.renbevio.main.camera;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

public class ImageEnhancementUtils {

    /**
     * Output is grey copied into three equal channels, so colour is lost; expects a three-channel
     * BGR input.
     */
    public static Mat enhanceImage(final Mat image) {
        Mat grayImage = new Mat();
        Imgproc.cvtColor(image, grayImage, Imgproc.COLOR_BGR2GRAY);

        Mat equalizedImage = new Mat();
        Imgproc.equalizeHist(grayImage, equalizedImage);

        Mat bgrImage = new Mat();
        Imgproc.cvtColor(equalizedImage, bgrImage, Imgproc.COLOR_GRAY2BGR);

        return bgrImage;
    }


    public static Mat enhanceImageQualitySame(final Mat image) {
        // Convert to Lab color space
        Mat labImage = new Mat();
        Imgproc.cvtColor(image, labImage, Imgproc.COLOR_BGR2Lab);

        // Split channels
        List<Mat> channels = new ArrayList<>();
        Core.split(labImage, channels);

        // Apply bilateral filter to the L channel
        Mat filteredL = new Mat();
        // Filtering only L smooths lightness while a and b keep the colour untouched; diameter 15
        // with both sigmas at 80 smooths strongly.
        Imgproc.bilateralFilter(channels.get(0), filteredL, 15, 80.0, 80.0);
        channels.set(0, filteredL);

        // Merge channels back
        Mat processedLab = new Mat();
        Core.merge(channels, processedLab);

        // Convert back to BGR color space
        Mat enhancedImage = new Mat();
        Imgproc.cvtColor(processedLab, enhancedImage, Imgproc.COLOR_Lab2BGR);

        return enhancedImage;
    }

    public static Mat enhanceImageQuality(final Mat image) {
        List<Mat> channels = new ArrayList<>();
        Core.split(image, channels);

        // Apply Contrast Limited Adaptive Histogram Equalization (CLAHE) to each channel
        for (int i = 0; i < channels.size(); i++) {
            Mat channel = channels.get(i);
            Mat enhancedChannel = new Mat();
            // A new CLAHE with clip limit 2 is made for each channel; copyTo writes the result
            // into the list entry so merge sees it.
            CLAHE clahe = Imgproc.createCLAHE();
            clahe.setClipLimit(2.);
            clahe.apply(channel, enhancedChannel);
            enhancedChannel.copyTo(channels.get(i));
        }

        // Merge back the channels
        Mat mergedImage = new Mat();
        Core.merge(channels, mergedImage);

        // Sharpen with a 3x3 kernel
        Mat sharpenedImage = new Mat();
        Mat kernel = new Mat(3, 3, CvType.CV_32F);
        // Weights sum to 1 (5 minus 4), so flat regions keep their brightness while edges are
        // boosted; depth -1 keeps the input depth, saturating out-of-range values.
        kernel.put(0, 0, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0});
        Imgproc.filter2D(mergedImage, sharpenedImage, -1, kernel);

        return sharpenedImage;
    }

    /**
     * The caller's Mat is converted to single-channel 32-bit float in place during deconvolution,
     * so keep a copy if the original is needed afterwards.
     */
    public static Mat deblurColorImage(Mat colorImage) {
        // Generate PSF (21x21 Gaussian PSF)
        Mat psf = createPSF();

        // Apply Lucy-Richardson deconvolution
        return deconvLucyRichardson(colorImage, psf, 10);
    }


    /**
     * Lucy-Richardson deconvolution.
     *
     * @param blurredImage The blurred image as a Mat.
     * @param psf          The point spread function (PSF) as a Mat.
     * @param numIterations The number of iterations.
     * @return The deconvolved image as a Mat.
     */
    private static Mat deconvLucyRichardson(Mat blurredImage, Mat psf, int numIterations) {
        // Convert images to 32-bit float single channel
        if (blurredImage.channels() > 1) {
            Imgproc.cvtColor(blurredImage, blurredImage, Imgproc.COLOR_BGR2GRAY);
        }
        blurredImage.convertTo(blurredImage, CvType.CV_32F);
        psf.convertTo(psf, CvType.CV_32F);

        // Padding the images to the optimal size for FFT
        int dftWidth = Core.getOptimalDFTSize(blurredImage.cols() + psf.cols() - 1);
        // Each side is padded to image plus PSF minus one, then up to a fast DFT length: 480 rows
        // + 21 - 1 = 500, which factors as 2²·5³ and stays 500.
        int dftHeight = Core.getOptimalDFTSize(blurredImage.rows() + psf.rows() - 1);

        Mat paddedBlurredImage = new Mat();
        Mat paddedPSF = new Mat();
        Core.copyMakeBorder(blurredImage, paddedBlurredImage, 0, dftHeight - blurredImage.rows(), 0, dftWidth - blurredImage.cols(), Core.BORDER_CONSTANT, Scalar.all(0));
        Core.copyMakeBorder(psf, paddedPSF, 0, dftHeight - psf.rows(), 0, dftWidth - psf.cols(), Core.BORDER_CONSTANT, Scalar.all(0));
        // The PSF's centre is moved to (0, 0), wrapping round, so the convolution does not shift the image.
        Mat shiftPSF = new Mat(2, 3, CvType.CV_64F);
        shiftPSF.put(0, 0, 1, 0, -(psf.cols() / 2), 0, 1, -(psf.rows() / 2));
        Imgproc.warpAffine(paddedPSF, paddedPSF, shiftPSF, paddedPSF.size(), Imgproc.INTER_NEAREST, Core.BORDER_WRAP);

        // Initialize variables
        Mat blurredFFT = new Mat();
        Mat psfFFT = new Mat();

        // Compute FFT of the blurred image and PSF
        List<Mat> blurredPlanes = Arrays.asList(paddedBlurredImage, Mat.zeros(paddedBlurredImage.size(), CvType.CV_32F));
        List<Mat> psfPlanes = Arrays.asList(paddedPSF, Mat.zeros(paddedPSF.size(), CvType.CV_32F));
        Core.merge(blurredPlanes, blurredFFT);
        Core.merge(psfPlanes, psfFFT);
        Core.dft(blurredFFT, blurredFFT);
        Core.dft(psfFFT, psfFFT);

        // Prepare for deconvolution
        Mat estimatedImage = blurredFFT.clone();
        Mat psfConj = new Mat();
        List<Mat> psfConjPlanes = new ArrayList<>();
        Core.split(psfFFT, psfConjPlanes);
        Core.multiply(psfConjPlanes.get(1), new Scalar(-1), psfConjPlanes.get(1));
        Core.merge(psfConjPlanes, psfConj);

        for (int i = 0; i < numIterations; i++) {
            Mat estimate = new Mat();
            Core.idft(estimatedImage, estimate, Core.DFT_SCALE | Core.DFT_REAL_OUTPUT, 0);
            Mat reblurred = new Mat();
            Core.mulSpectrums(estimatedImage, psfFFT, reblurred, 0);
            Core.idft(reblurred, reblurred, Core.DFT_SCALE | Core.DFT_REAL_OUTPUT, 0);
            Core.max(reblurred, new Scalar(Float.MIN_NORMAL), reblurred);
            Mat ratio = new Mat();
            Core.divide(paddedBlurredImage, reblurred, ratio);
            Core.dft(ratio, ratio, Core.DFT_COMPLEX_OUTPUT, 0);
            Core.mulSpectrums(ratio, psfConj, ratio, 0);
            Core.idft(ratio, ratio, Core.DFT_SCALE | Core.DFT_REAL_OUTPUT, 0);
            Core.multiply(estimate, ratio, estimate);
            Core.dft(estimate, estimatedImage, Core.DFT_COMPLEX_OUTPUT, 0);
        }

        // Inverse FFT to get the deconvolved image
        Core.idft(estimatedImage, estimatedImage);
        List<Mat> estimatedPlanes = new ArrayList<>();
        Core.split(estimatedImage, estimatedPlanes);
        estimatedImage = estimatedPlanes.get(0);
        Core.normalize(estimatedImage, estimatedImage, 0, 255, Core.NORM_MINMAX);
        estimatedImage.convertTo(estimatedImage, CvType.CV_8UC1);

        // Crop the result to match the original blurred image size
        return estimatedImage.submat(0, blurredImage.rows(), 0, blurredImage.cols());
    }

    /**
     * Create a 21x21 Gaussian PSF.
     *
     * @return The PSF as a Mat.
     */
    private static Mat createPSF() {
        Mat psf = new Mat(21, 21, CvType.CV_32F);
        for (int i = 0; i < 21; i++) {
            for (int j = 0; j < 21; j++) {
                double x = 10 - i;
                double y = 10 - j;
                // The divisor 8 is 2σ² with σ = 2: the centre gets exp(0) = 1, while a corner at
                // offset (10,10) gets exp(-25), effectively zero.
                float value = (float) Math.exp(-(x * x + y * y) / (2 * 2 * 2));
                psf.put(i, j, value);
            }
        }
        // Dividing by the total makes the weights sum to 1, so convolving with the PSF keeps
        // overall brightness.
        Core.divide(psf, new Scalar(Core.sumElems(psf).val[0]), psf);
        return psf;
    }

    public static Mat enhanceImageThresholding(final Mat image, final double thresholdValue, final double maxValue, final int thresholdType) {
        // Convert the image to grayscale
        Mat grayImage = new Mat();
        Imgproc.cvtColor(image, grayImage, Imgproc.COLOR_BGR2GRAY);

        // Apply binary thresholding
        Mat binaryImage = new Mat();
        // With THRESH_OTSU or THRESH_TRIANGLE in thresholdType, thresholdValue is ignored and the
        // threshold is computed from the image.
        Imgproc.threshold(grayImage, binaryImage, thresholdValue, maxValue, thresholdType);

        // Convert back to BGR color space
        Mat bgrImage = new Mat();
        Imgproc.cvtColor(binaryImage, bgrImage, Imgproc.COLOR_GRAY2BGR);

        return bgrImage;
    }

    public static Mat enhanceImageBilateral(final Mat image, final int diameter, final double sigmaColor, final double sigmaSpace) {
        Mat bilateralFilteredImage = new Mat();
        // A non-positive diameter makes OpenCV derive it from sigmaSpace; input must be 8-bit or
        // float with one or three channels.
        Imgproc.bilateralFilter(image, bilateralFilteredImage, diameter, sigmaColor, sigmaSpace);

        return bilateralFilteredImage;
    }

    public static Mat enhanceImageAdaptiveThresholding(final Mat image, final double maxValue, final int adaptiveMethod, final int thresholdType, final int blockSize, final double C) {
        // Convert the image to grayscale
        Mat grayImage = new Mat();
        Imgproc.cvtColor(image, grayImage, Imgproc.COLOR_BGR2GRAY);

        // Apply adaptive thresholding
        Mat adaptiveThresholdImage = new Mat();
        // blockSize must be odd and greater than 1.
        Imgproc.adaptiveThreshold(grayImage, adaptiveThresholdImage, maxValue, adaptiveMethod, thresholdType, blockSize, C);

        // Convert back to BGR color space
        Mat bgrImage = new Mat();
        Imgproc.cvtColor(adaptiveThresholdImage, bgrImage, Imgproc.COLOR_GRAY2BGR);

        return bgrImage;
    }

    public static Mat enhanceImageWithColorBalance(final Mat image, final int blueShift, final int greenShift, final int redShift) {
        // Same size and type as the input, so channel count and depth carry over.
        Mat balancedImage = new Mat(image.size(), image.type());

        // Adjust the image based on color balance parameters
        for (int i = 0; i < image.rows(); i++) {
            for (int j = 0; j < image.cols(); j++) {
                // Assumes at least three channels; a fourth value in pixel, such as alpha, is
                // written back unchanged.
                double[] pixel = image.get(i, j);

                double blue = pixel[0] + blueShift;
                double green = pixel[1] + greenShift;
                double red = pixel[2] + redShift;

                // Clamp values to ensure they are in the correct range
                blue = Math.max(0, Math.min(255, blue));
                green = Math.max(0, Math.min(255, green));
                red = Math.max(0, Math.min(255, red));

                pixel[0] = blue;
                pixel[1] = green;
                pixel[2] = red;

                balancedImage.put(i, j, pixel);
            }
        }

        return balancedImage;
    }

    public static Mat bitmapToMat(Bitmap bitmap) {
        // Utils.bitmapToMat fills four channels in RGBA order, not BGR.
        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC4);
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }

    public static Bitmap matToBitmap(Mat mat) {
        // Utils.matToBitmap accepts only 8-bit Mats with 1, 3 or 4 channels, matching the bitmap's
        // size.
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    /**
     * Enhance color image quality.
     *
     * @param colorImage The input color image as a Mat.
     */
    static Mat enhanceColorImage(Mat colorImage) {
        // Convert to Lab color space
        Mat lab = new Mat();
        Imgproc.cvtColor(colorImage, lab, Imgproc.COLOR_BGR2Lab);

        // Convert to list of channels
        List<Mat> channels = new ArrayList<>();
        // Channel 0 is L; equalising it in place and merging back into lab changes contrast while
        // a and b stay as they were.
        Core.split(lab, channels);

        // Apply histogram equalization to the L channel
        Imgproc.equalizeHist(channels.get(0), channels.get(0));

        // Merge channels back
        Core.merge(channels, lab);

        // Convert back to BGR color space
        Mat enhancedImage = new Mat();
        Imgproc.cvtColor(lab, enhancedImage, Imgproc.COLOR_Lab2BGR);

        return enhancedImage;
    }

    /**
     * Convert the color image to Lab and smooth it with a Gaussian blur.
     *
     * @param image The input color image as a Mat.
     * @return The blurred Lab image as a Mat.
     */
    static Mat deblurImage(Mat image) {
        // Convert to Lab and apply a 5x5 Gaussian blur
        Mat deblurredImage = new Mat();
        // The result stays in Lab, so callers get Lab channels, not BGR.
        Imgproc.cvtColor(image, deblurredImage, Imgproc.COLOR_BGR2Lab);
        Imgproc.GaussianBlur(deblurredImage, deblurredImage, new Size(5, 5), 0);

        return deblurredImage;
    }
}

/*
 * Prepares input for an on-device PyTorch classifier and turns its outputs into results.
 * assetFilePath puts the model file where a loader can open it by path, and imgToBitmap converts a
 * camera frame. outputsAnalyze builds one Result per output that passes the class filter, and
 * outputsToUserText turns the found classes into lines of text. smartCameraClassList is shared
 * static state read by both the filter and the text step. It must be filled before analysis for
 * classes to be restricted or described.
 */
package renbevio.app.com.renbevio.main.camera.pytorch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import org.pytorch.IValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity;

/**
 * Input and output handling of the on-device classification network: the input size, copying
 * the model out of the assets, camera frames to bitmaps, and the network's per-class scores to
 * results and text.
 */
public class PrePostProcessor {

    /** Size of the network input picture (landscape). */
    public static float mInputWidth = 320f;
    public static float mInputHeight = 640f;

    /** A class counts as found from this score up. */
    private static final float SCORE_THRESHOLD = 0.5f;

    /** The classes (smart-camera classes) the user is shown; the others are ignored. */
    public static List<SmartCameraClassEntity> smartCameraClassList = new ArrayList<>();

    /** Copies an asset into the app's files (once) and gives the file path the loader needs. */
    public static String assetFilePath(Context context, String assetName) throws IOException {
        File file = new File(context.getFilesDir(), assetName);
        // An existing non-empty file is reused, so the asset is copied only on the first call or
        // after the file is removed or left empty.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        // try-with-resources closes both streams even when reading or writing throws; the
        // IOException goes to the caller.
        try (InputStream is = context.getAssets().open(assetName); OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[4 * 1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.flush();
        }
        return file.getAbsolutePath();
    }

    /** A YUV_420_888 camera frame as a bitmap. */
    public static Bitmap imgToBitmap(Image image) {
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        // Each remaining() is taken before the reads, because get moves each buffer's position to
        // its end.
        int ySize = yBuffer.remaining();
        int uSize = uBuffer.remaining();
        int vSize = vBuffer.remaining();
        byte[] nv21 = new byte[ySize + uSize + vSize];
        yBuffer.get(nv21, 0, ySize);
        // NV21 places V data before U after the Y data, so the V buffer is copied ahead of the U
        // buffer.
        vBuffer.get(nv21, ySize, vSize);
        uBuffer.get(nv21, ySize + vSize, uSize);
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The frame is written as a JPEG at quality 75 and decoded again, which is how the
        // YuvImage becomes a Bitmap here.
        yuvImage.compressToJpeg(new Rect(0, 0, yuvImage.getWidth(), yuvImage.getHeight()), 75, out);
        byte[] imageBytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /** One result per known class from the network's outputs (class name to score tensor). */
    public static ArrayList<Result> outputsAnalyze(Map<String, IValue> outputs) {
        ArrayList<Result> results = new ArrayList<>();
        for (Map.Entry<String, IValue> output : outputs.entrySet()) {
            if (!isKnownClass(output.getKey())) continue;
            float[] scores = output.getValue().toTensor().getDataAsFloatArray();
            // Only the first value of each tensor is used as the score. An empty tensor scores 0
            // and counts as not found.
            float score = scores.length > 0 ? scores[0] : 0f;
            // With the 0.5 threshold, a score of 0.5 marks the class as found and 0.49 does not.
            // Result order follows the map's iteration order.
            results.add(new Result(output.getKey(), score, score >= SCORE_THRESHOLD));
        }
        return results;
    }

    /** The names of the classes found, one a line; "" when none. */
    public static String outputsToUserText(List<Result> results) {
        StringBuilder text = new StringBuilder();
        for (Result result : results) {
            if (!result.isClsResult()) continue;
            // The newline goes before every name but the first, so the text has no trailing line
            // break.
            if (text.length() > 0) text.append("\n");
            text.append(describe(result.getClsName()));
        }
        return text.toString();
    }

    private static boolean isKnownClass(String name) {
        // A null or empty class list lets every output through, so the filter narrows results only
        // once classes are loaded.
        if (smartCameraClassList == null || smartCameraClassList.isEmpty()) return true;
        for (SmartCameraClassEntity entity : smartCameraClassList) {
            if (entity.getName().equals(name)) return true;
        }
        return false;
    }

    private static String describe(String name) {
        if (smartCameraClassList != null) {
            for (SmartCameraClassEntity entity : smartCameraClassList) {
                // Falls back to the class name when no entry matches or the matching description
                // is null or empty.
                if (entity.getName().equals(name) && entity.getDescription() != null && !entity.getDescription().isEmpty()) {
                    return entity.getDescription();
                }
            }
        }
        return name;
    }
}

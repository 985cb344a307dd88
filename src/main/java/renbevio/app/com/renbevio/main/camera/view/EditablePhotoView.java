/*
 * Lets the user mark shelf corners on a zoomable photo. Taps arrive as fractions of the photo and
 * become pixels of the original picture, so sizeBitmap must be set first; corners can also be
 * loaded from a map. onDraw maps the stored pixels back onto the photo's current display
 * rectangle, so the marks follow zoom and pan. The listener is told about each added corner in
 * picture pixels.
 */
package renbevio.app.com.renbevio.main.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable photo on which the user marks up to four corners of a shelf. Corners are kept in the
 * pixel coordinates of the original picture (setSizeBitmap) and drawn, joined, over the photo.
 */
public class EditablePhotoView extends PhotoView {

    public interface OnAddNewPointListener {
        void onAddNewPoint(int x, int y);
    }

    private static final int MAX_CORNERS = 4;

    /**
     * Each entry is {x, y} in original-picture pixels; drawing joins them in list order.
     */
    private final List<int[]> corners = new ArrayList<>();
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Size sizeBitmap;
    private OnAddNewPointListener onAddNewPointListener;

    public EditablePhotoView(Context context) {
        this(context, null);
    }

    public EditablePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.RED);
        linePaint.setColor(Color.YELLOW);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setSizeBitmap(Size sizeBitmap) {
        this.sizeBitmap = sizeBitmap;
    }

    public void setOnAddNewPointListener(OnAddNewPointListener onAddNewPointListener) {
        this.onAddNewPointListener = onAddNewPointListener;
    }

    /** Shows the given corners (picture x to y). */
    public void setCornersList(Map<Integer, Integer> cornersList) {
        setCornersListWithoutCalculate(cornersList);
    }

    public void setCornersListWithoutCalculate(Map<Integer, Integer> cornersList) {
        corners.clear();
        // A map holds one y per x, so two corners with the same x cannot both be passed in. The
        // drawing order follows the map's iteration order.
        for (Map.Entry<Integer, Integer> corner : cornersList.entrySet()) {
            corners.add(new int[]{corner.getKey(), corner.getValue()});
        }
        invalidate();
    }

    /** Adds a corner at a tap given as fractions (0..1) of the photo's width and height. */
    public void addCorner(float x, float y) {
        // Taps beyond the fourth corner, or before the picture size is known, are ignored and the
        // listener is not told.
        if (corners.size() >= MAX_CORNERS || sizeBitmap == null) return;
        // A tap at 0.5, 0.25 on a 4000 by 3000 picture becomes the corner (2000, 750).
        int pictureX = Math.round(x * sizeBitmap.getWidth());
        int pictureY = Math.round(y * sizeBitmap.getHeight());
        corners.add(new int[]{pictureX, pictureY});
        invalidate();
        if (onAddNewPointListener != null) onAddNewPointListener.onAddNewPoint(pictureX, pictureY);
    }

    public void clearCornersList() {
        corners.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getDisplayRect gives where the photo currently sits on screen at its zoom and pan.
        // Without it, without a picture size or without corners, nothing is drawn over the photo.
        RectF rect = getDisplayRect();
        if (rect == null || sizeBitmap == null || corners.isEmpty()) return;
        // The scale converts picture pixels to screen pixels. A 4000-pixel-wide picture shown 1000
        // pixels wide at left 20 puts x 2000 at 20 + 500 = 520.
        float scaleX = rect.width() / sizeBitmap.getWidth();
        float scaleY = rect.height() / sizeBitmap.getHeight();
        // The dot radius is 6 dp in pixels, so dots look the same size at any screen density.
        float radius = 6 * getResources().getDisplayMetrics().density;
        Path path = new Path();
        for (int i = 0; i < corners.size(); i++) {
            float cx = rect.left + corners.get(i)[0] * scaleX;
            float cy = rect.top + corners.get(i)[1] * scaleY;
            if (i == 0) path.moveTo(cx, cy);
            else path.lineTo(cx, cy);
            canvas.drawCircle(cx, cy, radius, pointPaint);
        }
        // The outline is closed only when all four corners exist; with fewer corners it stays an
        // open line through the marked points.
        if (corners.size() == MAX_CORNERS) path.close();
        canvas.drawPath(path, linePaint);
    }
}

/*
 * Transparent overlay that draws a closed green outline through a list of points. setCorners
 * replaces the points and clear() empties them, and each triggers a redraw.
 */
package renbevio.app.com.renbevio.main.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the camera preview that outlines the frame found in the picture;
 * clear() removes the outline.
 */
public class OpenCVFrameView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> corners = new ArrayList<>();

    public OpenCVFrameView(Context context) {
        this(context, null);
    }

    public OpenCVFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        // Stroke width is 4 dp converted to pixels: on a screen with density 2 it is 8 pixels.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setCorners(List<PointF> newCorners) {
        // The points are copied into this view's own list, so later changes to the caller's list
        // do not show. The PointF objects themselves are shared with the caller.
        corners.clear();
        corners.addAll(newCorners);
        invalidate();
    }

    public void clear() {
        corners.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points there is nothing to outline, so only the base view is drawn.
        if (corners.size() < 2) return;
        Path path = new Path();
        path.moveTo(corners.get(0).x, corners.get(0).y);
        for (int i = 1; i < corners.size(); i++) {
            path.lineTo(corners.get(i).x, corners.get(i).y);
        }
        // Closing joins the last point back to the first. Four corners therefore give a
        // quadrilateral. Coordinates are used as given, in view pixels.
        path.close();
        canvas.drawPath(path, paint);
    }
}

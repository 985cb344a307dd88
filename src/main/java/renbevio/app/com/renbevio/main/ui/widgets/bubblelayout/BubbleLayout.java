/*
 * FrameLayout that paints a white rounded rectangle plus a triangular arrow on one side, and pads
 * its children so they stay inside the rectangle. arrowSize and cornerRadius are both fixed at 8
 * dp when the layout is built. setArrowDirection updates the padding and the drawing together.
 * onDraw builds one path each time, and the children are drawn on top of it.
 */
package renbevio.app.com.renbevio.main.ui.widgets.bubblelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout drawn as a rounded speech bubble with an arrow on one side; the content is padded so it
 * stays inside the bubble.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float cornerRadius;
    private ArrowDirection arrowDirection = ArrowDirection.TOP;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        cornerRadius = 8 * density;
        paint.setColor(Color.WHITE);
        // FrameLayout skips onDraw by default; this turns it on so the bubble is painted.
        setWillNotDraw(false);
        // Runs after arrowSize and cornerRadius are set, because the padding is derived from them.
        applyPadding();
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    /**
     * Every side gets cornerRadius of padding, and the arrow side gets arrowSize more. At density
     * 2 with TOP, that is left 16, top 32, right 16 and bottom 16 pixels.
     */
    private void applyPadding() {
        int base = Math.round(cornerRadius);
        int arrow = Math.round(arrowSize);
        setPadding(base + (arrowDirection == ArrowDirection.LEFT ? arrow : 0),
                base + (arrowDirection == ArrowDirection.TOP ? arrow : 0),
                base + (arrowDirection == ArrowDirection.RIGHT ? arrow : 0),
                base + (arrowDirection == ArrowDirection.BOTTOM ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The body is the view minus an arrowSize strip on the arrow side; the arrow fills that
        // strip.
        RectF body = new RectF(arrowDirection == ArrowDirection.LEFT ? arrowSize : 0,
                arrowDirection == ArrowDirection.TOP ? arrowSize : 0,
                w - (arrowDirection == ArrowDirection.RIGHT ? arrowSize : 0),
                h - (arrowDirection == ArrowDirection.BOTTOM ? arrowSize : 0));
        // The one Path field is reset here and reused, so no path object is allocated per frame.
        path.reset();
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        // The arrow's base starts two corner radii along the edge, which keeps it clear of the
        // rounded corner. Its base is 2 × arrowSize wide, and its tip touches the view's edge. At
        // density 2 with TOP, the points are (32,16), (48,0) and (64,16).
        float start = cornerRadius * 2;
        switch (arrowDirection) {
            case TOP:
                path.moveTo(start, body.top);
                path.lineTo(start + arrowSize, 0);
                path.lineTo(start + 2 * arrowSize, body.top);
                break;
            case BOTTOM:
                path.moveTo(start, body.bottom);
                path.lineTo(start + arrowSize, h);
                path.lineTo(start + 2 * arrowSize, body.bottom);
                break;
            case LEFT:
                path.moveTo(body.left, start);
                path.lineTo(0, start + arrowSize);
                path.lineTo(body.left, start + 2 * arrowSize);
                break;
            case RIGHT:
                path.moveTo(body.right, start);
                path.lineTo(w, start + arrowSize);
                path.lineTo(body.right, start + 2 * arrowSize);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        // The bubble is painted before super.onDraw, and the children are drawn after onDraw, so
        // the content appears on top of the bubble.
        super.onDraw(canvas);
    }
}

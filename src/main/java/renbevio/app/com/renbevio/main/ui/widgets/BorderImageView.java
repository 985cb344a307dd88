/*
 * Image view that paints a rectangular frame on top of its image. Until drawBorder is called the
 * frame is transparent.
 */
package renbevio.app.com.renbevio.main.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with a coloured frame around it (e.g. green when a photo matches, red when not).
 */
public class BorderImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Width is in pixels. The color replaces the transparent start value, and invalidate()
     * triggers a redraw with the new frame.
     */
    public void drawBorder(int width, int color) {
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path. Insetting the rectangle by half the width keeps the
        // whole frame inside the view: with width 8 the rectangle runs from 4 to size minus 4, and
        // the stroke covers 0 to 8.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
    }
}

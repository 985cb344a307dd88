/*
 * Draws network results as a horizontal row of filled, white-bordered circles, each with a centred
 * initial. setSizes fixes the radius, the left gap and the text size, setBorder sets the stroke
 * width, and setResults supplies the data. The geometry comes only from these fields, so sizes
 * should be set before the view draws.
 */
package renbevio.app.com.renbevio.main.camera.pytorch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of circles, one per network result: green when the class was found, red when not, each
 * with the first letter of the class name.
 */
public class ResultView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Result> results = new ArrayList<>();
    private float circleRadius = 10f;
    private float step = 10f;

    public ResultView(Context context) {
        this(context, null);
    }

    public ResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setResults(List<Result> newResults) {
        // The results are copied, so later changes to the caller's list do not change what is
        // drawn; null just clears them. No redraw is requested here, so new results appear at the
        // next draw.
        results.clear();
        if (newResults != null) results.addAll(newResults);
    }

    /** Circle diameter and the gap before the first circle. */
    public void setSizes(float circleSize, float step) {
        this.circleRadius = circleSize / 2;
        this.step = step;
        // The letter's text size equals the radius, so it scales with the circles.
        textPaint.setTextSize(circleRadius);
    }

    public void setBorder(float border) {
        borderPaint.setStrokeWidth(border);
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public float getStep() {
        return step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All circles sit on one line, at twice the radius from the top.
        float cy = 2 * circleRadius;
        for (int i = 0; i < results.size(); i++) {
            Result result = results.get(i);
            // Centres are three radii apart, leaving one radius of space between circles. With a
            // circle size of 40 and a step of 10, the radius is 20 and the centres fall at 30, 90
            // and 150.
            float cx = step + circleRadius + i * 3 * circleRadius;
            fillPaint.setColor(result.isClsResult() ? Color.GREEN : Color.RED);
            canvas.drawCircle(cx, cy, circleRadius, fillPaint);
            // The border is drawn after the fill so it stays visible on top.
            canvas.drawCircle(cx, cy, circleRadius, borderPaint);
            String name = result.getClsName();
            if (name != null && !name.isEmpty()) {
                // The baseline is lowered by a third of the radius so the uppercase letter sits
                // near the circle's centre.
                canvas.drawText(name.substring(0, 1).toUpperCase(), cx, cy + circleRadius / 3, textPaint);
            }
        }
    }
}

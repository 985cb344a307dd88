/*
 * Draws a camera level overlay and sets the visibility of the capture, series, panorama and
 * direction-choice views. All of this is driven by tilt and mode state read from CameraActivity's
 * static getters on every draw. The five views come in through the setters and must be set before
 * the first onDraw, which uses them without null checks. Each draw computes two alignment flags:
 * drawLinesGreen from angleXY, and drawHorizontalAlignedGreen from getAngleXYZ. It then applies
 * visibility rules in which later blocks override earlier ones, and finally draws short segments
 * around the centre, some of them rotated with the device angle.
 */
package renbevio.app.com.renbevio.main.camera.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.services.LocalSettings;

public class GravityView extends android.view.View {

    /**
     * The three stroke paints differ only in colour. Green marks an aligned axis; error marks an
     * unaligned one on the upright cross and the horizontal bars; gray marks an unaligned one on
     * the level bars and the rotated vertical bars.
     */
    private Paint paint_green;

    private Paint paint_error;

    private Paint paint_gray;

    private ImageView capturePicture;

    private FrameLayout bottomSeriesPicture;

    private FrameLayout sideSeriesPicture;

    private ImageView seriesPicture;

    private ImageView panoramaPicture;

    /**
     * Number of degree units between the centre and the shorter edge; on a 1080 px wide view each
     * unit is 1080 / 2 / 4.5 = 120 px.
     */
    private static final float N_CIRCLES_FULLY_VISIBLE = 4.5f;

    /**
     * Tolerance in degrees for both alignment checks; createPaints replaces the default 10 with
     * the value from LocalSettings.
     */
    private int ABOVE_DEGREE_ERROR_VALUE = 10;

    public GravityView(Context context) {
        super(context);
        createPaints();
    }

    public GravityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPaints();
    }

    public GravityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createPaints();
    }

    /**
     * Every constructor calls this, so the tolerance is read from settings once for each view
     * instance.
     */
    private void createPaints() {
        ABOVE_DEGREE_ERROR_VALUE = LocalSettings.getGyroscopeHorizontalAlignment();

        paint_green = new Paint();
        paint_green.setColor(getResources().getColor(R.color.task_green_boy));
        paint_green.setStyle(Paint.Style.STROKE);
        paint_green.setStrokeWidth(3.5f);
        paint_green.setDither(true);
        paint_green.setAntiAlias(true);

        paint_error = new Paint();
        paint_error.setColor(getResources().getColor(R.color.task_red_boy));
        paint_error.setStyle(Paint.Style.STROKE);
        paint_error.setStrokeWidth(3.5f);
        paint_error.setDither(true);
        paint_error.setAntiAlias(true);

        paint_gray = new Paint();
        paint_gray.setColor(getResources().getColor(R.color.bgpaint_light));
        paint_gray.setStyle(Paint.Style.STROKE);
        paint_gray.setStrokeWidth(3.5f);
        paint_gray.setDither(true);
        paint_gray.setAntiAlias(true);

        Paint paint_grey = new Paint();
        paint_grey.setStyle(Paint.Style.FILL);
        paint_grey.setColor(getResources().getColor(R.color.transparent));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (CameraActivity.isIsCameraOnVideoMode()) {return;}

        float angleXY  = CameraActivity.getAngleXY();
        boolean isFlat = CameraActivity.isFlat();
        boolean isOrientationEnabled = CameraActivity.isOrientationEnabled();
        boolean isAllowContinue = CameraActivity.isAllowContinue();
        boolean isSeriesPhotoModeStarted = CameraActivity.isSeriesPhotoModeStarted();
        boolean isSeriesAlreadyChoseSide = CameraActivity.isSeriesAlreadyChoseSide();
        boolean isPanoramaPhotoModeStartedNow = CameraActivity.isPanoramaPhotoModeStarted();
        boolean fromPhotoPlanogramMaster = CameraActivity.isFromPhotoPlanogramMaster();
        float pianoAccel = CameraActivity.getAngleXYZ();

        int width = getWidth();
        int height = getHeight();

        int measuredRange = Math.min(width, height);
        int measuredOriginX = width/2;
        int measuredOriginY = height/2;

        float degreeLineUnit = measuredRange /2.0f/N_CIRCLES_FULLY_VISIBLE;
        float radianAngleXY = (float) Math.toRadians(angleXY);

        float angle_flat = angleXY + 90;



      // Java's % keeps the sign of its left operand, so adding 360 before the second % maps any
      // angle_flat above -360 into [0, 180). For example, angleXY 350 gives angle_flat 440; 440 %
      // 180 = 80, and (80 + 360) % 180 = 80.
      float normalizedAngle = (angle_flat % 180 + 360 - 0 ) % 180;

        boolean drawLinesGreen;

        if(isOrientationEnabled) {
            if(isFlat) {
                // When flat, the device counts as aligned when angleXY is within the tolerance of
                // 90 or 270. With a tolerance of 10, angleXY 88 gives 178, which is above 170, so
                // the lines are green.
                drawLinesGreen = normalizedAngle < ABOVE_DEGREE_ERROR_VALUE || normalizedAngle > 180 - ABOVE_DEGREE_ERROR_VALUE;
            } else {
                // When upright, the device counts as aligned when the normalized angle lies in [90
                // - tol, 90 + tol], that is, angleXY near 0 or 180. For example, angleXY 5 gives
                // 95, which is green.
                drawLinesGreen = !(normalizedAngle < 90 - ABOVE_DEGREE_ERROR_VALUE || normalizedAngle >90 + ABOVE_DEGREE_ERROR_VALUE);
            }
        } else {
            // Taken together, this line and the next accept angleXY from 260 to 280 for a
            // tolerance of 10, given angleXY in [0, 360). For example, 281 gives 11, which this
            // line rejects, and 259 gives 169, which the next line rejects.
            drawLinesGreen = !((angleXY > 270 || angleXY < 90) && (normalizedAngle > ABOVE_DEGREE_ERROR_VALUE));
            if(angleXY < 270 && normalizedAngle < 180 - ABOVE_DEGREE_ERROR_VALUE) {drawLinesGreen = false;}
        }

////////////////////показываем кнопку фотака
        if (drawLinesGreen && !isSeriesPhotoModeStarted && !isPanoramaPhotoModeStartedNow){
            capturePicture.setVisibility(View.VISIBLE);
        } else {
            capturePicture.setVisibility(View.INVISIBLE);
        }

        if (isPanoramaPhotoModeStartedNow && !isSeriesAlreadyChoseSide)//функция панорамы включена, то не показываем
            seriesPicture.setVisibility(View.INVISIBLE);
        else
            seriesPicture.setVisibility(View.VISIBLE);


        if (isSeriesPhotoModeStarted && !isSeriesAlreadyChoseSide)//функция серии включена, то не показываем
            panoramaPicture.setVisibility(View.INVISIBLE);
        else
            panoramaPicture.setVisibility(View.VISIBLE);



        // Combined with the hide for panorama or planogram mode further down, the series button
        // ends up visible only when aligned, with no side chosen, no panorama running and no
        // planogram master.
        if (drawLinesGreen && (!isSeriesAlreadyChoseSide || isPanoramaPhotoModeStartedNow)){ // Functions of row\panorama\first photo
            seriesPicture.setVisibility(View.VISIBLE);
        } else {
            seriesPicture.setVisibility(View.INVISIBLE);
        }



        // In the same way, the panorama button ends up visible only when aligned, with no side
        // chosen, no series running and no planogram master.
        if (drawLinesGreen && (!isSeriesAlreadyChoseSide || isSeriesPhotoModeStarted)){// Functions of row\panorama\first photo
            panoramaPicture.setVisibility(View.VISIBLE);
        } else {
            panoramaPicture.setVisibility(View.INVISIBLE);
        }



        if (isPanoramaPhotoModeStartedNow || fromPhotoPlanogramMaster){
            seriesPicture.setVisibility(View.INVISIBLE);
        }
        if (isSeriesPhotoModeStarted || fromPhotoPlanogramMaster){
            panoramaPicture.setVisibility(View.INVISIBLE);
        }






        // While a series or panorama waits for a direction, both direction frames appear together,
        // and only when the device is aligned.
        if (drawLinesGreen && (isSeriesPhotoModeStarted || isPanoramaPhotoModeStartedNow) && !isSeriesAlreadyChoseSide){// Functions of row\panorama\first photo
            bottomSeriesPicture.setVisibility(View.VISIBLE);
        } else {
            bottomSeriesPicture.setVisibility(View.INVISIBLE);
        }


        if (drawLinesGreen && (isSeriesPhotoModeStarted || isPanoramaPhotoModeStartedNow) && !isSeriesAlreadyChoseSide) {// Functions photo series\first countdown
            sideSeriesPicture.setVisibility(View.VISIBLE);
        } else {
            sideSeriesPicture.setVisibility(View.INVISIBLE);
        }


        // Once a direction is chosen, both frames are hidden and the earlier capture decision is
        // overridden: the capture button shows only when aligned and CameraActivity allows
        // continuing.
        if ((isSeriesPhotoModeStarted || isPanoramaPhotoModeStartedNow) && isSeriesAlreadyChoseSide) {
            bottomSeriesPicture.setVisibility(View.INVISIBLE);
            sideSeriesPicture.setVisibility(View.INVISIBLE);
            if (drawLinesGreen && isAllowContinue) {// Function of row\after last photo
                capturePicture.setVisibility(View.VISIBLE);
            } else {
                capturePicture.setVisibility(View.INVISIBLE);
            }
        }


        // A separate check on getAngleXYZ, which passes within the tolerance of 90, for example
        // [80, 100] for a tolerance of 10.
        boolean drawHorizontalAlignedGreen = !((pianoAccel > (90+ABOVE_DEGREE_ERROR_VALUE)) || (pianoAccel < (90-ABOVE_DEGREE_ERROR_VALUE)));

        int  radius;
        // The radius is a sixth of the shorter side, and each segment runs from one radius to two
        // radii from the centre; on a 1080 px wide view that is 180 to 360 px.
        if(height > width) {
            radius = width/6;
        } else {
            radius = height/6;
        }

        //для вертикали рисуем уровень: horizontal aligment
        canvas.save();
        if (isFlat) {
            canvas.rotate(angle_flat,measuredOriginX,measuredOriginY);
        } else {
            canvas.rotate(angleXY,measuredOriginX,measuredOriginY);
        }

        float startXGorizont = measuredOriginX - radius;
        // The level bars shift from the centre by half a degree unit for each degree below 90.
        // With 120 px units and getAngleXYZ at 80, that is 120 * 10 / 2 = 600 px downward; values
        // above 90 move them upward.
        float startYGorizont = measuredOriginY + (int) (degreeLineUnit*(90-pianoAccel)/2);
        float endXGorizont = measuredOriginX -2*radius;
        float endYGorizont = startYGorizont;
        canvas.drawLine(startXGorizont, startYGorizont, endXGorizont, endYGorizont,
                (drawHorizontalAlignedGreen ? paint_green : paint_gray));
        startXGorizont = measuredOriginX + radius;
        startYGorizont = measuredOriginY + (int) (degreeLineUnit*(90-pianoAccel)/2);
        endXGorizont = measuredOriginX + 2*radius;
        endYGorizont = startYGorizont;
        canvas.drawLine(startXGorizont, startYGorizont, endXGorizont, endYGorizont,
                (drawHorizontalAlignedGreen ? paint_green : paint_gray));
        canvas.restore();



        canvas.save();
        // Rotating by 0 leaves these vertical segments screen-aligned, coloured green or with the
        // error colour by the main check.
        canvas.rotate(0, measuredOriginX, measuredOriginY);
            // рисуем крест в цент круга цвета определеного выше
            float startX1Cross = measuredOriginX ;
            float startY1Cross = measuredOriginY - radius;
            float endX1Cross = measuredOriginX ;
            float endY1Cross = measuredOriginY -2*radius;
            canvas.drawLine(startX1Cross, startY1Cross, endX1Cross, endY1Cross, (drawLinesGreen?paint_green:paint_error));
            startX1Cross = measuredOriginX ;
            startY1Cross = measuredOriginY + radius;
            endX1Cross = measuredOriginX ;
            endY1Cross = measuredOriginY +2*radius;
            canvas.drawLine(startX1Cross, startY1Cross, endX1Cross, endY1Cross,
                    (drawLinesGreen ? paint_green : paint_error));

        // The back-to-back save and restore leave the matrix unchanged, so the rotation below
        // starts from the unrotated canvas.
        canvas.save();
        canvas.restore();
        // Converting to radians and back gives angleXY again, up to float rounding. With the extra
        // 90 when flat, this matches the rotation used for the level bars.
        canvas.rotate((float) Math.toDegrees(radianAngleXY), measuredOriginX, measuredOriginY);

        if(isFlat) {
            canvas.rotate(90, measuredOriginX, measuredOriginY);
        }

        //рисуем горизонтальные полоски
        startX1Cross = measuredOriginX  - radius;
        startY1Cross = measuredOriginY;
        endX1Cross = measuredOriginX  - 2*radius;
        endY1Cross = measuredOriginY ;
        canvas.drawLine(startX1Cross, startY1Cross, endX1Cross, endY1Cross, (drawHorizontalAlignedGreen ? paint_green : paint_error));
        startX1Cross = measuredOriginX  + radius;
        startY1Cross = measuredOriginY;
        endX1Cross = measuredOriginX  + 2*radius;
        endY1Cross = measuredOriginY ;
        canvas.drawLine( startX1Cross, startY1Cross, endX1Cross, endY1Cross, (drawHorizontalAlignedGreen ? paint_green : paint_error));
        //рисуем вертикальные полоски
        startX1Cross = measuredOriginX ;
        startY1Cross = measuredOriginY - radius;
        endX1Cross = measuredOriginX ;
        endY1Cross = measuredOriginY -2*radius;
        canvas.drawLine(startX1Cross, startY1Cross, endX1Cross, endY1Cross, (drawLinesGreen ? paint_green : paint_gray));
        startX1Cross = measuredOriginX ;
        startY1Cross = measuredOriginY + radius;
        endX1Cross = measuredOriginX ;
        endY1Cross = measuredOriginY +2*radius;
        canvas.drawLine(startX1Cross, startY1Cross, endX1Cross, endY1Cross, (drawLinesGreen ? paint_green : paint_gray));

        canvas.save();
        canvas.restore();
    }

    public void setPhotoButton(ImageView capturePicture){
        this.capturePicture = capturePicture;
    }

    public void setSeriesButton(ImageView seriesPhotoMode){
        this.seriesPicture = seriesPhotoMode;
    }

    public void setPanoramaButton(ImageView panoramaPictureMode){
        this.panoramaPicture = panoramaPictureMode;
    }

    public void setBottomSeriesPicture(FrameLayout seriesPictureVertical){//окошко снизу
        this.bottomSeriesPicture = seriesPictureVertical;
    }

    public void setSideSeriesPicture(FrameLayout seriesPictureHorizontal){ //окошко сбоку
        this.sideSeriesPicture = seriesPictureHorizontal;
    }
}

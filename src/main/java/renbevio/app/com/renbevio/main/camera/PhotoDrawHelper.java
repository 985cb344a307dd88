/*
 * Post-processes a captured photo file in place: it reads the EXIF orientation, shrinks the bitmap
 * so its longer side fits a configured limit, rotates it when needed, adds overlays, re-encodes it
 * as JPEG over the same file and then rewrites EXIF tags. compressAndRotatePhoto drives this whole
 * path. With metadata type 0 it draws the date and store text straight onto the image; with type 1
 * it appends strips below the image, which getViewForPytorchList, getBitmapFromCurrentPoint and
 * textAsBitmap build and createSingleImageFromMultipleImages joins. Store, visit and user data
 * come from the shared RenbevioContext singleton, and options come from LocalSettings.
 */
package renbevio.app.com.renbevio.main.camera;

import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_ARTIST;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_COPYRIGHT;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_DATE_TIME;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_DATE_TIME_ORIGINAL;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LATITUDE;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LATITUDE_REF;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LONGITUDE;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_GPS_LONGITUDE_REF;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_IMAGE_DESCRIPTION;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_LENS_MAKE;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_LENS_MODEL;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_MAKE;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_MODEL;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_ORIENTATION;
import static renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_SOFTWARE;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.pytorch.Result;
import renbevio.app.com.renbevio.main.camera.pytorch.ResultView;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no state; every member is static, and each call works only on the file path and arguments
 * it is given plus the global context and settings.
 */
public class PhotoDrawHelper {
  /**
   * Overwrites the file at photoURL with the processed JPEG. It returns the absolute path when the
   * write succeeds, and the unchanged input path when the file is missing or writing fails. Most
   * steps sit in their own try/catch, so a failing step is logged and the remaining steps still
   * run on the bitmap as it stands.
   */
  public static String compressAndRotatePhoto(
          String photoURL,
          QuestItems questItem,
          List<Result> pyTorchResults
  ) {
    File photo;
    long typeOfMetadataInPhoto = LocalSettings.getTypeOfMetadataInPhoto();
    boolean enableMarkOnPhoto = LocalSettings.isEnableMarkOnPhoto();
    try {
      // Neural-operation questions always use the strip layout (type 1) and never get the logo,
      // whatever the user settings say. If this check throws, the settings values are kept.
      if (questItem.isQuestionForNeuralOperations()) {
        enableMarkOnPhoto = false;
        typeOfMetadataInPhoto = 1;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The orientation is read here, before the file is overwritten by the JPEG re-encode further
    // down, because that re-encode replaces the file's original metadata. The single-element array
    // keeps the value that is later adjusted and passed to writeExifInfoFile.
    int[] orientation = new int[1];
    photo = new File(photoURL);
    if (photo.exists()) {
      try {
        ExifInterface ei = new ExifInterface(photo.getAbsolutePath());
        orientation[0] =
                ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Log.d("EXIF value", String.valueOf(ei.getAttribute(ExifInterface.TAG_ORIENTATION)));
      } catch (IOException e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Read exif error: " + e.getMessage());
      }
      // Falls back to 1920 when the setting cannot be read.
      float maxPixelSize = 1920;
      try {
        maxPixelSize = (float) LocalSettings.getMaxPixelSizePhoto();
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Get size: " + e.getMessage());
      }

      BitmapFactory.Options options = new BitmapFactory.Options();
      // This first decode only fills outWidth/outHeight without allocating pixels. The full decode
      // that follows does not pass these options, so it loads the image at full resolution.
      options.inJustDecodeBounds = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      options.inDither = true;
      BitmapFactory.decodeFile(photo.getAbsolutePath(), options);
      float imageHeight = options.outHeight;
      float imageWidth = options.outWidth;

      Bitmap photoBitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());

      // Keeps the aspect ratio and pins the longer side to maxPixelSize. Example with a 4000x3000
      // landscape image and a limit of 1920: the width is not less than the height, so height =
      // 3000 / (4000 / 1920) = 1440 and width = 1920, and the matrix scales both axes by 0.48.
      if (imageHeight >= maxPixelSize || imageWidth >= maxPixelSize) {
        float width;
        float height;
        if (imageHeight > imageWidth) {
          height = maxPixelSize;
          width = imageWidth / (imageHeight / maxPixelSize);
        } else {
          height = imageHeight / (imageWidth / maxPixelSize);
          width = maxPixelSize;
        }
        try {
          // Neural-operation photos are never downscaled, so they keep their decoded resolution.
          if (!questItem.isQuestionForNeuralOperations() && height > 0 && width > 0) {
            try {
              int currentBitmapWidth = photoBitmap.getWidth();
              int currentBitmapHeight = photoBitmap.getHeight();
              Matrix matrix = new Matrix();
              matrix.postScale(width / imageWidth, height / imageHeight);
              photoBitmap =
                      Bitmap.createBitmap(
                              photoBitmap,
                              0,
                              0,
                              currentBitmapWidth,
                              currentBitmapHeight,
                              matrix,
                              false);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          Log.e("RENBEVIO_save_photo", "Error change size: " + e.getMessage());
        }
      }

      boolean isRotated = false;
      try {
        // Rotation happens only when the preference is on (default true) and EXIF reports
        // something other than normal (1). isRotated records this so the EXIF orientation can be
        // reset later.
        if (PreferenceManager.getDefaultSharedPreferences(App.getApp()).getBoolean(
                "rotate_photo",
                true)) {
          if (orientation[0] > 1) {
            photoBitmap = FileUtils.rotateBitmap(photoBitmap, orientation[0]);
            isRotated = true;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error rotate photo: " + e.getMessage());
      }
      // Uses the width after scaling and rotation, so a rotated portrait image gets the smaller
      // factor from its narrower width. The decoded-bounds width is used only if decoding produced
      // no bitmap.
      float calculatedFontSize = calculateWatermarkFontSize(
              photoBitmap == null ? (int) imageWidth : photoBitmap.getWidth(),
              typeOfMetadataInPhoto);
      String currentDatetime = "";
      try {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String timeZone = LocalSettings.getTimeZone();
        // Time zone choice: a setting of "0" means UTC, any other value is used as a zone ID, and
        // both apply only when isNeedTime is true. Otherwise the formatter keeps the device
        // default zone.
        if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
          simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
          simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        currentDatetime = simpleDateFormat.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error get dateTime: " + e.getMessage());
      }
      try {
        // Canvas can draw only into a mutable bitmap, and decoded or matrix-transformed bitmaps
        // are not guaranteed to be mutable, so a mutable copy is made first.
        if (!photoBitmap.isMutable()) {
          photoBitmap = FileUtils.convertToMutable(photoBitmap);
        }
        if (typeOfMetadataInPhoto == 0 && photoBitmap.isMutable()) {
          Canvas canvas = new Canvas(photoBitmap);
          Paint textPaint = new Paint();

          textPaint.setTextSize(60 * calculatedFontSize);
          textPaint.setColor(Color.WHITE);
          textPaint.setStyle(Paint.Style.FILL);
          textPaint.setAntiAlias(true);
          textPaint.setTextSize(45 * calculatedFontSize);
          textPaint.setStrokeWidth(2);
          textPaint.setShadowLayer(5, 2, 2, Color.BLACK);
          // Right-aligns the timestamp with a 10 px margin: x = bitmap width - text width - 10,
          // and the baseline sits 10 px above the bottom edge.
          float textWidth = textPaint.measureText(currentDatetime);
          canvas.drawText(currentDatetime, (photoBitmap.getWidth() - ((int) textWidth + 10)),
                  (photoBitmap.getHeight() - 10), textPaint);

          PointsOfSale currentPointOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();
          if (currentPointOfSale != null) {
            TextPaint paint = new TextPaint();
            paint.setTextSize(50 * calculatedFontSize);
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setTextSize(50 * calculatedFontSize);
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(5, 2, 2, Color.BLACK);
            // Name and street address wrap inside the bitmap width minus 10 px. The translate
            // shifts the layout's origin to (10, 10). The translation is never undone, but later
            // drawing creates its own Canvas, so it is not affected.
            StaticLayout textLayout = new StaticLayout(currentPointOfSale.getName()
                    + " \n" + currentPointOfSale.getStreetAddress(), paint,
                    canvas.getWidth() - 10,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            canvas.translate(10, 10);
            textLayout.draw(canvas);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error draw address and time: " + e.getMessage());
      }
      try {
        if (enableMarkOnPhoto && photoBitmap.isMutable()) {
          Canvas canvas = new Canvas(photoBitmap);
          Drawable drawable = ContextCompat.getDrawable(RenbevioContext.getInstance().getContext(),
                  R.drawable.ic_logoforphoto);
          // The logo is 24% of the shorter side and keeps a 3.3:1 ratio, placed bottom-left with a
          // 10 px margin. Example with 1920x1440: width = round(1440 * 0.24) = 346 and height =
          // round(346 / 3.3) = 105, so the bounds are (10, 1325, 356, 1430).
          int logoWidth = (int) Math.round(Math.min(photoBitmap.getWidth(),
                  photoBitmap.getHeight()) * 0.24);
          int logoHeight = (int) Math.round(logoWidth / 3.3);
          if (drawable != null) {
            drawable.setBounds(10, photoBitmap.getHeight() - logoHeight - 10, logoWidth + 10,
                    photoBitmap.getHeight() - 10);
            drawable.draw(canvas);
          } else {
            Log.e("RENBEVIO_save_photo", "Error draw logo");
          }
        } else if (!photoBitmap.isMutable()) {
          Log.e("RENBEVIO_save_photo", "Error draw logo photo not mutable");
        }

      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error draw logo: " + e.getMessage());
      }
      try {
        // Strips are stacked under the photo in this order: first the optional neural-result
        // strip, then the store banner, so the banner always ends up at the very bottom. Each join
        // replaces photoBitmap with a taller bitmap.
        if (typeOfMetadataInPhoto == 1) {
          if (pyTorchResults != null &&
                  questItem.isQuestionForNeuralOperations() &&
                  LocalSettings.isEnableNNonCamera()) {
            Bitmap resultViewBitmap = getViewForPytorchList(calculatedFontSize, pyTorchResults);

            photoBitmap = createSingleImageFromMultipleImages(photoBitmap, resultViewBitmap);
          }
          Bitmap banner = getBitmapFromCurrentPoint(calculatedFontSize, currentDatetime,
                  photoBitmap.getWidth());
          if (banner != null) {
            photoBitmap = createSingleImageFromMultipleImages(photoBitmap, banner);
            // The banner's pixels have already been copied into the combined bitmap, so it can be
            // freed at once.
            banner.recycle();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error draw banner: " + e.getMessage());
      }
      try {
        // Default JPEG quality is 50. For neural-operation questions the IR setting is inverted,
        // so an IR value of 20 gives quality 80.
        int compressValue = 50;
        try {
          compressValue = (int) LocalSettings.getCompressValue();
          if (questItem.isQuestionForNeuralOperations()) {
            compressValue =
                    100 - (int) LocalSettings.getCompressValueIR();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Writes over the source file itself, so the camera's original pixels and metadata are
        // gone after this point. photoBitmap is recycled right after encoding and must not be used
        // again.
        FileOutputStream fOut = new FileOutputStream(photo);
        photoBitmap.compress(Bitmap.CompressFormat.JPEG, compressValue, fOut);
        fOut.flush();
        fOut.close();
        photoBitmap.recycle();
        photoURL = photo.getAbsolutePath();
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error change type file photo: " + e.getMessage());
      }

      try {
        if (LocalSettings.enableExif() || questItem.isQuestionForNeuralOperations()) {
          // Once the pixels themselves have been rotated, orientation is forced to 1 so that
          // viewers do not rotate the image a second time. If rotation was skipped, the original
          // EXIF value is written back so viewers still rotate it.
          if ((orientation[0] > 1) && isRotated) {
            orientation[0] = 1;
          }
          writeExifInfoFile(photo, orientation[0]);
        }
      } catch (Exception e) {
        e.printStackTrace();
        Log.e("RENBEVIO_save_photo", "Error write exif: " + e.getMessage());
      }

    } else {
      Log.e("RENBEVIO_save_photo", "File photo not exist");
    }
    return photoURL;
  }

  /**
   * Builds the type-1 banner text as fixed-width columns: banner name and address_2 are each
   * padded or cut to exactly 16 characters, and the ext ID to 7. The first line holds those two
   * fields and the timestamp; the second holds the ext ID, the store name and the street address.
   * Returns null when no point of sale is selected, and the caller then adds no banner.
   */
  private static Bitmap getBitmapFromCurrentPoint(float calculatedFontSize, String currentDatetime,
                                                  int photoBitmapWidth) {
    Bitmap banner = null;
    PointsOfSale currentPointOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();
    if (currentPointOfSale != null) {
      String bannerByTTID = PointsOfSale.getBannerByTTID(RenbevioContext.getInstance()
              .getCurrentPointOfSale().getExtID());
      if (bannerByTTID == null || bannerByTTID.isEmpty()) {
        // A missing or empty value becomes 16 spaces, so the columns after it stay aligned.
        bannerByTTID = new String(new char[16]).replace("\0", " ");
      } else {
        if (bannerByTTID.length() < 16) {
          bannerByTTID += new String(new char[16 - bannerByTTID.length()]).replace("\0", " ");
        }
      }
      if (bannerByTTID.length() > 16) {
        bannerByTTID = bannerByTTID.substring(0, 16);
      }
      String address_2 = currentPointOfSale.getAddress_2();
      if (address_2 == null || address_2.isEmpty()) {
        address_2 = new String(new char[16]).replace("\0", " ");
      } else {
        if (address_2.length() < 16) {
          address_2 += new String(new char[16 - address_2.length()]).replace("\0", " ");
        }
      }
      if (address_2.length() > 16) {
        address_2 = address_2.substring(0, 16);
      }
      String shortExtId = currentPointOfSale.getExtID();
      if (shortExtId.length() > 7) {
        shortExtId = shortExtId.substring(0, 7);
      } else {
        shortExtId += new String(new char[7 - shortExtId.length()]).replace("\0", " ");
      }

      if (shortExtId.length() > 7) {
        shortExtId = shortExtId.substring(0, 7);
      }
      StringBuilder pointName = new StringBuilder(currentPointOfSale.getName());
      // Names longer than 45 characters are cut to 45; shorter ones get trailing spaces before the
      // street address, which is itself cut to 45 characters.
      if (pointName.length() > 45) {
        pointName = new StringBuilder(pointName.substring(0, 45));
      } else {
        for (int i = 0; i <= 45 - pointName.length(); i++) {
          pointName.append(" ");
        }
      }
      pointName.append(currentPointOfSale.getStreetAddress().length() > 45
              ? currentPointOfSale.getStreetAddress().substring(0, 45) :
              currentPointOfSale.getStreetAddress());
      String sB = bannerByTTID + " " + address_2 + " " +
              currentDatetime + " \n" + shortExtId + " " +
              pointName;
      banner = textAsBitmap(sB, 50 * calculatedFontSize,
              photoBitmapWidth);
    }
    return banner;
  }

  /**
   * Renders the neural results into an offscreen ResultView. All of its sizes scale with the
   * watermark factor: cell size 30x, border 3x, second size 15x.
   */
  private static Bitmap getViewForPytorchList(float calculatedFontSize,
                                              List<Result> pyTorchResults) {
    ResultView resultView = new ResultView(App.getApp());
    float resultViewWidthAndHeight = 30 * calculatedFontSize;
    float resultViewBorder = 3 * calculatedFontSize;

    float resultViewBorderByDefaultKoeff = 3f;

    resultView.setBorder(resultViewBorder);
    resultView.setSizes(resultViewWidthAndHeight, 15 * calculatedFontSize);
    resultView.setResults(pyTorchResults);
    resultView.invalidate();

    // The bitmap is sized from the view's own metrics: width = radius * result count * 3 + step,
    // and height = 4 * radius. Changing the border multiplier therefore changes how many results
    // fit.
    int widthOfResultViewForListBitmap =
            (int) (((resultView.getCircleRadius() * (pyTorchResults.size())) *
                    resultViewBorderByDefaultKoeff) + resultView.getStep());
    int heightOfResultViewForListBitmap = (int) (4 * (resultView.getCircleRadius()));

    Bitmap bmpResult = Bitmap.createBitmap(widthOfResultViewForListBitmap,
            heightOfResultViewForListBitmap, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmpResult);
    // The view is laid out with its current bounds so that draw() can run without the view being
    // attached to a window.
    resultView.layout(
            resultView.getLeft(),
            resultView.getTop(),
            resultView.getRight(),
            resultView.getBottom());
    resultView.draw(canvas);
    return bmpResult;
  }

  /**
   * Returns a new bitmap as wide as the first image and as tall as both combined, with the second
   * image drawn directly below the first. Any part of a wider second image is clipped. Neither
   * input is recycled here.
   */
  private static Bitmap createSingleImageFromMultipleImages(Bitmap firstImage, Bitmap secondImage) {

    Bitmap result = Bitmap.createBitmap(firstImage.getWidth(),
            firstImage.getHeight() + secondImage.getHeight(), firstImage.getConfig());
    Canvas canvas = new Canvas(result);
    canvas.drawBitmap(firstImage, 0f, 0f, null);
    canvas.drawBitmap(secondImage, 0f, firstImage.getHeight(), null);
    return result;
  }

  /**
   * Draws wrapped white text with a black shadow onto a black bitmap of the given width, inset 10
   * px from the top-left.
   */
  private static Bitmap textAsBitmap(String text, float textSize, int width) {
    TextPaint paint = new TextPaint();
    paint.setTextSize(textSize);
    paint.setColor(Color.WHITE);
    paint.setAntiAlias(true);
    paint.setTextSize(textSize);
    paint.setStrokeWidth(2);
    paint.setStyle(Paint.Style.FILL);
    paint.setShadowLayer(5, 2, 2, Color.BLACK);
    StaticLayout textLayout = new StaticLayout(text, paint, width - 10, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f,
            false);
    Paint paintTextOnImage = new Paint(Paint.ANTI_ALIAS_FLAG);
    paintTextOnImage.setTextSize(textSize);
    paintTextOnImage.setColor(Color.WHITE);
    paintTextOnImage.setTextAlign(Paint.Align.LEFT);
    float baseline = -paintTextOnImage.ascent();
    // The cast applies to the one-line height before doubling, so the bitmap fits exactly two
    // lines plus 10 px. Example: ascent -46.4 and descent 12.2 give (int) 59.1 = 59, so the height
    // is 59 * 2 + 10 = 128. Text that wraps onto a third line falls outside the bitmap.
    int height = (int) (baseline + paint.descent() + 0.5f) * 2 + 10;
    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    image.eraseColor(Color.BLACK);
    Canvas canvas = new Canvas(image);
    canvas.translate(10, 10);
    textLayout.draw(canvas);

    return image;
  }

  /**
   * Rewrites EXIF on the already re-encoded file in two passes: first only the orientation, then
   * GPS, time, user, store and client fields, with a second writeExif. Only IOException is caught
   * here. A null visit, point of sale or user raises a different exception that reaches the catch
   * in compressAndRotatePhoto.
   */
  private static void writeExifInfoFile(File photo, int orientationPhoto) {
    renbevio.app.com.renbevio.main.exif2.ExifInterface exifInterface = new renbevio.app.com.renbevio.main.exif2.ExifInterface();
    try {
      exifInterface.readExif(photo.getAbsolutePath(), 63);
      // An orientation of 0 is stored as normal, so the file always carries a valid orientation
      // tag.
      if (orientationPhoto == 0) {
        exifInterface.setTag(exifInterface.buildTag(TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
      } else {
        exifInterface.setTag(exifInterface.buildTag(TAG_ORIENTATION, orientationPhoto));
      }
      exifInterface.writeExif(photo.getAbsolutePath());
      // The coordinates are the visit's start position, and each one falls back to 0 when the
      // visit has no value for it.
      double latitude = 0;
      double longitude = 0;
      Double start_latitude = RenbevioContext.getInstance().getCurrentVisit()
              .getStart_latitude();
      if (start_latitude != null) {
        latitude = RenbevioContext.getInstance().getCurrentVisit().getStart_latitude();
      }
      if (RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() != null) {
        longitude = RenbevioContext.getInstance().getCurrentVisit().getStart_longitude();
      }

      // Uses the EXIF date layout with colons in the date part, unlike the dash layout drawn on
      // the image. The time zone rules are the same as in compressAndRotatePhoto.
      SimpleDateFormat simpleDateFormat =
              new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
      String timeZone = LocalSettings.getTimeZone();
      if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      }
      if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
      }
      exifInterface.addGpsTags(latitude, longitude);

      String currentDatetime = simpleDateFormat.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
      exifInterface.setTag(exifInterface.buildTag(TAG_GPS_LATITUDE, latitude));
      exifInterface.setTag(exifInterface.buildTag(TAG_GPS_LATITUDE_REF, latitude));
      exifInterface.setTag(exifInterface.buildTag(TAG_GPS_LONGITUDE, longitude));
      exifInterface.setTag(exifInterface.buildTag(TAG_GPS_LONGITUDE_REF, longitude));
      exifInterface.setTag(exifInterface.buildTag(TAG_DATE_TIME, currentDatetime));
      exifInterface.setTag(exifInterface.buildTag(TAG_DATE_TIME_ORIGINAL, currentDatetime));


      exifInterface.setTag(exifInterface.buildTag(TAG_ARTIST, RenbevioContext.getInstance().getUserRenbevio().
              getEmployeeID() + " " + RenbevioContext.getInstance().getUserRenbevio()
              .getUserName()));

      String bannerByTTID = PointsOfSale.getBannerByTTID(RenbevioContext.getInstance()
              .getCurrentPointOfSale().getExtID());
      if (bannerByTTID != null && !bannerByTTID.isEmpty()) {
        exifInterface.setTag(exifInterface.buildTag(TAG_MODEL, bannerByTTID));
      }

      String address2 = RenbevioContext.getInstance().getCurrentPointOfSale().getAddress_2();
      if (address2 != null && !address2.isEmpty()) {
        exifInterface.setTag(exifInterface.buildTag(TAG_SOFTWARE, address2));
      }

      List<Clients> allClientsByTTID = Clients.getAllClientsByTTExt(RenbevioContext.getInstance()
              .getCurrentPointOfSale().getExtID());
      if (allClientsByTTID.size() > 0) {
        String subjCode = allClientsByTTID.get(0).getSubjCode();
        if (TextUtils.isEmpty(subjCode)) {
          subjCode = " ";
        }
        exifInterface.setTag(exifInterface.buildTag(TAG_MAKE, subjCode));
        exifInterface.setTag(exifInterface.buildTag(TAG_COPYRIGHT, allClientsByTTID.get(0).getExtID() + " " + RenbevioContext.getInstance().getCurrentPointOfSale().
                getCustomer_ISIS()));
        if (!allClientsByTTID.get(0).getName().isEmpty()) {
          exifInterface.setTag(exifInterface.buildTag(TAG_IMAGE_DESCRIPTION, allClientsByTTID.get(0).getName()));
        }
      } else {
        exifInterface.setTag(exifInterface.buildTag(TAG_MAKE, " "));
        if (!RenbevioContext.getInstance().getCurrentPointOfSale().
                getCustomer_ISIS().isEmpty()) {
          exifInterface.setTag(exifInterface.buildTag(TAG_COPYRIGHT, " " + RenbevioContext.getInstance().getCurrentPointOfSale().
                  getCustomer_ISIS()));
        }
        exifInterface.setTag(exifInterface.buildTag(TAG_IMAGE_DESCRIPTION, " "));
      }

      // Store ext ID, name and address go into LensMake, and the store's own coordinates go into
      // LensModel, separate from the visit GPS tags above.
      exifInterface.setTag(exifInterface.buildTag(TAG_LENS_MAKE, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID() + " " +
              RenbevioContext.getInstance().getCurrentPointOfSale().getName() + " " + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress()));
      exifInterface.setTag(exifInterface.buildTag(TAG_LENS_MODEL, RenbevioContext.getInstance().getCurrentPointOfSale().getLatitude() + " " +
              RenbevioContext.getInstance().getCurrentPointOfSale().getLongitude()));
      exifInterface.writeExif(photo.getAbsolutePath());
      Log.e("RENBEVIO_save_photo", " write exif: ok");
    } catch (IOException e) {
      e.printStackTrace();
      Log.e("RENBEVIO_save_photo", "Error write exif: " + e.getMessage());
    }
  }

  /**
   * Returns how many pixels of width each character gets when numCharacters span the image width.
   */
  public static float calculateFontSize(int imageWidth, int numCharacters) {
    return imageWidth / (float) numCharacters;
  }

  /**
   * Returns the scale factor that all overlay text and strip sizes are multiplied by. Photos at
   * least 1920 px wide get 1. Narrower photos get width / 100 / divisor, where the divisor is 20,
   * or 40 for type 1. Example: width 1440 gives 14.4 / 20 = 0.72 for type 0, and 0.36 for type 1,
   * which makes the banner text 50 * 0.36 = 18.
   */
  public static float calculateWatermarkFontSize(int originalPhotoWidth, long typeOfWatermark) {
    int screenWidth = 1920;
    if (originalPhotoWidth < screenWidth) {
      int fontSize = 100;
      int divisor = 20;
      if (typeOfWatermark == 1) {
        divisor = 40;
      }
      return calculateFontSize(originalPhotoWidth, fontSize) / divisor;
    }
    return 1f;
  }
}

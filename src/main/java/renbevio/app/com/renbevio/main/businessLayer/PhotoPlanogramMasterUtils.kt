/*
 * Computes screen and crop rectangles for planogram scenes and draws a scene's photo into a
 * preview bitmap. Scene corners are stored as percentages, which Convert.percentToPixelCoordinate
 * turns into pixels of the planogram or preview, and getSceneViewParams scales them to the device
 * width. Photo crop points travel as an "x;y,x;y" string that parseImagePointsString turns into an
 * x-to-y map and parseImagePointsArray turns back. getSceneCroppedImageParams reduces that map to
 * a bounding box, which generatePreviewPlanogramImage uses to crop the photo before drawing it.
 */
package renbevio.app.com.renbevio.main.businessLayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsScenesDomain
import renbevio.app.com.renbevio.main.clean.presentation.entity.PlanogramSceneViewParams
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.DeviceUtils

class PhotoPlanogramMasterUtils {
    companion object {
        fun getSceneViewParams(
            context: Context,
            planogramWidth: Int,
            planogramHeight: Int,
            scene: PlanogramsScenesDomain
        ): PlanogramSceneViewParams {
            // Screen width over planogram width; e.g. 1080 px and 540 px give 2.0, so every
            // coordinate and size below doubles.
            val imageResizeRatio =
                DeviceUtils.getDeviceMetrics(context).widthPixels / planogramWidth.toDouble()
            val topLeftPhotoOnImageX =
                Convert.percentToPixelCoordinate(scene.topLeftX, planogramWidth)
            val topLeftPhotoOnImageY =
                Convert.percentToPixelCoordinate(scene.topLeftY, planogramHeight)

            val bottomRightPhotoOnImageX =
                Convert.percentToPixelCoordinate(scene.bottomRightX, planogramWidth)
            val bottomRightPhotoOnImageY =
                Convert.percentToPixelCoordinate(scene.bottomRightY, planogramHeight)

            // Left, top, width and height in screen pixels; fractions are truncated by toInt.
            return PlanogramSceneViewParams(
                ((topLeftPhotoOnImageX * imageResizeRatio).toInt()),
                ((topLeftPhotoOnImageY * imageResizeRatio).toInt()),
                ((bottomRightPhotoOnImageX - topLeftPhotoOnImageX) * imageResizeRatio).toInt(),
                ((bottomRightPhotoOnImageY - topLeftPhotoOnImageY) * imageResizeRatio).toInt(),
            )
        }

        /**
         * Keys are x and values y; returns their bounding box, e.g. {10=20, 50=5} gives x 10, y 5,
         * width 40, height 15. An empty map throws NoSuchElementException at first().
         */
        fun getSceneCroppedImageParams(cornersList: HashMap<Int, Int>): PlanogramSceneViewParams {
            var minX = cornersList.keys.first()
            var minY = cornersList[cornersList.keys.first()]!!
            var maxX = cornersList.keys.first()
            var maxY = cornersList[cornersList.keys.first()]!!

            for (xPoint in cornersList.keys) {
                if (xPoint < minX) {
                    minX = xPoint
                }
                if (xPoint > maxX) {
                    maxX = xPoint
                }


                if (cornersList[xPoint]!! < minY) {
                    minY = cornersList[xPoint]!!
                }
                if (cornersList[xPoint]!! > maxY) {
                    maxY = cornersList[xPoint]!!
                }
            }

            return PlanogramSceneViewParams(minX, minY, maxX - minX, maxY - minY)

        }


        /**
         * Each comma-separated "x;y" pair becomes an entry, e.g. "10;20,50;5" gives {10=20, 50=5};
         * a repeated x keeps the later y, and a pair without ";" or with non-integers throws.
         */
        fun parseImagePointsString(points: String): HashMap<Int, Int> {

            val pointsMap = HashMap<Int, Int>()

            // dropLastWhile removes trailing empty pieces, so a trailing comma is tolerated.
            for (point in points.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()) {
                pointsMap[point.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toInt()] =
                    point.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1].toInt()
            }

            return pointsMap
        }

        /**
         * Inverse of parseImagePointsString; pair order follows HashMap iteration, and an empty
         * map gives "".
         */
        fun parseImagePointsArray(pointsMap: HashMap<Int, Int>): String {
            var points = ""

            for (point in pointsMap.keys) {
                // A comma precedes every pair except the first.
                points += if (TextUtils.isEmpty(points)) "" else ","
                points += "$point;${pointsMap[point]}"
            }

            return points
        }


        fun generatePreviewPlanogramImage(
            bitmapPreview: Bitmap,
            scene: PlanogramsScenesDomain
        ) {
            // Nothing is drawn when the scene has no photo result.
            if (scene.scenePhotoResult == null) {
                return
            }

            // Decode, crop and draw failures are caught and ignored, leaving the preview as it was
            // or partly drawn.
            try {
                // The canvas draws straight into bitmapPreview, so it must be a mutable bitmap.
                val canvas = Canvas(bitmapPreview)
                // Empty points use the whole photo; otherwise only the bounding box of the points
                // is kept.
                val bitmap = if (scene.scenePhotoResult!!.points.isEmpty()) {
                    Bitmap.createBitmap(BitmapFactory.decodeFile(scene.scenePhotoResult!!.filePath))
                } else {
                    val imageCropParams =
                        getSceneCroppedImageParams(parseImagePointsString(scene.scenePhotoResult!!.points))

                    // The crop box must lie inside the decoded photo, or createBitmap throws and
                    // the catch skips drawing.
                    Bitmap.createBitmap(
                        BitmapFactory.decodeFile(scene.scenePhotoResult!!.filePath),
                        imageCropParams.xPoint,
                        imageCropParams.yPoint,
                        imageCropParams.with,
                        imageCropParams.height,
                    )
                }

                val topLeftPhotoOnImageX =
                    Convert.percentToPixelCoordinate(scene.topLeftX, bitmapPreview.width)
                val topLeftPhotoOnImageY =
                    Convert.percentToPixelCoordinate(scene.topLeftY, bitmapPreview.height)

                val bottomRightPhotoOnImageX =
                    Convert.percentToPixelCoordinate(scene.bottomRightX, bitmapPreview.width)
                val bottomRightPhotoOnImageY =
                    Convert.percentToPixelCoordinate(scene.bottomRightY, bitmapPreview.height)

                // A null source rectangle scales the whole photo into the scene's rectangle of the
                // preview, stretching it if aspect ratios differ.
                canvas.drawBitmap(
                    bitmap, null,
                    Rect(
                        topLeftPhotoOnImageX.toInt(),
                        topLeftPhotoOnImageY.toInt(),
                        bottomRightPhotoOnImageX.toInt(),
                        bottomRightPhotoOnImageY.toInt(),
                    ), Paint()
                )
            } catch (e: Exception) {
            }
        }
    }
}

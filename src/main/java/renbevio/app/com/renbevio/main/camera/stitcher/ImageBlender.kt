/*
 * Builds one image from picture files by plain pixel concatenation, with no feature matching. The
 * first image is copied whole. From each later image only its trailing 30% strip is appended, to
 * the right for left-right series or below for top-down series. The result is written as a JPEG
 * under the app's external pictures directory and returned as a StitcherOutput.
 */
package renbevio.app.com.renbevio.main.camera.stitcher

import android.os.Environment
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.model.CameraResult
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageBlender(private val files: List<File>){

    fun stitchImages(direction: Int): StitcherOutput {
        return stitch(files, direction)
    }

    private fun stitch(inputFiles: List<File>, direction: Int): StitcherOutput {
        // Fewer than two files give a Failure whose message is just "2", and nothing is read or
        // written.
        if (inputFiles.size < 2) {
            return StitcherOutput.Failure(Exception("2"))
        }

        val images = ArrayList<Mat>()
        for (inputFile in inputFiles) {
            val image = Imgcodecs.imread(inputFile.absolutePath)!!
            images.add(image)
        }

        // Cloned so the panorama owns its pixels and outlives the release of every source Mat
        // below; with any other direction value it stays a copy of the first image.
        val panorama = images[0].clone()

        if(direction ==CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT){
            for (i in 1 until images.size) {
                // Example: a 1000-pixel-wide image gives overlapWidth 300 and a region starting at
                // column 700, so its rightmost 300 columns are appended.
                val overlapWidth = (images[i].cols() * 30.0 / 100).toInt()
                val roi = org.opencv.core.Rect(images[i].cols() - overlapWidth, 0, overlapWidth, images[i].rows())
                val overlap = org.opencv.core.Mat(images[i], roi)

                org.opencv.core.Core.hconcat(listOf(panorama, overlap), panorama)
                overlap.release()
            }
        }else if(direction == CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN) {
            for (i in 1 until images.size) {
                val overlapHeight = (images[i].rows() * 30.0 / 100).toInt()
                val roi = org.opencv.core.Rect(0, images[i].rows() - overlapHeight, images[i].cols(), overlapHeight)
                // The strip is a view onto images[i]'s data, so it is released once vconcat has
                // copied it into the panorama.
                val overlap = org.opencv.core.Mat(images[i], roi)

                org.opencv.core.Core.vconcat(listOf(panorama, overlap), panorama)
                overlap.release()
            }
        }

        for (image in images) {
            image.release()
        }

        val panoramaResultsPath =  File(App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!, "panoramaResults")
        val destFileForPanorama = createTempFile(panoramaResultsPath)
        Imgcodecs.imwrite(destFileForPanorama.absolutePath, panorama)

        panorama.release()

        return StitcherOutput.Success(destFileForPanorama)
    }

    /**
     * Creates panoramaResults if needed; File.createTempFile adds a random part after the IMG_
     * timestamp prefix, so results made within the same second still get distinct names.
     */
    private fun createTempFile(root: File): File {
        root.mkdirs()
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val now = Date()
        val timestamp = String.format("IMG_%s_", dateFormat.format(now))
        return File.createTempFile(timestamp, ".jpg", root)
    }

}

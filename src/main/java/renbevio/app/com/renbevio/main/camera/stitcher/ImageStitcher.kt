/*
 * Stitches a series of picture files into one panorama with OpenCV's feature-based Stitcher
 * through the bytedeco bindings. stitchImages first loads the files into a MatVector, reversing
 * their order for top-down series. stitch then configures a Stitcher from a shared preference and
 * the series kind, runs it and writes the result as a JPEG into the app's internal panoramaResults
 * directory. Exceptions and non-OK status codes come back as a Failure instead of being thrown.
 */
package renbevio.app.com.renbevio.main.camera.stitcher

import android.preference.PreferenceManager
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.model.CameraResult
import org.bytedeco.opencv.global.opencv_imgcodecs
import org.bytedeco.opencv.opencv_core.Mat
import org.bytedeco.opencv.opencv_core.MatVector
import org.bytedeco.opencv.opencv_stitching.ExposureCompensator
import org.bytedeco.opencv.opencv_stitching.Stitcher
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stitches pictures into one panorama image.
 */
class ImageStitcher(private val files: List<File>
) {

    fun stitchImages(stitchMode: Int, direction:Int, isVideo: Boolean): StitcherOutput {
        return stitch(filesToMatVector(files, direction), stitchMode, direction, isVideo)
    }

    private fun stitch(
        inputFiles: MatVector, stitchMode: Int, direction:Int, isVideo: Boolean): StitcherOutput {
        val panoramaMat = Mat()

        var statusCode = 1
        try {
            // The default shared preference "OpenVCMODE" selects the mode: a missing key or
            // "SCANS" in any letter case gives SCANS, and any other value gives PANORAMA.
            val stitcher = if(PreferenceManager.getDefaultSharedPreferences(App.getApp()).getString("OpenVCMODE", "SCANS").equals("SCANS", ignoreCase = true)) Stitcher.create(Stitcher.SCANS) else Stitcher.create(Stitcher.PANORAMA)

            if (!isVideo) {
                if(direction ==CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN) {
                    //  stitch top down
                    stitcher.setRegistrationResol(10.0);
                }
                // Photo series get a panorama confidence threshold of 0.4, and top-down series
                // additionally get a registration resolution of 10.0 megapixels.
                stitcher.setPanoConfidenceThresh(0.4);

            }else{
                // Video frames instead get gain-based exposure compensation and keep the other
                // defaults.
                stitcher.setExposureCompensator(ExposureCompensator.createDefault(ExposureCompensator.GAIN));
            }

            statusCode = stitcher.stitch(inputFiles, panoramaMat)
            stitcher.close()
        } catch (exception: Exception) {
            return StitcherOutput.Failure(exception)
        }
        // Only Stitcher.OK leads to writing a file; any other code becomes a Failure naming the
        // status through getStatusDescription.
        return if (statusCode == Stitcher.OK) {
            try {

                val panoramaResultsPath = File(App.getApp().filesDir, "panoramaResults")
                val destFileForPanorama = createTempFile(panoramaResultsPath)
                opencv_imgcodecs.imwrite(destFileForPanorama.absolutePath, panoramaMat)
                StitcherOutput.Success(destFileForPanorama)
            } catch (exception: Exception) {
                StitcherOutput.Failure(exception)

            }
        } else {
            StitcherOutput.Failure(RuntimeException("Can't stitch images: " + getStatusDescription(statusCode)))
        }
    }

    private fun createTempFile(root: File): File {
        root.mkdirs()
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val now = Date()
        val timestamp = String.format("IMG_%s_", dateFormat.format(now))
        return File.createTempFile(timestamp, ".jpg", root)
    }


    private fun filesToMatVector(files: List<File>, direction: Int): MatVector {
        val vector = MatVector(files.size.toLong())
        for (i in files.indices) {
            try {
                // Example for top-down with three files: i=0 reads files[2], i=1 files[1] and i=2
                // files[0], so the vector holds the series back to front.
                val mat: Mat = if(direction ==CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN){
                        // top-down series is read in reverse order
                        opencv_imgcodecs.imread(files[files.size-i-1].absolutePath)
                }else {
                            opencv_imgcodecs.imread(files[i].absolutePath)
                        }

                    // Empty reads and read exceptions are skipped, leaving that slot of the
                    // preallocated vector unfilled rather than shifting later images down.
                    if (!mat.empty()) {
                        vector.put(i.toLong(), mat)
                    }

            } catch (ignored: Exception) {
            }
        }

        return vector
    }

    /**
     * Maps the three known failure codes to their names; any other code reads as UNKNOWN.
     */
    private fun getStatusDescription(statusCode: Int): String {
        return when (statusCode) {
            Stitcher.ERR_NEED_MORE_IMGS -> "ERR_NEED_MORE_IMGS"
            Stitcher.ERR_HOMOGRAPHY_EST_FAIL -> "ERR_HOMOGRAPHY_EST_FAIL"
            Stitcher.ERR_CAMERA_PARAMS_ADJUST_FAIL -> "ERR_CAMERA_PARAMS_ADJUST_FAIL"
            else -> "UNKNOWN"
        }
    }

}

/*
 * Plays the video held in the companion's videoResult and, on request, turns it into a panorama. A
 * background task samples frames at a fixed interval, rotates each frame, writes it beside the
 * video and passes the files to ImageStitcher. The task then shows the stitched image, and the OK
 * button returns it to the caller as a CameraResult through setResult. The caller must set
 * videoResult before the activity starts, because onCreate finishes immediately without it;
 * onDestroy clears it unless the activity is being recreated. Stitch reads and changes the
 * activity's private fields and views directly, so it keeps a reference to the activity for its
 * whole run.
 */
package renbevio.app.com.renbevio.main.camera

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.otaliastudios.cameraview.VideoResult

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.ActivityVideoPreviewBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity
import renbevio.app.com.renbevio.main.camera.stitcher.ImageStitcher
import renbevio.app.com.renbevio.main.camera.stitcher.StitcherOutput
import renbevio.app.com.renbevio.main.communication.apk_sync.files.SenderIOWorker
import renbevio.app.com.renbevio.main.model.CameraResult
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.FileUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.imgproc.Imgproc

import wseemann.media.FFmpegMediaMetadataRetriever

class VideoPreviewActivity : AppCompatActivity() {

    /**
     * Static holder for the recorded video, shared between the launching screen and this activity;
     * it survives configuration changes and is cleared in onDestroy.
     */
    companion object {
        var videoResult: VideoResult? = null
    }

    /**
     * Lazy, so binding is read only on first use; onCreate assigns binding before it first touches
     * videoView.
     */
    private val videoView: VideoView by lazy { binding.video }

    private lateinit var binding: ActivityVideoPreviewBinding
    private lateinit var imageView: ImageView
    private lateinit var mediaController: MediaController

    /**
     * Stays null until the user starts stitching; the controller's hide override checks it.
     */
    private var videoStitch: Stitch? = null
    /**
     * Set only in onBackPressed, just before hiding, so the overridden hide lets the controller go
     * away.
     */
    private var needHideMedia = false

    private var questItem: QuestItems? = null
    private var questionAnswerId: String? = null
    private var seriesIndent = 0.0
    /**
     * A value below 1 makes setSeriesGroupPhotosNumber compute a new series instead of reusing
     * this one.
     */
    private var seriesPhoto = 0
    private var serialNumberPhoto = 0
    private var framePanoramaPerSec  = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Nothing can be played without a recorded video, so the screen closes before any extras
        // are read.
        if (videoResult == null) {
            finish()
            return
        }
        // questItem stays null if there are no extras, and finishAndSave dereferences it with !!,
        // so callers must supply the question JSON.
        intent.extras?.let {
            questItem = Gson().fromJson(it.getString("picture_preview_question"), QuestItems::class.java)
        }
        questionAnswerId = intent.extras!!.getString("picture_preview_question_answer_id")
        seriesIndent = intent.extras!!.getDouble("picture_preview_series_indent", 0.0)
        seriesPhoto = intent.extras!!.getInt("picture_preview_photo_series", 0)
        serialNumberPhoto = intent.extras!!.getInt("picture_preview_photo_serial_number", 0)
        // The rate arrives as an Int, defaulting to 2 frames per second, and becomes a Double for
        // the interval maths in launchImageStitching.
        framePanoramaPerSec = intent.extras!!.getInt("FrameRatePanorama", 2).toDouble()
        videoView.setOnClickListener { playVideo() }
        imageView = findViewById(R.id.imageViewPano)

        // Keeps the controls on screen during preview: hide does nothing until a stitch has
        // started or back was pressed. The back key pauses playback and takes the normal back
        // path.
        mediaController = object : MediaController(this) {
            override fun hide() {
                if (videoStitch != null) {
                    super.hide()
                } else if (needHideMedia) {
                    super.hide()
                }
            }

            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    videoView.pause()
                    onBackPressed()
                }
                return super.dispatchKeyEvent(event)
            }
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        mediaController.setAnchorView(videoView)
        mediaController.setMediaPlayer(videoView)
        videoView.setMediaController(mediaController)
        val video = videoResult
        videoView.setVideoURI(Uri.fromFile(video!!.file))
        // Setup continues only once the player is prepared. show(0) keeps the controls visible
        // until hide is called, playback starts automatically, and only then does the create
        // button get its listener, so stitching cannot begin before the video is ready.
        videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mediaPlayer: MediaPlayer ->
            val videoWidth = mediaPlayer.videoWidth.toFloat()
            val videoHeight = mediaPlayer.videoHeight.toFloat()
            videoView.layoutParams
            mediaController.show(0)
            videoView.width
            playVideo()
            if (video.isSnapshot) {
                Log.e(
                    "VideoPreview", "The video full size is " + videoWidth
                            + "x" + videoHeight
                )
            }
            binding.buttonCreatePano.setOnClickListener {
                videoView.pause()
                val file: File? = videoResult?.file
                if (file != null) {
                    val output: File? = videoResult?.file
                    // Frames are written to the video's own folder, so that folder becomes the
                    // stitcher's working directory.
                    val outputPath = output!!.parent
                    if (outputPath != null) {
                        val videoPath = file.path
                        videoStitch = Stitch("Stitch", videoPath, outputPath,this)
                        videoStitch!!.execute()
                    }
                }
            }
        })
    }

    /**
     * Overrides onPreExecute, doInBackground and onPostExecute. It shows a non-cancelable dialog,
     * extracts and stitches frames, then applies the outcome to the activity's views.
     */
    private class Stitch(
        taskName: String,
        videoFilePath: String,
        outputFolderPath: String,
        context: VideoPreviewActivity
    ) : SenderIOWorker<Void, Void, StitcherOutput>(taskName) {

        private val videoFile = videoFilePath
        private val outputPath = outputFolderPath
        private val videoPreviewActivity = context

        /**
         * Created together with the task, using the activity as its context; it is shown in
         * onPreExecute and dismissed in onPostExecute.
         */
        private var dialog = ProgressDialog(context)

        /**
         * The frame rate is read from the activity at run time; stitching always uses the
         * left-to-right series direction.
         */
        override fun doInBackground(vararg params: Void?): StitcherOutput {
            val images = launchImageStitching(videoFile, outputPath,videoPreviewActivity.framePanoramaPerSec)
            return ImageStitcher(images).stitchImages(1,
                CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT, true)
        }

        override fun onPreExecute() {
            dialog.setMessage(videoPreviewActivity.getString(R.string.video_pano_creating))
            dialog.show()
            dialog.setCancelable(false)
            super.onPreExecute()
        }

        /**
         * A null result only dismisses the dialog and leaves the video screen as it is.
         */
        override fun onPostExecute(result: StitcherOutput?) {
            if (result != null)
                processResult(result)
            dialog.dismiss()
        }

        private fun processResult(output: StitcherOutput) {
            // The cancel button closes the screen whatever the outcome.
            videoPreviewActivity.binding.buttonCancel.setOnClickListener {
                videoPreviewActivity.finish()
            }

            // On success, the controller is hidden, the panorama replaces the video, and OK saves
            // it. On failure, a toast is shown and the activity closes.
            when (output) {
                is StitcherOutput.Success -> {
                    Toast.makeText(videoPreviewActivity, videoPreviewActivity.getString(R.string.video_pano_complete),
                        Toast.LENGTH_SHORT).show()
                    videoPreviewActivity.mediaController.visibility = View.GONE
                    showImage(output.file)
                    videoPreviewActivity.binding.buttonOk.visibility = View.VISIBLE
                    videoPreviewActivity.binding.buttonOk.setOnClickListener {
                        videoPreviewActivity.finishAndSave(output.file)
                    }
                }
                is StitcherOutput.Failure -> {
                    processError(output.e)
                    videoPreviewActivity.binding.buttonOk.visibility = View.GONE
                    videoPreviewActivity.finish()
                }
            }
        }

        private fun processError(e: Throwable) {
            Toast.makeText(videoPreviewActivity, videoPreviewActivity.getString(R.string.video_pano_error),
                Toast.LENGTH_LONG).show()
        }

        /**
         * Swaps the video view for the image view. Glide's disk and memory caches are skipped, so
         * the image is always read fresh from the file.
         */
        private fun showImage(file: File) {
            videoPreviewActivity.binding.linearLayoutFinishButtons.visibility = View.VISIBLE
            videoPreviewActivity.binding.buttonCreatePano.visibility = View.GONE
            videoPreviewActivity.videoView.visibility = View.GONE
            videoPreviewActivity.imageView.visibility = View.VISIBLE

            Glide.with(videoPreviewActivity).load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(videoPreviewActivity.imageView)
        }

        /**
         * Samples one frame every 1/countFrames seconds, plus the final frame. For example, with 2
         * frames per second the step is 0.5 s, which becomes 500 ms. For a 2300 ms video, frames
         * are taken at 0, 500, 1000, 1500 and 2000 ms, then at 2300 ms. For 3 frames per second
         * the step is 333.33 ms, which truncates to 333 ms. The method returns the written files
         * in time order.
         */
        private fun launchImageStitching(videoFilePath: String, outputFolderPath: String, countFrames: Double): List<File> {

            val intervalFrame: Double = 1.0f / countFrames

            val videoFile = Uri.parse(videoFilePath)
            val mmr = FFmpegMediaMetadataRetriever()

            mmr.setDataSource(videoFilePath)

            var intervalTime: Int

            val images = mutableListOf<File>()
            // MediaPlayer is used only to read the duration in milliseconds; the frames themselves
            // come from the FFmpeg retriever.
            val mp = MediaPlayer.create(videoPreviewActivity, videoFile)
            val duration = mp.duration
            val dur = mp.duration
            // The recorded rotation is applied to every frame, so the saved images carry the
            // video's orientation.
            val rotation = videoResult!!.rotation
            intervalTime = 0
            // The bound is inclusive, so a frame exactly at the duration is taken inside the loop
            // too.
            while (intervalTime <= duration) {
                // frame time is expected in microseconds
                val bitmap =
                    mmr.getFrameAtTime(
                        (intervalTime * 1000).toLong(),
                        FFmpegMediaMetadataRetriever.OPTION_CLOSEST
                    )

                Log.e("FRAME", "dur - $dur intervalTime - $intervalTime")

                // Each frame has its own try block. A failing frame, including a missing bitmap,
                // is logged and skipped, and sampling continues.
                try {
                    val mat = Matrix()
                    mat.postRotate(rotation.toFloat())
                    val bMap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        mat,
                        true
                    )

                    val bytes = ByteArrayOutputStream()
                    bMap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)

                    // The name uses the millisecond offset. The file holds JPEG data at quality 90
                    // whatever its extension.
                    val f = File("$outputFolderPath/frame_$intervalTime.png")
                    f.createNewFile()

                    val fo = FileOutputStream(f)
                    fo.write(bytes.toByteArray())
                    fo.flush()
                    fo.close()

                    images.add(f)

                    bitmap.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The step is computed in milliseconds and truncated to an Int, and retrieval
                // multiplies by 1000 again to get microseconds.
                intervalTime += (intervalFrame * 1000).toInt()

            }

            // last frame of the video
            try {
                // Captures the end of the video even when the duration is not a multiple of the
                // step. When it is a multiple, the name matches the loop's last file, which is
                // overwritten and listed twice.
                val bitmap =
                    mmr.getFrameAtTime(
                        duration.toLong() * 1000,
                        FFmpegMediaMetadataRetriever.OPTION_CLOSEST
                    )

                Log.e("FRAME", "dur - $dur intervalTime - $duration")

                val mat = Matrix()
                mat.postRotate(rotation.toFloat())
                val bMap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    mat,
                    true
                )

                val bytes = ByteArrayOutputStream()
                bMap.compress(Bitmap.CompressFormat.JPEG, 90, bytes)

                val f = File("$outputFolderPath/frame_$duration.png")
                f.createNewFile()

                val fo = FileOutputStream(f)
                fo.write(bytes.toByteArray())
                fo.flush()
                fo.close()

                images.add(f)

                bitmap.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Both media objects are released only after all frames are read.
            mmr.release()
            mp.release()

            return images
        }

        // Image counts as blurred when the variance of its Laplacian is low
        private fun isBlurredImage(image: Bitmap): Boolean {
            val mat = Mat()
            Utils.bitmapToMat(image, mat)
            val grayMat = Mat()
            Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_BGR2GRAY)
            val dst = Mat()
            Imgproc.Laplacian(grayMat, dst, CvType.CV_64F)
            val median = MatOfDouble()
            val std = MatOfDouble()
            // The variance is the square of the standard deviation that meanStdDev returns. For
            // example, a deviation of 8 gives 64, which is blurred, while 9 gives 81, which is
            // not.
            Core.meanStdDev(dst, median, std)

            return (Math.pow(std.get(0,0)[0],2.0)< 70.0)
        }
    }


    /**
     * Guarded so that a tap during playback does not restart the video; it is also called once the
     * player is prepared.
     */
    private fun playVideo() {
        if (!videoView.isPlaying) {
            videoView.start()
        }
    }

    /**
     * Packages the panorama file into a CameraResult and returns it. The panorama path travels
     * inside the result, while file_p carries the path obtained from FileUtils.
     */
    private fun finishAndSave(resultPhotoPanorama: File) {
        val processedImage = FileUtils.createImageForQuestion(
            FileUtils.fileName
        )

        val result = CameraResult.builder()
            .photoName(resultPhotoPanorama.path)
            .corners("")
            .number(PicturePreviewActivity.PICTURE_PANORAMA_RESULT_NUMBER)
            .pyTorchResults(null)
            .seriesIndent(seriesIndent)
            .direction(0)
            .processed(false)
            .statusOnlineRecognition(0)
            .oldPhotoName(resultPhotoPanorama.path)
            .build()
        setSeriesGroupPhotosNumber(result)
        result.serialNumber = 99

        val notProcessedPhotoList = mutableListOf(result)
        // Questions marked for online recognition hand the list over through
        // PicturePreviewActivity's static setter and use the panorama result code. Other questions
        // serialize the list as JSON into the intent and use the image-save code.
        if (questItem!!.isForOnLineRecognition) {
            PicturePreviewActivity.setNotProcessedPhoto(notProcessedPhotoList)
            val intent = Intent().apply {
                putExtra("file_p", processedImage.absolutePath)
                putExtra("picture_preview_is_need_recognition", true)
                putExtra("picture_preview_series_indent", seriesIndent)
                putExtra("picture_preview_photo_series", seriesPhoto)
                putExtra("picture_panorama_video_mode", true)
                putExtra("picture_preview_photo_serial_number", serialNumberPhoto)
                putExtra("picture_panorama_series_photo_mode", true)
            }
            setResult(CameraActivity.REQUEST_VIDEO_PANORAMA_SAVE, intent)

        } else {
            val intent = Intent()
                .putExtra("picture_preview_is_need_one_more_picture", false)
                .putExtra("file_p", processedImage.absolutePath)
                .putExtra("picture_preview_question", Gson().toJson(questItem))
                .putExtra("picture_preview_question_answer_id", questionAnswerId)
                .putExtra("picture_preview_not_pocess_photo_list", Gson().toJson(notProcessedPhotoList))

            setResult(CameraActivity.REQUEST_IMAGE_SAVE, intent)
        }
        finish()
    }

    /**
     * A missing series, one below 1, becomes the stored serial-photo count for this question in
     * the current visit plus one, so 3 existing photos give series 4. Otherwise the passed series
     * is reused.
     */
    private fun setSeriesGroupPhotosNumber(cameraResult: CameraResult) {
        val id = if (seriesPhoto < 1) Files.getNumSerialPhotoByByVisitQuestionID(
            questItem!!.iD,
            RenbevioContext.getInstance().currentVisit.getId()
        ) + 1
        else seriesPhoto
        cameraResult.series = id
    }

    override fun onBackPressed() {
        // Must be set before hide, because the overridden hide ignores the call while no stitch
        // exists and this flag is false.
        needHideMedia = true
        mediaController.hide()
        // Cancelling the running stitch lets the activity close without waiting for frame
        // extraction.
        videoStitch?.cancel(true)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During rotation and other configuration changes the static video is kept, so the
        // recreated activity still finds it.
        if (!isChangingConfigurations) {
            videoResult = null
        }
    }

    /**
     * Does nothing for a null bitmap. PNG is lossless, so the quality value of 100 has no effect
     * on the output.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?, filename: String) {
        if (bitmap != null) {
            val file = File(filename)
            val outStream = FileOutputStream(file)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outStream)
            outStream.flush()
            outStream.close()
        }
    }
}

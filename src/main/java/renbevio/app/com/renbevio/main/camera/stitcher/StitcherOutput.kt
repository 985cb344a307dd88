package renbevio.app.com.renbevio.main.camera.stitcher

import java.io.File

/**
 * Represents the result of a stitching the pictures into panorama.
 */
sealed class StitcherOutput {

    /**
     * This class should be used if the stitching of pictures was successful.

     * A class that encapsulates a resulting image.
     */
    class Success(
            /**
             * The resulting file.
             */
            val file: File) : StitcherOutput()

    /**
     * This class should be used if stitching of pictures failed.

     * A class that contains exception which was generated during pictures stitching.
     */
    class Failure(
            /**
             * The exception.
             */
            val e: Exception) : StitcherOutput()
    }

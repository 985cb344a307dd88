/*
 * Builds File paths inside the app's private files directory under the PAFiles subfolder, creating
 * that folder on the way. createImageForPersonalAssign turns a name into a ".jpg" File and returns
 * null after reporting to ErrorHandler if anything throws; createDirs only makes sure the folder
 * exists and lets exceptions propagate.
 */
package renbevio.app.com.renbevio.main.utils.files

import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.services.ErrorHandler
import java.io.File

class PersonalAssignmentFilesHelper {
    companion object {

        /**
         * Appended directly to an absolute path, so it needs its leading and trailing slashes.
         */
        const val FILES_PA_DIR = "/.filese/PAFiles/"

        @JvmStatic
        fun createImageForPersonalAssign(imageFileName: String): File? {
            val filesDir = App.getApp().filesDir
            val f: File?
            try {
                val path = filesDir!!.absolutePath + FILES_PA_DIR
                val photoDir = File(path)
                photoDir.mkdirs() //create folders where write files
                var photoName = imageFileName
                photoName += ".jpg"
                // Only a path is built and nothing is written; for example "abc" becomes
                // <filesDir>/.filese/PAFiles/abc.jpg.
                f = File(photoDir, photoName)
            } catch (e: Exception) {
                ErrorHandler.catchError("PersonalAssignment Cant create file for photo", e)
                return null
            }
            return f
        }

        fun createDirs() {
            val filesDir = App.getApp().filesDir
            val path = filesDir!!.absolutePath + FILES_PA_DIR
            val photoDir = File(path)
            if (!photoDir.exists()) {
                photoDir.mkdirs()
            }
        }

    }
}

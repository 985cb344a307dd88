/*
 * Loads a planogram and its scenes through the DAOs, then attaches to each scene the photo stored
 * in the Files table for the given question, answer and current visit, and publishes the finished
 * planogram through planogramData. loadScenesFiles feeds loadPlanogramScenesResults, which
 * loadPlanogram calls before it sets the LiveData value. A companion dialog action deletes a
 * scene's photo file and its database record, and clears the question answer once the current
 * visit has no files left for that question.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.photoplanogram

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PlanogramsScenesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswersDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.StorageFilesDao
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.PlanogramsScenesDomain
import renbevio.app.com.renbevio.main.clean.presentation.entity.PlanogramSceneFile
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.utils.DialogUtils
import renbevio.app.com.renbevio.main.utils.DocHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PhotoPlanogramMasterViewModel(
    private val planogramsDao: PlanogramsDao,
    private val planogramsScenesDao: PlanogramsScenesDao,
    private val storageFilesDao: StorageFilesDao,
    private val questAnswersDao: QuestAnswersDao,
) : ViewModel() {

    /**
     * Written only by loadPlanogram; the UI observes the read-only planogramData.
     */
    private val _planogramData = MutableLiveData<PlanogramsDomain>()
    val planogramData: LiveData<PlanogramsDomain> = _planogramData

    fun loadPlanogram(planogramId: String, questItemId: String, questAnswerId: String) {
        // The coroutine runs on the main dispatcher, so the DAO calls and the cursor query in
        // loadScenesFiles run in this coroutine's context.
        viewModelScope.launch(Dispatchers.Main) {
            val planogram = planogramsDao.getPlanogramById(planogramId).toDomain()

            val planogramScenesDb = planogramsScenesDao.getScenesByPlanogramId(planogramId)
                .toDomain()

            planogram.scenes.addAll(planogramScenesDb)

            loadPlanogramScenesResults(planogram, questItemId, questAnswerId)

            // The value is set only after scenes and their photo results are attached, so
            // observers receive a complete planogram in one emission.
            _planogramData.value = planogram
        }
    }

    /**
     * Each scene gets the first photo whose sceneId matches, or null if none does; for example,
     * with scenes A and B and two rows for A, A gets the first row and B gets null.
     */
    fun loadPlanogramScenesResults(
        planogram: PlanogramsDomain,
        questItemId: String,
        questAnswerId: String,
    ) {
        val scenePhotos = mutableListOf<PlanogramSceneFile>().apply {
            addAll(
                loadScenesFiles(
                    sceneIds = planogram.scenes
                        .map { planogramScene -> planogramScene.id },
                    questItemId = questItemId,
                    questAnswerId = questAnswerId
                )
            )
        }

        planogram.scenes.forEach { scene ->
            scene.scenePhotoResult = scenePhotos
                .find { photo ->
                    photo.sceneId == scene.id
                }
        }
    }

    /**
     * The result is DOCUMENTS_ROOT_DIRECTORY plus folderName, a slash and the part of the stored
     * fileName after its last slash; for example, folder "Photos" and fileName "a/b/x.jpg" give
     * root + "Photos/x.jpg". With no match, only the root directory is returned.
     */
    fun getPlanogramFilePath(fileName: String): String {
        var photoPlanogramFilePath = DocHelper.DOCUMENTS_ROOT_DIRECTORY
        // The name is passed with a trailing % appended.
        storageFilesDao.getStorageFileByName("$fileName%")?.also { storageFile ->
            photoPlanogramFilePath += storageFile.folderName + "/" + storageFile.fileName.substring(
                storageFile.fileName.lastIndexOf("/") + 1
            )
        }
        return photoPlanogramFilePath
    }

    fun loadScenesFiles(
        sceneIds: List<String>,
        questItemId: String,
        questAnswerId: String
    ): List<PlanogramSceneFile> {
        val planogramScenePhotos: MutableList<PlanogramSceneFile> = mutableListOf()
        // Single quotes in every interpolated value are doubled so each stays inside its SQL
        // string literal; the scene ids are joined with ", " into the IN list.
        val sql = """
            SELECT ExtID, FilePath, planogramSceneId, Points 
            FROM Files  
            WHERE QuestionID = '${questItemId.replace("'", "''")}' AND QuestionAnswerID = '${questAnswerId.replace("'", "''")}'  
                AND visitID = '${RenbevioContext.getInstance().currentVisit.id.replace("'", "''")}' 
                AND planogramSceneId IN (${sceneIds.joinToString { "'${it.replace("'", "''")}'" }})
        """.trimIndent()

        val cursor: Cursor? = Db.getInstance().selectSQL(sql)
        try {
            // A null cursor makes the !! throw inside the try, so the catch returns an empty list
            // and the finally's safe call skips closing.
            if (cursor!!.moveToFirst()) {
                do {
                    val planogramFileId = cursor.getString(cursor.getColumnIndex("ExtID"))

                    val planogramFilePath = cursor.getString(cursor.getColumnIndex("FilePath"))

                    val sceneId = cursor.getString(cursor.getColumnIndex("planogramSceneId"))

                    // A null Points column becomes an empty string.
                    val points = cursor.getString(cursor.getColumnIndex("Points")) ?: ""

                    val planogramScenePhoto = PlanogramSceneFile(
                        extID = planogramFileId,
                        filePath = planogramFilePath,
                        sceneId = sceneId,
                        points = points
                    )
                    planogramScenePhotos.add(planogramScenePhoto)
                } while (cursor.moveToNext())
            }
        } catch (exc: Exception) {
            // on a read failure the photos read so far are returned
        } finally {
            cursor?.close()
        }
        return planogramScenePhotos
    }

    fun updateQuestAnswer(questAnswerId: String, answer: String) {
        questAnswersDao.updateAnswer(questAnswerId, answer)
    }


    companion object {
        /**
         * Lives in the companion object, so the screen can call it without a ViewModel instance.
         */
        fun deleteScenePhotoAction(
            context: Context,
            questItemId: String,
            questAnswerId: String,
            scene: PlanogramsScenesDomain,
            onDeleteListener: (() -> Unit)? = null
        ) {
            val title = context.getString(R.string.delete_photo)
            val attention = context.getString(R.string.attention)

            DialogUtils.showDialog(
                context,
                title,
                attention,
                { // YES callback
                    try {
                        scene.scenePhotoResult?.let { scenePhotoResultFile ->
                            if (File(scenePhotoResultFile.filePath).delete()) {

                                Files.deleteFileFromDbByUrl(scenePhotoResultFile.filePath)
                                scene.scenePhotoResult = null
                                // Counts the files still stored for this question in the current
                                // visit, after this photo's record was removed.
                                val filesCountForQuest = Files.getFilesUrlByVisitQuestionID(
                                    questItemId,
                                    RenbevioContext.getInstance().currentVisit.id,
                                    false
                                ).size
                                // With no photos left, the question's answer is reset to an empty
                                // string.
                                if (filesCountForQuest == 0) {
                                    Db.getInstance()
                                        .execSQL("UPDATE QuestAnswers SET Answer = '' WHERE ID = '${questAnswerId.replace("'", "''")}'")
                                }
                                onDeleteListener?.invoke()
                            }
                        }
                    } catch (exc: Exception) {
                        // Any failure is only printed, and onDeleteListener is not invoked.
                        exc.printStackTrace()
                    }
                },
                { // NO callback
                }
            )
        }
    }
}

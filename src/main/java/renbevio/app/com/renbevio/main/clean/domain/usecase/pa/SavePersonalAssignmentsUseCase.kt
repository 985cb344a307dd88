/*
 * Fetches personal assignments from the remote repository, by trade points or by the current user,
 * and stores a fetched list locally. Saving can first clear the local table and stored assignment
 * filters. It then deletes file records tied to the incoming ids, inserts the mapped entities and
 * registers each assignment's file names. Callers fetch first and pass the response list to
 * savePersonalAssignments, whose steps run in a fixed order.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pa

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment
import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.entity.PersonalAssignmentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PersonalAssignmentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRepository
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.io.File

import ua.at.tsvetkov.util.logger.Log

class SavePersonalAssignmentsUseCase(
    private val repoRemotePersonalAssignments: PersonalAssignmentsRemoteRepository,
    private val repoLocalPersonalAssignments: PersonalAssignmentsRepository,
) {
    suspend fun getPersonalAssignmentsFromApiByPoints(
        url: String,token: String, pointsIds:List<String>
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String> {
        return repoRemotePersonalAssignments.getPersonalAssignmentsByPoints(url, token,pointsIds)
    }

    suspend fun getPersonalAssignmentsFromApiByUser(
        url: String,token: String
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String> {
        return repoRemotePersonalAssignments.getPersonalAssignmentsByUser(url, token)
    }

    /**
     * Clearing runs before the empty check, so an empty list with needClear set still empties the
     * table and stored filters. Every path that finishes returns true.
     */
    suspend fun savePersonalAssignments(personalAssignmentsList: List<PersonalAssignmentsResponse>, needClear: Boolean): Boolean{
        if(needClear) clearDataBeforeSave()
        if (personalAssignmentsList.isEmpty()) return true
        // Stale file records for the incoming ids are removed before the insert: only sent rows in
        // FilesPA, but every row in FilesPAReserve.
        deleteRecordsInFilesPA(personalAssignmentsList.map { it.id })
        deleteRecordsInFilesResPA(personalAssignmentsList.map { it.id })
        repoLocalPersonalAssignments.insertResponseListIgnore(personalAssignmentsList.map {
            mapToPAEntityDB(
                it
            )
        })
        // File names from the response are resolved against this folder under the app's internal
        // files directory.
        val folderPathPA = App.getApp().filesDir.toString() + "/.filese/PAFiles/"
        personalAssignmentsList.forEach { personalAssignmentsItem ->
            personalAssignmentsItem.createFilesList?.let {
                // Creation files are registered as type 0 when the list is non-empty. Execution
                // files are registered as type 1 only when the assignment's status is not
                // STATUS_NEW.
                if(it.isNotEmpty()) processFiles(it, folderPathPA, personalAssignmentsItem.id, 0)
            }
            personalAssignmentsItem.execFilesList?.let {
                if (personalAssignmentsItem.status != PersonalAssignment.STATUS_NEW) processFiles(it,folderPathPA,personalAssignmentsItem.id, 1)
            }
        }
        Log.d("save PersonalAssignmentsList ok")
        return true
    }

    private fun deleteRecordsInFilesPA(idsToDelete: List<String>) {
        // Ids are split into chunks of at most 900, with one DELETE per chunk. For example, 2000
        // ids give chunks of 900, 900 and 200, so three statements.
        val batchSize = 900
        val batches = idsToDelete.chunked(batchSize)
        for (batch in batches) {
            // Each id is wrapped in single quotes and any inner quote is doubled, so O'x becomes
            // 'O''x'. The ids are joined with ", ".
            val idsInBatch = batch.joinToString { "'${it.replace("'", "''")}'" }
            val sql = "DELETE FROM FilesPA WHERE sent = 1 AND pAid IN ($idsInBatch)"
            Db.getInstance().execSQL(sql)
        }
    }

    private fun deleteRecordsInFilesResPA(idsToDelete: List<String>) {
        val batchSize = 900
        val batches = idsToDelete.chunked(batchSize)
        for (batch in batches) {
            val idsInBatch = batch.joinToString { "'${it.replace("'", "''")}'" }
            val sql = "DELETE FROM FilesPAReserve WHERE pAid IN ($idsInBatch)"
            Db.getInstance().execSQL(sql)
        }
    }

    private fun processFiles(filesList: List<String>, pathToFolder: String, paId: String, type: Int) {
        // If no file of that name exists in the folder, only the bare name is registered.
        filesList.forEach { file ->
            val filePathAndName = pathToFolder + file
            // Files already present in the folder are registered by their local path
            if (File(filePathAndName).exists()) FilesPersAssignment.addNewFileNotAlreadyDownloaded(paId, filePathAndName, type)
            else FilesPersAssignment.addNewFileNotAlreadyDownloaded(paId, file, type)
        }
    }

    private suspend fun clearDataBeforeSave() {
        // Assignment filters are cleared from shared storage before the table itself.
        SharedStorageKt(App.getApp()).clearAssignmentsFilters()
        repoLocalPersonalAssignments.clearTable()
    }

    private fun mapToPAEntityDB(paItem: PersonalAssignmentsResponse): PersonalAssignmentsEntity {
        // A null description or execUserFIO becomes "". A null file list becomes "[]". Otherwise
        // the list is stored as its toString text, such as "[a.jpg, b.jpg]". The unnamed positions
        // get the fixed values 1, 0, 0, null and "0".
        return PersonalAssignmentsEntity(
            id = paItem.id,
            clientId = paItem.clientId,
            tradePointId = paItem.tradePointId,
            title = paItem.title,
            description = paItem.description ?:"",
            startDate = paItem.startDate,
            endDate = paItem.endDate,
            assignedTo = paItem.assignedTo,
            createdAt = paItem.createdAt,
            status = paItem.status,
            createdBy = paItem.createdBy,
            createdByFio = paItem.createdByFio,
            comment = paItem.comment,
            executedTime = paItem.executedTime,
            1,
            createFilesList = paItem.createFilesList?.toString() ?: "[]",
            execFilesList = paItem.execFilesList?.toString() ?: "[]",
            0,
            needPhotoReport = paItem.needPhotoReport,
            type = paItem.type,
            parentId = paItem.parentId,
            0,
            execUserFIO = paItem.execUserFIO ?:"",
            webRoleId = paItem.webRoleId,
            execUserId = paItem.execUserId,
            questAnswerId = paItem.questAnswerId,
            extID = paItem.extID,
            visitId = paItem.visitId,
            source = paItem.source,
            null,
            validateTime = paItem.validateTime,
            "0",
            questItemId = paItem.questItemId,
        )
    }
}

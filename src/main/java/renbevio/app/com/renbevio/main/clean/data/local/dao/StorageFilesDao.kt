/*
 * Stores StorageFiles rows through REPLACE inserts, empties or streams the whole table, and
 * resolves a file by name together with the name of its folder.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.dto.StorageFileDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity

/**
 * Data access for StorageFiles; Room generates StorageFilesDao_Impl from these declarations.
 */
@Dao
interface StorageFilesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFilesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFilesEntity>)

    @Query("DELETE FROM StorageFiles")
    fun clearStorageFilesTable()

    @Query("SELECT * FROM StorageFiles")
    fun getAll(): Flow<List<StorageFilesEntity>>

    /**
     * The argument is a LIKE pattern, so callers may pass % wildcards, and SQLite's LIKE ignores
     * ASCII case. LIMIT 1 keeps one match, whose folder name is joined through folderID.
     */
    @Query("SELECT DISTINCT sf.iD, sf.FileName, sfo.FolderName FROM StorageFiles sf \n              JOIN StorageFolders sfo ON sf.folderID = sfo.ID \n              WHERE sf.FileName LIKE :storageFileName\n              LIMIT 1")
    fun getStorageFileByName(storageFileName: String): StorageFileDto
}

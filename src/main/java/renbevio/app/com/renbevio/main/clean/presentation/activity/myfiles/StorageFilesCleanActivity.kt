/*
 * Base activity for screens that start a storage file sync. It reads the stored network token and
 * the current user's guid, then passes them with the given point ids to a shared view model,
 * always with onlyBySalePoint set to false.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.myfiles

import renbevio.app.com.renbevio.main.activities.RenbevioActivity
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences
import renbevio.app.com.renbevio.main.services.RenbevioContext
import org.koin.androidx.viewmodel.ext.android.viewModel

// simple implementation for Activity which will sync files (can be used in other activities)
abstract class StorageFilesCleanActivity : RenbevioActivity() {
    /**
     * Resolved lazily through Koin on first access; subclasses may override it.
     */
    open val storageFilesViewModel: StorageFilesViewModel by viewModel()

    open fun syncStorageFiles(pointsIds: List<String>) {
        val token = EncryptedPreferences.networkToken
        val userGuid = RenbevioContext.getInstance().userRenbevio.userGuid
        storageFilesViewModel.syncStorageFiles(token, userGuid, false, pointsIds)
    }
}

/*
 * Ids for what triggered a sync; background upload passes SYNC_BACKGROUND's id 1.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

enum class SyncConditions(val id:Int, val typeDesc: String) {

    SYNC_DEFAULT(0,"DEFAULT"),
    SYNC_BACKGROUND(1,"BACKGROUND SYNCHRONIZATION"),
    SYNC_END_DAY(2,"END DAY SYNCHRONIZATION")
}

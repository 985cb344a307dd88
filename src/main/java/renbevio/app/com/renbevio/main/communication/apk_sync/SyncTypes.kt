/*
 * Ids selecting what a sync exchanges; background upload starts its task with SYNC_SEND_ALL's id
 * 32.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync

enum class SyncTypes(val id:Int,val typeDesc: String){

    SYNC_GET_ALL(1,"RECEIVE FULL DATA URLS"),
    SYNC_GET_INFO_FOR_ADD_POINT(256,"RECEIVE DATA FOR ADDED POINT URLS"),
    SYNC_SEND_ALL(32,"SEND ALL DATA URLS");
}

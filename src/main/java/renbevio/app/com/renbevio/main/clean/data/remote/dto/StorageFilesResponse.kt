/*
 * One folder with its files; each file carries the ids of the points of sale, quest items, sales
 * channels and retailers it is linked to.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A storage (document library) folder with its files and what each file is linked to.
 */
data class StorageFilesResponse(
    val id: String,
    val name: String?,
    val files: List<File>
) {
    /**
     * relationType is a nullable Boolean here, while the StorageFiles table stores it in an
     * INTEGER column.
     */
    data class File(
        val id: String,
        val name: String?,
        val begDate: String?,
        val endDate: String?,
        val changeDateTime: String?,
        val relationType: Boolean?,
        val tts: List<String>,
        val questsItemIDs: List<String>,
        val channelSaleIDs: List<String>,
        val retailerIds: List<String>
    )
}

/*
 * Describes one grid column within a set: its header, an optional database field and data type,
 * its ordinal, width and flags.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class GridColumnsEntity
    (
    val id:Int,
    val setID:Int,
    val header:String,
    val dbField:String?,
    val description:String?,
    val dataType:Int?,
    val ordinal:Int,
    val width:Int,
    val flags:Int,
    val linked:Int?,
    val sent:Int?,
    val isDeleted:Int?
)

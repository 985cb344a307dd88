/*
 * Room entity mapping one attribute value of a document, also named for JSON binding.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.codehaus.jackson.annotate.JsonProperty

/**
 * The value a document (order, return, payment) has for one additional attribute.
 */
@Entity(tableName = "DocumentAttributeValues")
data class DocumentAttributeValues(
    @PrimaryKey
    @JsonProperty("id")             val id: String,
    @JsonProperty("documentId")     val documentId: String,
    @JsonProperty("documentAttrId") val documentAttrId: String,
    @JsonProperty("value")          val value: String?
){
    /**
     * The companion object is itself an ArrayList, so the whole process shares one list reachable
     * through the class.
     */
    companion object DocumentAttributeValuesList: ArrayList<DocumentAttributeValues>()
}

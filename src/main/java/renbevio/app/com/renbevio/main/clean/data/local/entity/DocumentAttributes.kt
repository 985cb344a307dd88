/*
 * Holds one document attribute as read from JSON through Jackson 1 annotations, plus a shared list
 * of such attributes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import org.codehaus.jackson.annotate.JsonProperty

data class DocumentAttributes(
    @JsonProperty("id")            val id: String,
    @JsonProperty("mobileName")    val mobileName: String,
    @JsonProperty("valueOptions")  val valueOptions: String?,
    @JsonProperty("documentTypeId")val documentTypeId: Int,
    @JsonProperty("answerFormatId")val answerFormatId: String,
    @JsonProperty("sortId")        val sortId: Int,
    @JsonProperty("isObligatory")  val isObligatory: Int
){
    /**
     * The companion object is itself a mutable ArrayList, so calls like
     * DocumentAttributes.add(...) all touch one process-wide list.
     */
    companion object DocumentAttributesList: ArrayList<DocumentAttributes>()
}

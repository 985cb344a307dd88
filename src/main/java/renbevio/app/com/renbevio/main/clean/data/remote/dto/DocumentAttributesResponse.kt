package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any may be absent from the JSON. documentTypeId and sortId are
 * numbers while the other IDs are strings, and valueOptions is one string.
 */
data class DocumentAttributesResponse (

    /**
     * ID атрибута документа
     */
    @SerializedName("id")
    val id: String?,

    /**
     * Наименование атрибута документа в мобильном приложении
     */
    @SerializedName("mobileName")
    val mobileName: String?,

    /**
     * Варианты ответа на вопрос
     */
    @SerializedName("valueOptions")
    val valueOptions: String?,

    /**
     * ID типа документа
     */
    @SerializedName("documentTypeId")
    val documentTypeId: Int?,

    /**
     * ID формата атрибута документа
     */
    @SerializedName("answerFormatId")
    val answerFormatId: String?,

    /**
     *  ID сортировки
     */
    @SerializedName("sortId")
    val sortId: Int?,

    /**
     * Признак обязательности ответа
     */
    @SerializedName("isObligatory")
    val isObligatory: Boolean?


)

/*
 * Gson reads an equipment attribute as an id, a name and a default flag, all nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * isDefault stays null when the key is absent, so callers must treat null apart from false.
 */
data class EquipmentAttributesResponse (

    /**
     *  ID атрибута
     * */
    @SerializedName("id")
    val id: String?,

    /**
     *  Наименование атрибута
     * */
    @SerializedName("name")
    val name: String?,

    /**
     * признак атрибута по умолчанию
     * */
    @SerializedName("isDefault")
    val isDefault: Boolean?

)

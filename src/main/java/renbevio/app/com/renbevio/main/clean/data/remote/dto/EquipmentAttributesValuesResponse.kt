/*
 * Gson reads one attribute value as an attributeId and an attributeValue.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Both values are kept as nullable strings, whatever the attribute's type.
 */
data class EquipmentAttributesValuesResponse(

    /**
     * ID атрибута
     * */
    @SerializedName("attributeId")
    val attributeId: String?,

    /**
     *  Значение ТТ Оборудования
     * */
    @SerializedName("attributeValue")
    val attributeValue: String?
)

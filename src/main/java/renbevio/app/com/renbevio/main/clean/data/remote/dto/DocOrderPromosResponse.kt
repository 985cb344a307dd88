/*
 * Gson maps one promo line of a document order from JSON: the constructor and group ids, optional
 * condition and benefit ids, and the quantity, price and discount figures.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The condition and benefit ids are nullable, so a line can arrive without either of them.
 */
data class DocOrderPromosResponse(

    @SerializedName("promoConstructorId")
    val promoConstructorId: String,

    @SerializedName("promoGroupId")
    val promoGroupId: String,

    @SerializedName("promoConditionId")
    val promoConditionId: String?,

    @SerializedName("promoBenefitId")
    val promoBenefitId: String?,

    /**
     *  Количество
     * */
    @SerializedName("quantity")
    val quantity: Double,

    /**
     *  Цена
     * */
    @SerializedName("price")
    val price: Double,

    /**
     *  Сумма скидки
     * */
    @SerializedName("discount")
    val discount: Double
)

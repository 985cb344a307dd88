/*
 * Gson-mapped shape of one product group as the remote API sends it: display color and sort order,
 * a validity window kept as raw strings, sale-coloring and extended-calculation settings, and the
 * nested lists of items, sale amounts and conditions.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key of the same name; only checkRemains, invisibleInOrder and items
 * are non-nullable types, while the other properties, including the saleAmounts and conditions
 * lists, may be null when the key is absent.
 */
data class ProductGroupsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("extId")
    val extId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("sortId")
    val sortId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("checkRemains")
    val checkRemains: Int,
    @SerializedName("invisibleInOrder")
    val invisibleInOrder: Boolean,
    @SerializedName("validFrom")
    val validFrom: String?,
    @SerializedName("validTill")
    val validTill: String?,
    @SerializedName("uniqueProductQuantity")
    val uniqueProductQuantity: Int?,
    @SerializedName("changeColorBySale")
    val changeColorBySale: Boolean?,
    @SerializedName("colorForSale")
    val colorForSale: String?,
    @SerializedName("isExtendedFactCalculation")
    val isExtendedFactCalculation: Boolean?,
    @SerializedName("extendedFactCalculationPeriod")
    val extendedFactCalculationPeriod: String?,
    @SerializedName("extendedFactCalculationAmount")
    val extendedFactCalculationAmount: Int?,
    @SerializedName("sortByProduct")
    val sortByProduct: Boolean?,
    @SerializedName("items")
    val items: List<ProductsInGroupResponse>,
    @SerializedName("saleAmounts")
    val saleAmounts: List<ProductGroupsSaleAmountsResponse>?,
    @SerializedName("conditions")
    val conditions: List<ProductGroupsConditionsResponse>?,
)

/*
 * Pairs the lists of sale point regions and formats from one JSON reply; the keys salePointRegions
 * and salePointFormats fill the pointOfSale properties.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FormatsAndRegionsResponse(
    @SerializedName("salePointRegions") val pointOfSaleRegions: List<PointOfSaleRegionResponse>,
    @SerializedName("salePointFormats") val pointOfSaleFormats: List<PointOfSaleFormatResponse>
                                     )

/*
 * Local store for point-of-sale formats and regions, where each kind has its own blocking insert
 * and its own clear. A caller that refreshes both kinds must call both pairs separately.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity

interface PointFormatsAndRegionsRepository {
    fun insertPointOfSaleFormats(pointOfSaleFormatEntities: List<PointOfSaleFormatEntity>)
    fun insertPointOfSaleRegion(pointOfSaleRegionEntities: List<PointOfSaleRegionEntity>)

    fun clearPointOfSaleFormatsTable()
    fun clearPointOfSaleRegionsTable()
}

/*
 * Stores point-of-sale formats and regions through two separate data sources behind one domain
 * repository. Formats and regions are kept apart, and each has its own insert and clear call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleFormatEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointOfSaleRegionEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointOfSaleFormatsDataSource
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointOfSaleRegionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointFormatsAndRegionsRepository

class PointFormatsAndRegionsRepositoryImpl(
    private val pointOfSaleFormatsDataSource: PointOfSaleFormatsDataSource,
    private val pointOfSaleRegionsDataSource: PointOfSaleRegionsDataSource
) : PointFormatsAndRegionsRepository {

    override fun insertPointOfSaleFormats(
        pointOfSaleFormatEntities: List<PointOfSaleFormatEntity>
    ) = pointOfSaleFormatsDataSource.insert(pointOfSaleFormatEntities)

    /**
     * Despite the singular name, it takes a whole list and hands it to the regions source in one
     * insert.
     */
    override fun insertPointOfSaleRegion(
        pointOfSaleRegionEntities: List<PointOfSaleRegionEntity>
    ) = pointOfSaleRegionsDataSource.insert(pointOfSaleRegionEntities)

    /**
     * Clears only the formats source and leaves regions untouched, so a full reset needs both
     * clear methods called.
     */
    override fun clearPointOfSaleFormatsTable() = pointOfSaleFormatsDataSource.clearTable()

    override fun clearPointOfSaleRegionsTable() = pointOfSaleRegionsDataSource.clearTable()
}

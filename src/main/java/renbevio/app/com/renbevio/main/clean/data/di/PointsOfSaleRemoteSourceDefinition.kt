/*
 * Koin definition that creates PointsOfSaleRemoteSource, whose api argument get() resolves from
 * the container by type.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.remote.source.PointsOfSaleRemoteSource
import org.koin.core.definition.Definition

internal val PointsOfSaleRemoteSourceDefinition : Definition<PointsOfSaleRemoteSource> = {
    PointsOfSaleRemoteSource(
        api = get(),
    )
}

/*
 * Turns a Flow of SalerRoutesEntity into a Flow of SalerRoutesDomain: each collect call collects
 * upstream through a SalerRoutesByIdFlowCollector, which maps every emitted entity before passing
 * it on.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SalerRoutesByIdFlow(
    private val upstream: Flow<SalerRoutesEntity>
): Flow<SalerRoutesDomain>{
    override suspend fun collect(collector: FlowCollector<SalerRoutesDomain>) {
        upstream.collect(SalerRoutesByIdFlowCollector(collector))
    }

}

/*
 * Turns a Flow of entity lists into a Flow of domain lists: collecting it collects upstream and
 * sends each list through SalerRoutesListFlowCollector for mapping, keeping nothing between
 * emissions.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SalerRoutesListFlow(
    private val upstream: Flow<List<SalerRoutesEntity>>
): Flow<List<SalerRoutesDomain>>{
    override suspend fun collect(collector: FlowCollector<List<SalerRoutesDomain>>) {
        upstream.collect(SalerRoutesListFlowCollector(collector))
    }

}

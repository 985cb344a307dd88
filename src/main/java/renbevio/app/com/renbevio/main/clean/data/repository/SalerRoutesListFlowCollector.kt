/*
 * Passes each list of SalerRoutesEntity to the wrapped collector after mapping it with the list
 * toItem extension, so every upstream emission, including an empty list, produces exactly one
 * downstream emission.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import kotlinx.coroutines.flow.FlowCollector

class SalerRoutesListFlowCollector(
    private val collector: FlowCollector<List<SalerRoutesDomain>>
): FlowCollector<List<SalerRoutesEntity>> {
    override suspend fun emit(value: List<SalerRoutesEntity>) {
        collector.emit(value.toItem())
    }

}

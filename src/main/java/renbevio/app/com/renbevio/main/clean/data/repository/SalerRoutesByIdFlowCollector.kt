/*
 * Wraps a downstream SalerRoutesDomain collector so that each SalerRoutesEntity emitted upstream
 * is converted with the toItem mapper and forwarded, with one emission out for each emission in.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.domain.entity.SalerRoutesDomain
import kotlinx.coroutines.flow.FlowCollector

class SalerRoutesByIdFlowCollector(
    private val collector: FlowCollector<SalerRoutesDomain>
): FlowCollector<SalerRoutesEntity> {
    override suspend fun emit(value: SalerRoutesEntity) {
        collector.emit(value.toItem())
    }

}

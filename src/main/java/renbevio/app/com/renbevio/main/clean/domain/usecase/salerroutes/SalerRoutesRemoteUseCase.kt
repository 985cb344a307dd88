/*
 * Fetches saler routes from the remote repository and writes them to the local tables. Saving can
 * first clear the route table and then takes one of two paths, chosen by a LocalSettings flag.
 * With the flag set, each route is inserted on its own so that its row id can be attached to its
 * manufacturer rows. Otherwise all routes go in through one bulk insert. Saving returns true
 * whenever it finishes.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRepository
import renbevio.app.com.renbevio.main.services.LocalSettings
import ua.at.tsvetkov.util.logger.Log

class SalerRoutesRemoteUseCase(private val repoRemoteSalerRoutes : SalerRoutesRemoteRepository, private val  repoLocalSalerRoutes : SalerRoutesRepository,private val repoLocalSalerRoutesManufacturers : SalerRoutesManufacturersRepository) {


    suspend fun getSalerRoutesFromApi(token : String, userGuid : String, url: String) : NetworkResponse<List<SalerRoutesResponse>,String>{
        return repoRemoteSalerRoutes.getSalerRoutes(token, userGuid, url)
    }

    /**
     * The clear runs before the empty check, so an empty list with clearTables true still empties
     * the route table; only the route table is cleared here.
     */
    suspend fun saveSalerRoutes(salerRoutesList: List<SalerRoutesResponse>, clearTables : Boolean) : Boolean{
        if (clearTables) clearDataBeforeSave()
        if (salerRoutesList.isEmpty()) return true

        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()){
            with(mutableListOf<SalerRoutesManufacturersEntity>() ){
                salerRoutesList.forEach { salerRoutesResponse ->
                    val routeRowId = repoLocalSalerRoutes.insert(toItemDBEntity(salerRoutesResponse))
                    // Routes with null manufacturers add no rows. A missing manufacturerId is
                    // stored as "" and a missing duration as 0.
                    salerRoutesResponse.manufacturers?.forEach {
                        it.apply {
                            add(
                                SalerRoutesManufacturersEntity(
                                    routeRowId.toInt(),
                                    manufacturerId ?: "",
                                    visitDurationMinutes ?: 0
                                )
                            )
                        }
                    }
                }
                // All manufacturer rows go in as one batch, after every route has been inserted;
                // `this` is the list built inside `with`.
                repoLocalSalerRoutesManufacturers.insertList(this)
            }

        } else repoLocalSalerRoutes.insertResponseList(toItemDBEntity(salerRoutesList))

        Log.d("save SalerRoutesList ok")
        return true
    }

    private suspend fun clearDataBeforeSave(){
        repoLocalSalerRoutes.clearTable()
    }

}

/*
 * Fetches equipment attributes remotely using only a token and URL, with no user GUID. It returns
 * the remote source's NetworkResponse of EquipmentAttributesResponse items, with String as its
 * second type parameter, without mapping or handling errors here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EquipmentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.EquipmentAttributesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EquipmentAttributesRemoteRepository

class EquipmentAttributesRemoteRepositoryImpl(private val dataRemoteSource: EquipmentAttributesRemoteSource):
    EquipmentAttributesRemoteRepository {
    override suspend fun getEquipmentAttributes(
        token: String,
        url: String
    ): NetworkResponse<List<EquipmentAttributesResponse>, String> {
        return dataRemoteSource.getEquipmentAttributes(token, url)
    }
}

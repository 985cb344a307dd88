/*
 * Local storage for warehouse remains; insert takes the network response DTOs directly and reports
 * a Boolean outcome.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WarehouseRemainsResponse

interface WarehouseRemainsLocalRepository {
    fun insertResponseList(list: List<WarehouseRemainsResponse>): Boolean
    fun clearTable()
}

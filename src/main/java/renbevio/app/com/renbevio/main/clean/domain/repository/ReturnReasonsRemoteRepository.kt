/*
 * Contract for downloading one user's return reasons from a caller-supplied url. The call suspends
 * and yields a NetworkResponse over ReturnReasonsResponse items, with String as its second type.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ReturnReasonsRemoteRepository {

     suspend fun getReturnReasons(token: String,
                                          userGuid: String,
                                          url: String):
                                            NetworkResponse<List<ReturnReasonsResponse>, String>
}

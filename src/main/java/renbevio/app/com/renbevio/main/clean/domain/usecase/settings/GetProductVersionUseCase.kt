/*
 * Reads the product version setting from the settings repository as a flow, turns its stored
 * number into one of three roles, and offers boolean flows that check for each role; every check
 * maps over getProductVersion, so all share its fallback.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.settings

import android.util.Log
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class GetProductVersionUseCase(
    private val repo: SettingsRepository
) {
    enum class ProductVersion(val code: Int) {
        MERCHANDISER(0),
        SALES_REPRESENTATIVE(1),
        SALESROOM_EMPLOYEE(2);

        companion object {
            /**
             * Throws NoSuchElementException for a code with no match, e.g. 3; the catch in
             * getProductVersion turns that into the default.
             */
            fun from(code: Int) = values().first { it.code == code }
        }
    }

    private val productVersionKey = "product_version"
    private val defaultProductVersion = ProductVersion.MERCHANDISER

    fun getProductVersion(): Flow<ProductVersion> =
        repo.getByValue(productVersionKey)
            .map { it.value.toInt() }
            .map { ProductVersion.from(it) }
            .catch {
                // Unreadable or unknown setting falls back to the default version
                Log.e("GetProductVersionUseCase", it.toString())
                // After this emission the flow completes, so later changes to the setting are no
                // longer observed.
                emit(defaultProductVersion)
            }

    fun isMerchandiser() =
        getProductVersion().map { it == ProductVersion.MERCHANDISER }

    fun isSalesRepresentative() =
        getProductVersion().map { it == ProductVersion.SALES_REPRESENTATIVE }

    fun isSalesroomEmployee() =
        getProductVersion().map { it == ProductVersion.SALESROOM_EMPLOYEE }
}

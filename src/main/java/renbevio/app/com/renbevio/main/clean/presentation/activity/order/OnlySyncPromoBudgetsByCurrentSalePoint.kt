/*
 * Starts a promo budget sync for the current sale point. The id comes from the context lookup
 * first, then from the temporary order's VisitID. If both are empty, failure is reported and no
 * sync runs.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.dataLayer.Db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnlySyncPromoBudgetsByCurrentSalePoint(
    private val isTempVisit: Boolean,
    private val model: OrderDocActivityViewModel
) {
    @Suppress("DEPRECATION")
    suspend fun invoke() {
        var currentPOSId = getCurrentPointOfSaleIdOrEmpty(isTempVisit)

        // Fall back to the visit of the temporary order when no point of sale is known
        if (currentPOSId.isEmpty()) {
            currentPOSId = Db.getInstance().getDataStringValue(
                "SELECT VisitID FROM TempOrderHeaders",
                ""
            )

            if (currentPOSId.isEmpty()) {
                // The failure handler writes a LiveData value directly, which must happen on the
                // main thread.
                withContext(Dispatchers.Main) {
                    OnlySyncPromoBudgetsSuccessFalse(
                        model = model
                    ).invoke()
                }
                return
            }
        }

        model.syncPromoBudgets(pointOfSaleIdExt = currentPOSId)
    }
}

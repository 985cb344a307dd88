/*
 * Returns the ext id of the temporary or current point of sale from the context singleton, or an
 * empty string when that point is null.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order

import renbevio.app.com.renbevio.main.services.RenbevioContext

@Deprecated("Don't use this because has problems with RenbevioContext.getInstance() static vars can be cleared by the system")
fun getCurrentPointOfSaleIdOrEmpty(isTempVisit: Boolean): String {
    return if (isTempVisit) RenbevioContext.getInstance().tempPointsOfSale?.extID ?: ""
    else RenbevioContext.getInstance().currentPointOfSale?.extID ?: ""
}

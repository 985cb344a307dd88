/*
 * Exposes every TwinPromoActionsDao operation by forwarding it to the injected dao through Kotlin
 * interface delegation.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinPromoActionsDao

class TwinPromoActionsDataSource(private val dao: TwinPromoActionsDao
) : TwinPromoActionsDao by dao {
}

/*
 * Exposes every TradePromoBenefitsDao operation by forwarding it to the injected dao through
 * Kotlin interface delegation.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.TradePromoBenefitsDao

class TradePromoBenefitsDataSource (private val dao: TradePromoBenefitsDao
) : TradePromoBenefitsDao by dao

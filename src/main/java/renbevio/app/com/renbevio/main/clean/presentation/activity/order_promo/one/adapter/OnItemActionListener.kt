/*
 * Defines the callbacks a promo product row fires. The adapter passes the row's product to each
 * one, and all but the plain row click also get its bound position. The two long-press variants
 * are separate from the short taps on the same arrow views.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.adapter

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes

interface OnItemActionListener {

    /**
     * Unlike the other callbacks, this one gets the action type instead of a position.
     */
    fun itemViewClick(needSetFromGrid: ProductAvailableInGridEntity, type: ActionTypes)
    fun ivMultiplyUp(needSetFromGrid: ProductAvailableInGridEntity, position: Int)
    fun ivMultiplyDown(needSetFromGrid: ProductAvailableInGridEntity, position: Int)
    fun ivInOrderLeft(needSetFromGrid: ProductAvailableInGridEntity, position: Int)
    fun ivFromOrderRight(needSetFromGrid: ProductAvailableInGridEntity, position: Int)

    /**
     * Fired on long press. The adapter consumes the press, so ivInOrderLeft is not also called.
     */
    fun ivInOrderLongLeft(needSetFromGrid: ProductAvailableInGridEntity, position: Int)
    fun ivFromOrderLongRight(needSetFromGrid: ProductAvailableInGridEntity, position: Int)

}

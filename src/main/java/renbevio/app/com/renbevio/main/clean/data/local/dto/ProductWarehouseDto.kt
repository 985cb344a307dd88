/*
 * Wraps a remains entity and a warehouse entity and adds mutable order and unit fields that are
 * set after construction; isWeightProduct classifies the product from UnitFactor.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity

class ProductWarehouseDto(
        val remains: RemainsEntity,
        val warehouse: WarehousesEntity){
    var  OrdersI = 0.0
    var  OrdersII = 0.0

    var  UnitFactor = 0
    var  Multiplicity: Int ? = 0

    fun isWeightProduct() : Boolean {
        // With UnitFactor at its default of 0 this returns false; only a value of exactly 1 gives
        // true.
        return UnitFactor == 1
    }
}

/*
 * Holds one chooser row: warehouse id, display name and selected flag.
 */
package renbevio.app.com.renbevio.main.dialogs.warehousechoicer

data class WarehouseItem(val id: String, val name: String, val isSelected:Boolean = false) {
}

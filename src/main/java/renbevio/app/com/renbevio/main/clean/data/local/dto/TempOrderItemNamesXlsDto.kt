package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Используется для временного хранения наименований позиций заказа, импортируемых из файла Excel.
 * @param productId - идентификатор товара в позиции заказа
 * @param fullName - полное наименование товара
 */
data class TempOrderItemNamesXlsDto(
    var productId: String,
    var fullName: String
)

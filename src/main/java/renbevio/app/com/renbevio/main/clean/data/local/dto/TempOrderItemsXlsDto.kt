package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Используется для временного хранения данных о позициях заказа, импортируемых из файла Excel.
 * @param ProductExtID - идентификатор товара в позиции заказа
 * @param form - форма товара
 * @param price - Цена товара
 * @param quantity - Количество товара в позиции заказа
 * @param ean - штрих-код товара
 * @param productName - наименование товара (опционально)
 * @param fullName - полное наименование товара (опционально)
 */
data class TempOrderItemsXlsDto(
    var ProductExtID: String,
    var form: String,
    var price: Double,
    var quantity: Double,
    var ean: String?,
    var productName: String?,
    var fullName: String?
)

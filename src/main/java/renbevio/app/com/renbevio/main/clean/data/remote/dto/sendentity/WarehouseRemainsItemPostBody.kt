package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

//данные по remainsitem для отправки на сервер
data class WarehouseRemainsItemPostBody (
    val id: String,
    val productId: String,
    val quantity: Double
)

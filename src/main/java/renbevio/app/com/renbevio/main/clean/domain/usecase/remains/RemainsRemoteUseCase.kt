/*
 * Fetches stock remains from a remote repository, either all of them or filtered by stock id or by
 * product ids, and writes them to the local repository. Each fetch method only forwards its
 * arguments, and saving is a separate call that matches the fetch. Full saves can clear the whole
 * table first. Stock saves clear that stock's rows and retry when the database is locked.
 * Product-id saves only insert.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import android.database.sqlite.SQLiteDatabaseLockedException
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.RemainsRepository
import kotlinx.coroutines.delay
import ua.at.tsvetkov.util.logger.Log

class RemainsRemoteUseCase(
    private val repoRemoteRemains: RemainsRemoteRepository,
    private val repoLocalRemains: RemainsRepository
) {

    suspend fun getAllRemainsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String> {
        return repoRemoteRemains.getRemainsAll(
            token,
            userGuid,
            url
        )
    }
    suspend fun getAllRemainsFromApiByStockId(
        token: String,
        userGuid: String,
        stockId: String,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String> {
        return repoRemoteRemains.getRemainsByStockId(
            token,
            userGuid,
            stockId,
            url
        )
    }
    suspend fun getAllRemainsFromApiByProductIds(
        token: String,
        userGuid: String,
        productIds: List<String>,
        url: String
    ): NetworkResponse<List<RemainsResponse>, String> {
        return repoRemoteRemains.getRemainsByProductIds(
            token,
            userGuid,
            productIds,
            url
        )
    }

    /**
     * When clearTables is true the table is emptied even if the list is empty, so an empty result
     * wipes all stored remains.
     */
    suspend fun saveRemains(remainsList: List<RemainsResponse>, clearTables: Boolean): Boolean {
        if (clearTables) clearDataBeforeSave()
        if (remainsList.isEmpty()) return true
        repoLocalRemains.insertResponseList(remainsList)
            Log.d("save data ok")
        return true
    }
    suspend fun saveRemainsByStockId(stockId: String, remainsList: List<RemainsResponse>): Boolean {
        // Попытка выполнения операции с обработкой блокировки
        return saveRemainsSafeDatabaseOperation(stockId, remainsList)

    }
    /**
     * Each try clears the stock's rows and then reinserts the list. A locked database waits before
     * the next try and doubles the wait each time. With 3 attempts it waits 100, 200 and 400 ms,
     * 700 ms in all, and then returns false. Any other exception counts as an attempt and retries
     * at once, with no wait.
     */
    private suspend fun saveRemainsSafeDatabaseOperation(
        stockId: String,
        remainsList: List<RemainsResponse>,
        retryAttempts: Int = 3
    ): Boolean {
        var attempt = 0
        var delayMillis = 100L // Начальная задержка 100 миллисекунд

        while (attempt < retryAttempts) {
            try {
                // Очистка данных перед сохранением
                clearDataBeforeSaveByStockId(stockId)
                // This check comes after the clear, so an empty list still removes the stock's
                // rows.
                if (remainsList.isEmpty()) return true
                // Сохранение данных
                repoLocalRemains.insertResponseList(remainsList)
                Log.d("save data ok")
                return true // Успешно выполнено
            } catch (e: SQLiteDatabaseLockedException) {
                // Логируем исключение, ожидаем перед повторной попыткой
                android.util.Log.d("DatabaseOperation", "Database is locked, retrying... Attempt $attempt")
                attempt++
                delay(delayMillis)
                delayMillis *= 2  // Экспоненциальный рост задержки
            } catch (e: Exception) {
                // Обработка других исключений
                e.stackTrace
                attempt++
            }
        }
        return attempt == 0 // Все попытки исчерпаны — false (true только при retryAttempts 0)

    }

    /**
     * Nothing is cleared first, so how existing rows for these products are handled depends on the
     * local repository's insert.
     */
    suspend fun saveRemainsByProductIds(remainsList: List<RemainsResponse>): Boolean {
        if (remainsList.isEmpty()) return true
        repoLocalRemains.insertResponseList(remainsList)
        Log.d("save data ok")
        return true
    }

    /**
     * Only saveRemains uses this, when clearTables is true. The stock-scoped variant below is the
     * one the retry loop calls.
     */
    private suspend fun clearDataBeforeSave() = repoLocalRemains.clearTable()
    private suspend fun clearDataBeforeSaveByStockId(stockId: String) = repoLocalRemains.clearInfoByStock(stockId)
}

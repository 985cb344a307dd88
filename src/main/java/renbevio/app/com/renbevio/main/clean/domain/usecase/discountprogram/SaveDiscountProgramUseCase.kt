/*
 * Fetches discount programs from a remote repository and stores them in seven local tables: one
 * row per program, plus child rows for clients, sale points, links, order amounts, payment delays
 * and sale channels, each tagged with its program's id. getDiscountProgramsFromApi only delegates
 * to the remote repository, and its list is what saveDiscountPrograms expects.
 * saveDiscountPrograms can wipe all seven tables first, then flattens the API list into seven
 * lists and writes each with a single insertList call, the program table first.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramClients
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramClientsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramLinksRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramOrderAmountsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramPaymentDelayRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountProgramTtRepository
import ua.at.tsvetkov.util.logger.Log

/**
 * Each of the seven local repositories owns one table, and both the save and the clear steps call
 * every one of them.
 */
class SaveDiscountProgramUseCase(
    val repoRemoteDiscountPrograms: DiscountProgramRemoteRepository,
    val repoDiscountProgram: DiscountProgramRepository,
    val repoDiscountProgramClients: DiscountProgramClientsRepository,
    val repoDiscountProgramTT: DiscountProgramTtRepository,
    val repoDiscountProgramLinks: DiscountProgramLinksRepository,
    val repoDiscountProgramOrderAmounts: DiscountProgramOrderAmountsRepository,
    val repoDiscountProgramPaymentDelay: DiscountProgramPaymentDelayRepository,
    val repoDiscountProgramChannelSales: DiscountProgramChannelSalesRepository
) {
    ///------Get From Api----------------
    suspend fun getDiscountProgramsFromApi(
        token:String, twinIdsList:List<String>, url:String
    ): NetworkResponse<List<DiscountProgramResponse>, String> {
        // Token, ids and url pass through unchanged, and the result holds either the program list
        // or a String error.
        return repoRemoteDiscountPrograms.getDiscountProgram(token, twinIdsList, url)
    }

    /**
     * Returns true on every path that finishes, and nothing a repository throws is caught here.
     */
    suspend fun saveDiscountPrograms(
        discountProgramsList: List<DiscountProgramResponse>, clearTables: Boolean
    ): Boolean {
        // Clearing runs before the empty check, so an empty list with clearTables set to true
        // empties all tables and still returns true.
        if (clearTables) {
            clearDataBeforeSave()
        }
        if (discountProgramsList.isEmpty()) {
            return true
        }

        // Rows are gathered per table across all programs, so each table later gets one bulk
        // insert instead of one insert per program.
        val discountProgramTableList: ArrayList<DiscountProgramTable> = arrayListOf()
        val discountProgramClientsList: ArrayList<DiscountProgramClients> = arrayListOf()
        val discountProgramTTList: ArrayList<DiscountProgramTT> = arrayListOf()
        val discountProgramLinksList: ArrayList<DiscountProgramLinksTable> = arrayListOf()
        val discountProgramOrderAmountsList: ArrayList<DiscountProgramOrderAmountTable> = arrayListOf()
        val discountProgramPaymentDelayList: ArrayList<DiscountProgramPaymentDelayTable> = arrayListOf()
        val discountProgramChannelSalesList: ArrayList<DiscountProgramChannelSalesEntity> = arrayListOf()

        // For example, a program with id "A" and clientIds ["c1", "", "c2"] adds one program row
        // and two client rows, both with discountProgramId "A". The empty string is skipped.
        discountProgramsList.forEach{dprApi ->
            discountProgramTableList.add(
                dprApi.toItemEntity()
            )

            // A null child collection is skipped by the safe call, just like an empty one.
            dprApi.clientIds?.forEach{ guidClient ->
                if (guidClient.isNotEmpty())
                    // The if has no braces, so it guards only this add call.
                    discountProgramClientsList.add(
                        DiscountProgramClients(
                        discountProgramId =  dprApi.id,
                        clientExtId = guidClient
                        )
                    )
            }

            // Sale point limits with no salePointExtId are dropped, and the rest are mapped with
            // the parent program id.
            dprApi.salePointLimits?.forEach{ ttApi ->
                if (ttApi.salePointExtId != null) {
                    discountProgramTTList.add(ttApi.toItemEntity(dprApi.id))
                }
            }

            // Links with a null id are dropped.
            dprApi.linkDiscounts?.forEach{linkApi ->
                if (linkApi.id != null) {
                    discountProgramLinksList.add(linkApi.toItemEntity(dprApi.id))
                }
            }

            // Order-amount discounts with a null id are dropped.
            dprApi.discountsForOrder?.forEach{orderAmountsApi ->
                if (orderAmountsApi.id != null) {
                    discountProgramOrderAmountsList.add(orderAmountsApi.toItemEntity(dprApi.id))
                }
            }

            // Payment-delay discounts with a null id are dropped.
            dprApi.discountsForDelay?.forEach{delayApi ->
                if (delayApi.id != null) {
                    discountProgramPaymentDelayList.add(delayApi.toItemEntity(dprApi.id))
                }
            }

            // Blank-free check: only empty channel sale ids are skipped, so a program with
            // channelSaleIds ["x", ""] gives one row.
            dprApi.channelSaleIds?.forEach{id ->
                if (id.isNotEmpty())
                    discountProgramChannelSalesList.add(
                        DiscountProgramChannelSalesEntity(
                        discountProgramId =  dprApi.id,
                        channelSaleId = id
                        )
                    )
            }

        }

        //----- save in database
        repoDiscountProgram.insertList(discountProgramTableList)
        // Child rows are written only after the program rows, in the same table order used by
        // clearDataBeforeSave.
        repoDiscountProgramClients.insertList(discountProgramClientsList)
        repoDiscountProgramTT.insertList(discountProgramTTList)
        repoDiscountProgramLinks.insertList(discountProgramLinksList)
        repoDiscountProgramOrderAmounts.insertList(discountProgramOrderAmountsList)
        repoDiscountProgramPaymentDelay.insertList(discountProgramPaymentDelayList)
        repoDiscountProgramChannelSales.insertList(discountProgramChannelSalesList)

        // Reached only when all seven inserts have returned.
        Log.d("Save DiscountPrograms ok")
        return true
    }

    /**
     * Empties the same seven tables that the save writes to. The program table uses
     * clearDiscountProgram and the others use clearTable.
     */
    private suspend fun clearDataBeforeSave(){
        repoDiscountProgram.clearDiscountProgram()
        repoDiscountProgramClients.clearTable()
        repoDiscountProgramTT.clearTable()
        repoDiscountProgramLinks.clearTable()
        repoDiscountProgramOrderAmounts.clearTable()
        repoDiscountProgramPaymentDelay.clearTable()
        repoDiscountProgramChannelSales.clearTable()
    }

}

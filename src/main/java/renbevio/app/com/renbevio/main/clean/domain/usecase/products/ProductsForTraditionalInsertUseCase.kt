/*
 * Downloads the product catalogue and flattens its manufacturer → brand → sub-brand → product tree
 * into four local tables. getAllProductsFromApi only forwards the call to the remote repository.
 * The caller then hands the body to saveProducts, which can first empty all four tables, maps the
 * whole tree in one walk, and inserts each table's rows as one list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.products

import renbevio.app.com.renbevio.main.clean.data.local.entity.BrandsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubBrandsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsForResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.BrandsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubBrandsRepository
import ua.at.tsvetkov.util.logger.Log

class ProductsForTraditionalInsertUseCase(
    private val repoRemoteProducts: ProductsRemoteRepository,
    private val repoLocalProducts: ProductsRepository,
    private val repoLocalManufacturers: ManufacturersRepository,
    private val repoLocalBrands: BrandsRepository,
    private val repoLocalSubBrands: SubBrandsRepository
) {

    suspend fun getAllProductsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ProductsResponse>, String> {
        return repoRemoteProducts.getProducts(token, userGuid, url)
    }

    suspend fun saveProducts(
        productsList: List<ProductsResponse>,
        clearTables: Boolean
    ): Boolean {

        // Clearing runs before the empty-list check, so saving an empty list with clearTables set
        // leaves all four tables empty.
        if (clearTables)
            clearDataBeforeSave()

        // Every path that returns gives true. An exception thrown by an insert propagates instead
        // of producing false.
        return if (productsList.isEmpty())
            true
        else {
            saveAllData(productsList)
            Log.d("save all products data ok")
            true
        }
    }

    /**
     * An index-based loop, so no Iterator is created. Because the function is inline, the lambda
     * body is copied into each call site.
     */
    private inline fun <T> List<T>.fastForEach(action: (T) -> Unit) {
        val size = this.size
        for (i in 0 until size) {
            action(this[i])
        }
    }

    /**
     * Entities are collected in memory and written in four list inserts at the end, so nothing
     * reaches the database until the whole tree has been mapped.
     */
    private fun saveAllData(manufacturesList: List<ProductsResponse>) {
        Log.d("start insert")
        val manufacturersList: ArrayList<ManufacturersEntity> = ArrayList()
        val brandsList: ArrayList<BrandsEntity> = ArrayList()
        val subBrandsList: ArrayList<SubBrandsEntity> = ArrayList()
        val productsList: ArrayList<ProductsEntity> = ArrayList()

        manufacturesList.fastForEach {
            val manufacturerId = it.manufacturerId
            // A manufacturer without an ID is not stored, but its brands are still walked and
            // receive a null manufacturer ID. Brands and sub-brands below it follow the same rule.
            if (manufacturerId != null) {
                manufacturersList.add(ManufacturersEntity(manufacturerId, it.manufacturerName))
            }
            it.brands.fastForEach { itBrand ->
                val brandId = itBrand.brandId
                if (brandId != null) {
                    brandsList.add(
                        BrandsEntity(
                            brandId, itBrand.brandName, manufacturerId
                        )
                    )
                }
                itBrand.subBrands.fastForEach { itSubBrand ->
                    val subBrandId = itSubBrand.subBrandId
                    if (subBrandId != null) {
                        subBrandsList.add(
                            SubBrandsEntity(
                                subBrandId, itSubBrand.subBrandName, brandId
                            )
                        )
                    }
                    // Products are added even when an ID above them is null. Each product carries
                    // the IDs of all three levels above it, e.g. a product under sub-brand S,
                    // brand B and manufacturer M gets S, B and M.
                    itSubBrand.products.fastForEach { itProduct ->
                        productsList.add(
                            mapToProductEntity(
                                manufacturerId,
                                brandId,
                                subBrandId,
                                itProduct
                            )
                        )
                    }
                }
            }
        }

        // Products are inserted first, then manufacturers, brands and sub-brands, the same order
        // in which the tables are cleared.
        repoLocalProducts.insertProductsListEntity(productsList)
        repoLocalManufacturers.insertResponseList(manufacturersList)
        repoLocalBrands.insertResponseList(brandsList)
        repoLocalSubBrands.insertResponseList(subBrandsList)
    }

    /**
     * The literal 0.0 and 0 positions and the empty string are set here rather than taken from the
     * response. The product name is also stored uppercased, and unitFactor is cut to Int (2.7
     * becomes 2, null stays null). Missing sell-by-pack and promo-gift flags become false.
     */
    private fun mapToProductEntity(manufacturerId: String?, brandId: String?, subBrandId: String?, item: ProductsForResponse): ProductsEntity {
        return ProductsEntity(
            item.productId,
            item.extId,
            item.productName,
            subBrandId,
            item.qntPerPack,
            item.qntPerCase,
            item.qntPerPall,
            0.0,
            0,
            0,
            0.0,
            item.itemExt,
            item.license,
            item.ean,
            item.photoName,
            0.0,
            item.unitFactor?.toInt(),
            "",
            item.productName.uppercase(),
            item.isNew,
            item.unitId,
            item.quantity,
            item.groupId,
            item.categoryId,
            item.sortId,
            manufacturerId,
            brandId,
            multiplicity = item.multiplicity,
            subCategoryId = item.subCategoryId,
            subCategoryLineId = item.subCategoryLineId,
            isEnableSellByPack = item.enableSellByPack ?: false,
            isPromoGift = item.isPromoGift ?: false,
            fullName = item.fullName,
            typeId = item.typeId,
            minOrder = item.minOrder,
            basePrice = item.basePrice,
            additionalUnitId = item.additionalUnitId
        )
    }

    /**
     * Empties the four tables one after another, starting with products.
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalProducts.clearTable()
        repoLocalManufacturers.clearTable()
        repoLocalBrands.clearTable()
        repoLocalSubBrands.clearTable()
    }
}

/*
 * Backs the order basket screen of a sales order. It keeps the document parameters taken from the
 * launch extras, turns calculated product rows into sectioned basket lists and promo total rows,
 * and writes the basket back to local storage. Callers pass the extras to parseParameters first,
 * then call load, which publishes both form lists and the discount rows through LiveData while it
 * toggles the loading flag. Saving goes through save, which checks the basket on the calling
 * thread and then writes items, discounts and the visit version on the IO dispatcher before it
 * reports through saveStatus. The vanselling methods build invoice and receipt files from the
 * current sale document, print them or look for paired Bluetooth printers, and report back through
 * LiveData or callbacks.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity
import renbevio.app.com.renbevio.main.businessLayer.DocSale
import renbevio.app.com.renbevio.main.businessLayer.QSaleDocsKt
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PriceItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.PromoOrderBasketDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentInvoiceDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentReceiptDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.XLSClientDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.TempOrderItem
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoActionEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountSaveEntity
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.tradePromoActions.TradePromoActionUseCase
import renbevio.app.com.renbevio.main.clean.extensions.collections.getContext
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_.FormTypeEnum
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.DiscountCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.DiscountValue
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.entity.ProductCalculateEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_.DisType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.entity.PromoView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.adapter.BasketElement
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.ProductView
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.fragments.order.form.entity.PromoActionView
import renbevio.app.com.renbevio.main.clean.presentation.activity.promo.PromoBenefitType
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.MyDocumentsViewModel
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.Convert
import renbevio.app.com.renbevio.main.utils.VansellingPDFUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.koin.java.KoinJavaComponent

/**
 * View model of the basket. The DAOs and promo use cases come in through the constructor, while
 * the twins DAO, the current sale document and the settings are fetched from global accessors each
 * time a method runs.
 */
class OrderBasketVM(
    val app: Application,
    val tempOrderItemsDAO: TempOrderItemsDao,
    val tempOrderPromoDao: TempOrderPromoDao,
    val priceItemsDao: PriceItemsDao,
    val discountUseCase: PromoDiscountUseCase,
    val promoUseCase: TradePromoActionUseCase,
    val visitsDao: VisitsDao,
    val salesRouteDao: SalerRoutesDao,
) : AndroidViewModel(app) {

    /**
     * Resolved from Koin only on the first read of value, which happens inside createOrderDocXls
     * on the IO dispatcher.
     */
    private val twinsDaoLazy: Lazy<TwinsDao> = KoinJavaComponent.inject(TwinsDao::class.java)

    /**
     * Set only by parseParameters. Reading it before a bundle with "DocID" has arrived throws
     * UninitializedPropertyAccessException, and the same holds for the other lateinit fields here.
     */
    lateinit var docId: String
        private set
    var twinId: String? = null
    lateinit var visitId: String
    var priceId: String? = null
    lateinit var currentForm: String
    private var onlyForm: Int = 0
    var orderRespite: Int = 0
    var deliveryDate: String? = null
    lateinit var docTTExtId: String
        private set

    /**
     * Copies the launch extras into fields. A missing string key leaves its field unchanged, so a
     * lateinit field stays uninitialised, and a null bundle changes nothing. The two integer keys
     * fall back to 0 when absent, as Bundle.getInt does.
     */
    fun parseParameters(extras: Bundle?) {
        extras?.let {
            extras.getString("twin_id")?.let {
                twinId = it
            }
            extras.getString("DocID")?.let {
                docId = it
            }
            extras.getString("PriceID")?.let {
                priceId = it
            }
            extras.getString("DateDelivery")?.let {
                // A fixed time is appended to the passed date, so a value d is stored as "d
                // 00:00:10".
                deliveryDate = "$it 00:00:10"
            }
            orderRespite = extras.getInt("order_respite")
            onlyForm = extras.getInt("only_form")
            extras.getString("current_form")?.let {
                currentForm = it
            }
            extras.getString("warehouse_id")?.let {
                warehouseId = it
            }
            extras.getString("ttExtId")?.let {
                docTTExtId = it
            }
            extras.getString("visit_id")?.let {
                visitId = it
            }
        }
    }


    /**
     * Starts true. It is set back to false when a save or a document generation ends, and also on
     * the empty-basket path.
     */
    val saving: ObservableField<Boolean> = ObservableField(true)

    // pair<success, message>
    val saveStatus = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Private mutable holder behind a read-only LiveData view. It is posted from the IO dispatcher
     * with postValue, and null is posted when no sale document is open.
     */
    private val _generatedVansellingInvoice: MutableLiveData<File?> =
        MutableLiveData<File?>()
    val generatedVansellingInvoice: LiveData<File?> =
        _generatedVansellingInvoice

    private val _generatedVansellingReceipt: MutableLiveData<VansellingReceiptData?> =
        MutableLiveData<VansellingReceiptData?>()
    val generatedVansellingReceipt: LiveData<VansellingReceiptData?> =
        _generatedVansellingReceipt

    private val _onCreateXlsResult: MutableLiveData<File?> =
        MutableLiveData<File?>()
    val onCreateXlsResult: LiveData<File?> = _onCreateXlsResult

    val _vansellingThermoPrintAction: MutableLiveData<VansellingThermoPrintResult?> =
        MutableLiveData<VansellingThermoPrintResult?>()
    val vansellingThermoPrintAction: LiveData<VansellingThermoPrintResult?> =
        _vansellingThermoPrintAction

    /**
     * Calculated rows for each form. saveTempOrderItems and saveDiscounts match them to
     * allProducts by rowId and read their counts, sums and discounts.
     */
    val productsListFormI: ArrayList<ProductCalculateEntity> = arrayListOf()
    val productsListFormII: ArrayList<ProductCalculateEntity> = arrayListOf()

    var warehouseId: String = ""

    /**
     * The stored basket rows. save checks them for content, and saveTempOrderItems writes them
     * back through tempOrderItemsDAO.
     */
    val allProducts = arrayListOf<TempOrderItem>()

    /**
     * Promo rows that load hands to discountViews as the same list object, not a copy, so later
     * changes to this list reach whoever holds that value.
     */
    val discounts = arrayListOf<PromoView>()
    //trueDiscount normalize promo for easily calculate
    val onlyTrueDiscounts = hashMapOf<String, PromoView>()

    var loading: ObservableField<Boolean> = ObservableField(true)

    /**
     * Basket sections for each form as they appear on screen. createOrderDocXls also reads them to
     * build the spreadsheet.
     */
    val productsFormI = MutableLiveData<List<BasketElement>>(listOf())
    val productsFormII = MutableLiveData<List<BasketElement>>(listOf())

    val discountViews = MutableLiveData<List<PromoView>>(listOf())

    fun load() {

        // Runs on Main so that loading and the LiveData values can be set directly. Only the list
        // building moves to IO.
        viewModelScope.launch(Dispatchers.Main) {
            loading.set(true)

            // The Ref holders let the IO block hand its two lists back to this scope. They start
            // empty, so if the block fills nothing, empty lists are published.
            val sectionsI = Ref.ObjectRef<List<BasketElement>>()
            sectionsI.element = listOf()
            val sectionsII = Ref.ObjectRef<List<BasketElement>>()
            sectionsII.element = listOf()

            // filled on the IO dispatcher
            withContext(Dispatchers.IO) {
                loadBasketLists(
                    productsBasketListFormI = sectionsI,
                    productsBasketListFormII = sectionsII
                )
            }

            // The lists are published only after the IO block returns, so observers never see a
            // half-built list.
            productsFormI.value = sectionsI.element
            productsFormII.value = sectionsII.element


            discountViews.value = discounts
            loading.set(false)

        }
    }

    /**
     * Groups rows into sections keyed by promo action name, and each section starts with a
     * PromoActionView header followed by its ProductView rows. The no-promo section is created
     * first when the input is non-empty. mutableMapOf keeps insertion order, so sections appear in
     * the order in which their first product was met.
     */
    fun productListToBasketList(products: List<ProductCalculateEntity>): List<BasketElement> {

        val mapValues = mutableMapOf<String, MutableList<BasketElement>>()
        val mListValues = mutableListOf<BasketElement>()

        val productsWithoutBasket =
            app.getString(R.string.products_without_promo)

        if (products.isNotEmpty()) {
            mapValues[productsWithoutBasket] =
                mutableListOf(PromoActionView(productsWithoutBasket, ""))
        }

        var currentPromoActionName = productsWithoutBasket
        val promoActions = products.filter { product -> product.tradePromoReason == OrderReasonTypes.ORDER }.associate { it.productId to it.discountHand }

        products.forEach { order: ProductCalculateEntity ->


            if (order.tradePromoReason == OrderReasonTypes.BENEFIT) {
                val promoActions =
                    order.promoEntities.filter { it.value.type == DisType.ACTION }

                currentPromoActionName = productsWithoutBasket
                promoActions.forEach { promoActionDiscountValue ->
                    (promoActionDiscountValue.value.link as TradePromoActionEntity).apply {

                        val promoActionName = this.name

                        if (!mapValues.containsKey(promoActionName))
                            mapValues[promoActionName] = mutableListOf(
                                PromoActionView(
                                    promoActionName,
                                    this.id
                                )
                            )
                        currentPromoActionName = promoActionName
                    }
                }
            } else currentPromoActionName = productsWithoutBasket

            // Values are rounded for display: the count to 3 places, the discount to 2, and the
            // price and sum first to 6 places and then to 2. The two steps can differ from
            // rounding straight to 2 places. For example, 2.0049996 becomes 2.005000 and then
            // 2.01, whereas direct rounding gives 2.00.
            val productOption =
                ProductView(
                    order.ean,
                    order.name,
                    BigDecimal(order.count).setScale(3, RoundingMode.HALF_UP).toDouble(),
                    order.discount.setScale(2, RoundingMode.HALF_UP).toDouble(),
                    order.discountPrice.setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble(),
                    order.sum.setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble(),
                    order.productId
                )


            // The !! cannot fail. The key is either the no-promo section, which exists because the
            // list is non-empty inside this loop, or an action section added just above.
            mapValues[currentPromoActionName]!!.add(productOption)
        }

        // Flattening the ordered map yields a header, its products, the next header, and so on.
        mapValues.forEach {
            mListValues.addAll(it.value)
        }

        return mListValues
    }

    /**
     * Builds the same sections, but a row's action comes from the promosList entry whose
     * tempOrderItemUUId matches the row and whose form equals formType.label. A row with no such
     * entry, or with a reason other than BENEFIT, goes to the no-promo section.
     */
    fun productListToBasketListByConstructor(formType: FormTypeEnum, products: List<ProductCalculateEntity>, promosList: List<PromoOrderBasketDto>): List<BasketElement> {

        val mapValues = mutableMapOf<String, MutableList<BasketElement>>()
        val mListValues = mutableListOf<BasketElement>()

        val productsWithoutBasket =
            app.getString(R.string.products_without_promo)

        if (products.isNotEmpty()) {
            mapValues[productsWithoutBasket] =
                mutableListOf(PromoActionView(productsWithoutBasket, ""))
        }

        var currentPromoActionName = productsWithoutBasket

        products.forEach { order: ProductCalculateEntity ->

            val promo = promosList.firstOrNull {
                it.tempOrderItemUUId == order.tempOrderItemUUID && it.form == formType.label
            }
            if (promo != null && order.tradePromoReason == OrderReasonTypes.BENEFIT) {

                val promoActionName = promo.promoActionName

                // A section is created once per action name. Later rows with the same name join it
                // even when they are not adjacent in the input.
                if (!mapValues.containsKey(promoActionName))
                    mapValues[promoActionName] = mutableListOf(
                        PromoActionView(
                            promoActionName,
                            promo.promoActionId
                        )
                    )
                currentPromoActionName = promoActionName

            } else currentPromoActionName = productsWithoutBasket

                val productOption =
                    ProductView(
                        order.ean,
                        order.name,
                        BigDecimal(order.count).setScale(3, RoundingMode.HALF_UP).toDouble(),
                        order.discount.setScale(2, RoundingMode.HALF_UP).toDouble(),
                        order.discountPrice.setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble(),
                        order.sum.setScale(6, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP).toDouble(),
                        order.productId
                    )


            mapValues[currentPromoActionName]!!.add(productOption)
        }

        mapValues.forEach {
            mListValues.addAll(it.value)
        }

        return mListValues
    }

    /**
     * Save order doc as ready to send
     */
    fun saveReadyToSendDoc() {
        // Clears the blocked mark of the current sale document in the database first. Any
        // exception is only printed, so the save still goes ahead.
        try {
            Db.getInstance().execSQL(
                OrderHeaderDao.getSQLClearBlockedById(
                    OrderDocActivity.getDocSale().docId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The draft flag is set on the shared document header before save runs, because save
        // itself does not touch that flag.
        OrderDocActivity.getDocSale()?.mDocHeader?.isDraftDoc = false
        save(true)
    }

    /**
     * Runs inside the IO coroutine of save, and only for ready-to-send saves. It logs the visit id
     * and then asks visitsDao to raise the visit version and flag the visit as not sent. It relies
     * on visitId having been set by parseParameters.
     */
    private fun upVisitVersion() {
        Db.getInstance().saveLog(
            "OrderBasketVM",
            "upVisitVersion",
            "visitId: ${visitId}"
        )
        visitsDao.upVisitVersion(visitId)
        visitsDao.setVisitNotSend(visitId)
    }

    /**
     * Save draft order doc
     */
    fun saveDraftDoc() {
        // Same path as the ready-to-send save, but it marks the header as a draft and skips the
        // visit update.
        OrderDocActivity.getDocSale()?.mDocHeader?.isDraftDoc = true
        save(false)
    }

    /**
     * Must be called on the main thread, because showEmptyBasket assigns saveStatus.value, which
     * LiveData allows only there. The basket check runs before any coroutine starts, so an empty
     * basket never reaches the database.
     */
    private fun save(isReadyToSend: Boolean) {

        saving.set(true)

        if (allProducts.isEmpty()) {
            showEmptyBasket()
            return
        }

        var hasOrders = false
        var hasReminders = false

        // A row counts when its two form quantities add up to more than zero, or when its remnants
        // are non-null, even if they are zero. The loop stops once both kinds have been seen. For
        // example, ordersI 0 with ordersII 2 sets hasOrders.
        for (order in allProducts) {
            if ((order.ordersI + order.ordersII) > 0) {
                hasOrders = true
            }

            if (order.remnants != null) {
                hasReminders = true
            }

            if (hasOrders && hasReminders)
                break;
        }

        // The save is rejected only when no row has a quantity and no row has remnants.
        if (!hasOrders && !hasReminders) {
            showEmptyBasket()
            return
        }

        viewModelScope.launch(Dispatchers.IO) {

            Db.getInstance().saveLog(
                "OrderBasketVM",
                "saveDoc",
                "docId: $docId   isReadyToSend: $isReadyToSend"
            )

            // With the new promo logic enabled, nothing here writes items or discounts. Only the
            // log entry and, for a ready document, the visit update happen.
            if (!LocalSettings.isEnableNewPromoLogic()) {
                saveTempOrderItems()

                //save discounts

                val discountsForSaveFormI: MutableList<TradePromoDiscountSaveEntity> = mutableListOf()
                val discountsForSaveFormII: MutableList<TradePromoDiscountSaveEntity> = mutableListOf()

                // saveDiscounts fills both lists in place. Each list is then stored under the
                // document id with its form's label.
                saveDiscounts(discountsForSaveFormI, discountsForSaveFormII)

                discountUseCase.saveProducts(docId, FormTypeEnum.FORM_I.label, discountsForSaveFormI)
                discountUseCase.saveProducts(docId, FormTypeEnum.FORM_II.label, discountsForSaveFormII)

            }
            if(isReadyToSend) {
                upVisitVersion()
            }

            // Success is reported with an empty message. The switch to Main is needed so that
            // saveStatus.value can be assigned.
            withContext(Dispatchers.Main) {
                saving.set(false)
                saveStatus.value = true to ""
            }
        }
    }

    /**
     * Reports failure with the empty-order text and clears saving. Both early exits of save use
     * it.
     */
    fun showEmptyBasket() {
        val string =
            getContext().getString(R.string.empty_order)

        saveStatus.value = false to string

        saving.set(false)
        return
    }

//        Promo

    fun calculateDocSumBeforeApplyDiscounts(allProducts: List<TempOrderItem>): PromoView {

        // Totals each form before discounts, at scale 6. A BENEFIT row tied to a promo action for
        // that form is priced at its promo price; any other row uses its form price. For example,
        // priceI 10.0 with ordersI 3 adds 30 to form I, while a BENEFIT row with pricePromoI 0
        // adds nothing.
        var sumBeforeApplyDiscountsFormI = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);
        var sumBeforeApplyDiscountsFormII = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);

        allProducts.forEach {

            if (
                it.tradePromoReason == OrderReasonTypes.BENEFIT.id &&
                !TextUtils.isEmpty(it.promoActionIdI)
            ) {
                val countI = BigDecimal.valueOf(it.pricePromoI.toDouble())
                    .multiply(BigDecimal.valueOf(it.ordersI))

                sumBeforeApplyDiscountsFormI = sumBeforeApplyDiscountsFormI.add(countI)
            } else {
                val countI = BigDecimal.valueOf(it.priceI)
                    .multiply(BigDecimal.valueOf(it.ordersI))

                sumBeforeApplyDiscountsFormI = sumBeforeApplyDiscountsFormI.add(countI)
            }

            if (it.tradePromoReason == OrderReasonTypes.BENEFIT.id &&
                !TextUtils.isEmpty(it.promoActionIdII)
            ) {
                val countII = BigDecimal.valueOf(it.pricePromoII.toDouble())
                    .multiply(BigDecimal.valueOf(it.ordersII))

                sumBeforeApplyDiscountsFormII = sumBeforeApplyDiscountsFormII.add(countII)
            } else {
                val countII = BigDecimal.valueOf(it.priceII)
                    .multiply(BigDecimal.valueOf(it.ordersII))

                sumBeforeApplyDiscountsFormII = sumBeforeApplyDiscountsFormII.add(countII)
            }
        }

        // The result is a display row rather than a stored promo: its UUID is empty, and its cost
        // is the two form totals added together.
        return PromoView(
            activityUUID = "",
            activityId = -1,
            promoTypeId = 1,
            asIs = false,
            name = getContext().getString(R.string.order_basket_promo_total_name_sum_without_discount),
            sumDiscountFormI = sumBeforeApplyDiscountsFormI,
            sumDiscountFormII = sumBeforeApplyDiscountsFormII,
            cost = sumBeforeApplyDiscountsFormI.add(sumBeforeApplyDiscountsFormII)
        )
    }

    fun calculateDocSumBeforeApplyDiscountsByConstructor(allProducts: List<TempOrderItem>, allPrices: List<PriceItemsEntity>, allPromo: List<PromoOrderBasketDto>): PromoView {

        var sumBeforeApplyDiscountsFormI = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);
        var sumBeforeApplyDiscountsFormII = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);

        allProducts.forEach {

            if (it.tradePromoReason == OrderReasonTypes.BENEFIT.id) {

                val discount = allPromo.firstOrNull { item -> item.tempOrderItemUUId == it.uuid && item.form == FormTypeEnum.FORM_I.label }
                val price: Double = discount?.price ?: it.priceI

                val countI = BigDecimal.valueOf(price)
                    .multiply(BigDecimal.valueOf(it.ordersI))

                sumBeforeApplyDiscountsFormI = sumBeforeApplyDiscountsFormI.add(countI)

                val discount2 = allPromo.firstOrNull { item -> item.tempOrderItemUUId == it.uuid && item.form == FormTypeEnum.FORM_II.label }
                val price2: Double = discount2?.price ?: it.priceII

                val countII = BigDecimal.valueOf(price2)
                    .multiply(BigDecimal.valueOf(it.ordersII))

                sumBeforeApplyDiscountsFormII = sumBeforeApplyDiscountsFormII.add(countII)

            } else {

                val price = allPrices.firstOrNull { priceItem -> priceItem.productId == it.productExtID}?.price ?: 0.0

                val countI = BigDecimal.valueOf(price)
                    .multiply(BigDecimal.valueOf(it.ordersI))

                sumBeforeApplyDiscountsFormI = sumBeforeApplyDiscountsFormI.add(countI)

                val countII = BigDecimal.valueOf(price)
                    .multiply(BigDecimal.valueOf(it.ordersII))

                sumBeforeApplyDiscountsFormII = sumBeforeApplyDiscountsFormII.add(countII)
            }
        }

        return PromoView(
            activityUUID = "",
            activityId = -1,
            promoTypeId = 1,
            asIs = false,
            name = getContext().getString(R.string.order_basket_promo_total_name_sum_without_discount),
            sumDiscountFormI = sumBeforeApplyDiscountsFormI,
            sumDiscountFormII = sumBeforeApplyDiscountsFormII,
            cost = sumBeforeApplyDiscountsFormI.add(sumBeforeApplyDiscountsFormII)
        )
    }

    /**
     * Builds one calculated row per item for a single form, in input order. The result list is
     * presized to the input size.
     */
    fun createProductsWithDiscountByConstructor(products: ArrayList<TempOrderItem>, formType: FormTypeEnum, promosList: List<PromoOrderBasketDto>): ArrayList<ProductCalculateEntity> {
        val list = ArrayList<ProductCalculateEntity>(products.size)
        for (product in products) {
            list += createProductForCalculationByConstructor(product, formType, promosList)
        }

        return list
    }

    /**
     * Derives the count, unit price and discount percent for one form. When the stored promo and
     * hand discounts are both 0, the percent comes from the matching promo entry, or is 0 if there
     * is none. Otherwise the percent is built from the stored values.
     */
    private fun createProductForCalculationByConstructor(
        orderItem: TempOrderItem,
        formType: FormTypeEnum,
        promosList: List<PromoOrderBasketDto>
    ): ProductCalculateEntity {

        var discountPercent: Double
        var ordersCount: Double
        var currentPrice: Double
        var handDiscountPercent: Double
        val discount = promosList.firstOrNull { it.tempOrderItemUUId == orderItem.uuid && it.form == formType.label }

        when(formType) {
            FormTypeEnum.FORM_I  -> {
                if (orderItem.discountPromoI == 0.0 && orderItem.discountHandI == 0.0) {
                    discountPercent = discount?.discount ?: 0.0
                } else {
                    discountPercent = orderItem.discountPromoI + orderItem.discountHandI * 100
                }
                ordersCount = orderItem.ordersI
                // In Kotlin, && binds tighter than ||. Off priceBasic: no promo entry with a
                // non-zero percent, or an entry of DISCOUNT benefit type. The entry's own price:
                // an entry on a BENEFIT row. The stored form price: everything else. For example,
                // priceBasic 20 with a DISCOUNT-type entry of 10 and no stored discounts gives 20
                // × (1 − 0.10) = 18.
                if(discount == null && discountPercent != 0.0 || (discount != null && discount.promoBenefitType == PromoBenefitType.DISCOUNT.typeId)) {
                    currentPrice = orderItem.priceBasic * (1 - (discountPercent / 100))
                } else if (discount != null && orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id) {
                    currentPrice = discount.price
                } else {
                    currentPrice  = orderItem.priceI
                }

                handDiscountPercent = orderItem.discountHandI
            }

            FormTypeEnum.FORM_II -> {
                if (orderItem.discountPromoII == 0.0 && orderItem.discountHandII == 0.0) {
                    discountPercent = discount?.discount ?: 0.0
                } else {
                    discountPercent = orderItem.discountPromoII + orderItem.discountHandII * 100
                }
                ordersCount = orderItem.ordersII
                if(discount == null && discountPercent != 0.0 || (discount != null && discount.promoBenefitType == PromoBenefitType.DISCOUNT.typeId)) {
                    currentPrice = orderItem.priceBasic * (1 - (discountPercent / 100))
                } else if (discount != null && orderItem.tradePromoReason == OrderReasonTypes.BENEFIT.id) {
                    currentPrice = discount.price
                } else {
                    currentPrice  = orderItem.priceII
                }

                handDiscountPercent = orderItem.discountHandII
            }

            else -> {
                discountPercent = 0.0
                ordersCount = 0.0
                currentPrice = 0.0
                handDiscountPercent = 0.0
            }
        }

        // discountPrice repeats the unit price, and sum is count times price, so 3 × 18 gives 54.
        // discountPromo starts at 0, the promo maps start empty and warehouseName is a fixed
        // literal.
        return ProductCalculateEntity(
            rowId = orderItem.id,
            tempOrderItemUUID = orderItem.uuid,
            productId = orderItem.productExtID,
            ean = orderItem.ean ?: "",
            name = orderItem.name,

            count = ordersCount,

            price = currentPrice,

            discount = BigDecimal.valueOf(discountPercent),
            discountHand = handDiscountPercent,
            discountPromo = BigDecimal.valueOf(0.0),

            discountPrice = BigDecimal.valueOf(currentPrice),
            sum = BigDecimal.valueOf(ordersCount * currentPrice),
            warehouseName = "warehouseName",
            tradePromoReason = OrderReasonTypes.getById(orderItem.tradePromoReason),
            discountForPromoEntity = hashMapOf<String, DiscountValue>(),
            promoEntities = hashMapOf<Int, DiscountCalculateEntity>(),
            linkForProductInPromo = hashMapOf<Int, Any>()
        )
    }

    /**
     * Adds up the per-form discount sums of every entry in onlyTrueDiscounts; the keys are not
     * used. An empty map gives zero totals.
     */
    fun calculateSumAllDiscounts(): PromoView {

        var sumFormIDiscounts = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);
        var sumFormIIDiscounts = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP)

        //trueDiscounts is normalize promo for easily calculated
        for (entry in onlyTrueDiscounts.entries) {
            val key = entry.key
            val promoView = entry.value

            sumFormIDiscounts = sumFormIDiscounts.add(promoView.sumDiscountFormI)
            sumFormIIDiscounts = sumFormIIDiscounts.add(promoView.sumDiscountFormII)
        }

        // The three total rows built in this class use activityId Int.MAX_VALUE - 2, Int.MAX_VALUE
        // - 1 and Int.MAX_VALUE, so each one carries a distinct id.
        return PromoView(
            activityUUID = "",
            activityId = Int.MAX_VALUE - 2,
            promoTypeId = 2,
            asIs = false,
            name = getContext().getString(R.string.order_basket_promo_total_name_sum_all_discount),
            sumDiscountFormI = sumFormIDiscounts,
            sumDiscountFormII = sumFormIIDiscounts,
            cost = sumFormIDiscounts.add(sumFormIIDiscounts)
        )
    }

    /**
     * The document sum after discounts is the plain total of the row sums for each form, and cost
     * adds the two forms.
     */
    fun calculateDocSumAfterApplyDiscounts(allCalculatedProductsFormI: ArrayList<ProductCalculateEntity>,
                                           allCalculatedProductsFormII: ArrayList<ProductCalculateEntity> ): PromoView {

        var docSumAfterApplyDiscountsFormI = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);
        var docSumAfterApplyDiscountsFormII = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP)

        //normalize byFormTypes
        allCalculatedProductsFormI.forEach {
            docSumAfterApplyDiscountsFormI = docSumAfterApplyDiscountsFormI.add(it.sum)
        }

        allCalculatedProductsFormII.forEach {
            docSumAfterApplyDiscountsFormII = docSumAfterApplyDiscountsFormII.add(it.sum)
        }

        return PromoView(
            activityUUID = "",
            activityId = Int.MAX_VALUE - 1,
            promoTypeId = 2,
            asIs = false,
            name = getContext().getString(R.string.order_basket_promo_total_name_order_sum),
            sumDiscountFormI = docSumAfterApplyDiscountsFormI,
            sumDiscountFormII = docSumAfterApplyDiscountsFormII,
            cost = docSumAfterApplyDiscountsFormI.add(docSumAfterApplyDiscountsFormII)
        )
    }

    /**
     * Turns the totals into a percent per form: the discount sum divided by the document sum,
     * times 100. divide with only a rounding mode keeps the dividend's scale. At scale 6, a
     * discount sum of 15 on a document sum of 150 gives 0.100000, which becomes 10 percent. A
     * document sum of zero or below leaves that form at 0, so no division by zero occurs. Cost
     * adds the two percents.
     */
    fun calculateSumAllDiscounts(discountViewSumAllDiscounts: PromoView, discountViewDocSum: PromoView): PromoView {

        var sumAllDiscountFormI = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP);
        var sumAllDiscountFormII = BigDecimal.valueOf(0.0).setScale(6, RoundingMode.HALF_UP)

        //normalize byFormTypes
        if (discountViewDocSum.sumDiscountFormI > BigDecimal.valueOf(0.0)) {
            sumAllDiscountFormI = discountViewSumAllDiscounts.sumDiscountFormI.divide(discountViewDocSum.sumDiscountFormI, RoundingMode.HALF_EVEN).multiply(BigDecimal.valueOf(100.0))
        }

        if (discountViewDocSum.sumDiscountFormII > BigDecimal.valueOf(0.0)) {
            sumAllDiscountFormII = discountViewSumAllDiscounts.sumDiscountFormII.divide(discountViewDocSum.sumDiscountFormII, RoundingMode.HALF_EVEN).multiply(BigDecimal.valueOf(100.0))
        }

        return PromoView(
            activityUUID = "",
            activityId = Int.MAX_VALUE,
            promoTypeId = 2,
            asIs = true,
            name = getContext().getString(R.string.order_basket_promo_total_name_order_discount),
            sumDiscountFormI = sumAllDiscountFormI,
            sumDiscountFormII = sumAllDiscountFormII,
            cost = sumAllDiscountFormI.add(sumAllDiscountFormII)
        )
    }

    /**
     * Writes the calculated rows back into allProducts, matched where id equals rowId, and then
     * saves all rows. An item with no calculated row in a form keeps its stored values for that
     * form.
     */
    private fun saveTempOrderItems() {

        // The discount is copied into the item only when price editing is turned off.
        val lockPrice = !LocalSettings.isEnableEditingOrderPrice()

        for (item in allProducts) {
            productsListFormI.firstOrNull {
                item.id == it.rowId
            }?.let {
                item.ordersI = it.count

                //save to db disc
                if(!LocalSettings.isEnableNewPromoLogic()) {
                    if (lockPrice)
                        item.discountI = it.discount.setScale(6, RoundingMode.HALF_UP).toDouble()
                }

                item.rowSumI = it.sum.setScale(6, RoundingMode.HALF_UP).toDouble()

                // discountPromo is a price factor and is stored as a percent, so a factor of 0.85
                // becomes (1 − 0.85) × 100 = 15.00. Only a value not equal to BigDecimal 0.0 is
                // converted, and BigDecimal equality also compares scale.
                if (it.discountPromo != BigDecimal.valueOf(0.0)) {
                    val discountPromoI = BigDecimal.valueOf(1).subtract(
                        it.discountPromo.setScale(6, RoundingMode.HALF_UP)
                    ).multiply(BigDecimal.valueOf(100))

                    item.discountPromoI = discountPromoI.setScale(2, RoundingMode.HALF_UP).toDouble()
                }

                // The hand discount fraction is multiplied by 100 and rounded to 6 places, then to
                // 2, so 0.05 becomes 5.00. BigDecimal(double) takes the exact binary value, and
                // the 6-place step trims it first.
                if(it.discountHand != 0.0) {
                    item.discountHandI = BigDecimal(it.discountHand * 100)
                        .setScale(6, RoundingMode.HALF_UP)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                }

            }

            productsListFormII.firstOrNull {
                item.id == it.rowId
            }?.let {
                item.ordersII = it.count

                //save to db disc
                if(!LocalSettings.isEnableNewPromoLogic()) {
                    if (lockPrice)
                        item.discountII = it.discount.setScale(6, RoundingMode.HALF_UP).toDouble()
                }

                item.rowSumII = it.sum.setScale(6, RoundingMode.HALF_UP).toDouble()

                if (it.discountPromo != BigDecimal.valueOf(0.0)) {
                    val discountPromoII = BigDecimal.valueOf(1).subtract(
                        it.discountPromo.setScale(6, RoundingMode.HALF_UP)
                    ).multiply(BigDecimal.valueOf(100))

                    item.discountPromoII = discountPromoII.setScale(2, RoundingMode.HALF_UP).toDouble()
                }

                if(it.discountHand != 0.0) {
                    item.discountHandII = BigDecimal(it.discountHand * 100)
                        .setScale(6, RoundingMode.HALF_UP)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toDouble()
                }
            }
        }

        // A single write of the whole list, made after both forms have been applied.
        tempOrderItemsDAO.saveAll(allProducts)
    }



    /**
     * For each true discount and each form, collects the products with a positive count that hold
     * a value under the promo's id in discountForPromoEntity. Discount and amount are rounded to 6
     * places, and the quantity is kept as is. A save entity is added only when at least one
     * product matched, so a promo with no counted product is absent from the output. The output
     * lists are filled in place.
     */
    private fun saveDiscounts(discountsForSaveFormI: MutableList<TradePromoDiscountSaveEntity>,
                              discountsForSaveFormII: MutableList<TradePromoDiscountSaveEntity>) {

        for (entry in onlyTrueDiscounts.entries) {

            val promoActivityView = entry.value

            //calculate Form I
            var productsPromo: MutableList<TradePromoDiscountProductEntity> = mutableListOf<TradePromoDiscountProductEntity>()

            productsListFormI.forEach { product ->

                if(product.count > 0.0) {

                    val promoValue = product.discountForPromoEntity[promoActivityView.id]
                    promoValue ?.let {
                        val item: TradePromoDiscountProductEntity = TradePromoDiscountProductEntity(product.productId,
                            promoValue.discount.setScale(6, RoundingMode.HALF_UP).toDouble(),
                            promoValue.amount.setScale(6, RoundingMode.HALF_UP).toDouble(),
                            promoValue.quantity,
                            null, null, null, null
                        )

                        productsPromo.add(item)
                    }

                }
            }

            if (productsPromo.size > 0)
                discountsForSaveFormI.add(
                    TradePromoDiscountSaveEntity(promoActivityView.id, true, productsPromo)
                )

            //calculate Form II
            var productsPromoII: MutableList<TradePromoDiscountProductEntity> = mutableListOf<TradePromoDiscountProductEntity>()

            productsListFormII.forEach {

                if(it.count > 0.0) {
                    val promoValue = it.discountForPromoEntity[promoActivityView.id]
                    if (promoValue != null ) {

                        val item2 = TradePromoDiscountProductEntity(it.productId,
                            promoValue.discount.setScale(6, RoundingMode.HALF_UP).toDouble(),
                            promoValue.amount.setScale(6, RoundingMode.HALF_UP).toDouble(),
                            promoValue.quantity,
                            null, null, null, null
                        )
                        productsPromoII.add(item2)
                    }
                }

            }

            if (productsPromoII.size > 0)
                discountsForSaveFormII.add(TradePromoDiscountSaveEntity(promoActivityView.id, true, productsPromoII))


        }

    }

    /**
     * Builds the spreadsheet on IO from the displayed lists. The client name is taken from the
     * twin client info, then from the current point of sale, then left empty. In vanselling mode
     * the name is fixed to "Order" with no address. The timestamp uses a
     * day.month.year_hour.minute Joda pattern. The callback goes to createShareDocXlsFromBasket,
     * so whether it runs, and on which thread, depends on that method.
     */
    fun createOrderDocXls(ctx: Context, onFileSaveResult: (File?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val twinsDao = twinsDaoLazy.value
            val currentPointOfSale: PointsOfSale? = RenbevioContext.getInstance().currentPointOfSale
            val pointOfSaleExtId = currentPointOfSale?.extID ?: ""
            val docTwinId = OrderDocActivity.getDocSale()?.mDocHeader?.twinID ?: ""
            val xlsClientInfo: XLSClientDto? = twinsDao.getXLSClientInfo(pointOfSaleExtId, docTwinId)

            var clientName: String
            var clientAddress = ""
            if (LocalSettings.isVansellingMode()) {
                clientName = "Order"
            } else {
                clientName = xlsClientInfo?.name
                    ?: RenbevioContext.getInstance().currentPointOfSale?.name
                    ?: ""
                clientAddress = xlsClientInfo?.streetAddress
                    ?: RenbevioContext.getInstance().currentPointOfSale?.streetAddress
                    ?: ""
            }

            val date = DateTime.now().toString("dd.MM.yy_HH.mm")

            MyDocumentsViewModel.createShareDocXlsFromBasket(
                ctx,
                productsFormI.value ?: emptyList(),
                productsFormII.value ?: emptyList(),
                tempOrderItemsDAO,
                clientName,
                clientAddress,
                date,
                onFileSaveResult
            )
        }
    }

    /**
     * True when the minimum order amount found for the point's type through salesRouteDao is above
     * zero.
     */
    fun isEnableMinOrdersAmountForSalePoint(pointOfSaleExtId: String) = OrderDocActivityViewModel.getMinOrdersAmountForSalePointType(
        pointOfSaleExtId, salesRouteDao
    ) > 0

    /**
     * Recomputes the document totals before reading them, takes the next vanselling number and
     * looks up the client name in the Clients table. The amount is totalNoVat1 minus totalPromo1
     * rounded to 2 places, so 120.456 becomes 120.46. saving is cleared on Main after the result
     * has been posted.
     */
    fun generateVansellingInvoice(context: Context) {
        saving.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val docSale: DocSale? = OrderDocActivity.getDocSale()
            if (docSale != null) {
                docSale.mDocDetails.calculateTotals()
                val docNumber = QSaleDocsKt.getNextVansellingDocNumber()
                // quotes are doubled to keep the id inside the SQL literal
                val clientId = (docSale.mDocHeader.clientId ?: "").replace("'", "''")
                val clientName = Db.getInstance().getDataStringValue(
                    "SELECT Name FROM Clients WHERE ExtID = '$clientId'", ""
                )
                val invoice = SalesDocumentInvoiceDto(
                    "",
                    docNumber,
                    Convert.getSqlDateTimeFromCalendar(),
                    BigDecimal(docSale.totalNoVat1 - docSale.totalPromo1)
                        .setScale(2, RoundingMode.HALF_UP).toDouble(),
                    clientName
                )
                // The query text is trimmed with trimIndent and wrapped in a SimpleSQLiteQuery, so
                // the DAO runs it as a raw query.
                val productsQuery = TempOrderItemsDao.getVansellingDocProductsQuery(docSale.mDocHeader.price.id)
                val products: List<SalesDocumentItemsVansellingDto> =
                    tempOrderItemsDAO.getVansellingDocProducts(SimpleSQLiteQuery(productsQuery.trimIndent()))
                _generatedVansellingInvoice.postValue(
                    VansellingPDFUtils.generateVansellingInvoice(context, invoice, products)
                )
            } else {
                _generatedVansellingInvoice.postValue(null)
            }

            withContext(Dispatchers.Main) {
                saving.set(false)
            }
        }
    }

    /**
     * Follows the invoice path, without the client or amount. The result bundles the receipt
     * header, the product list and the generated file, so a later thermal print can reuse them
     * without another query.
     */
    fun generateVansellingReceipt(context: Context) {
        saving.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val docSale: DocSale? = OrderDocActivity.getDocSale()
            if (docSale != null) {
                docSale.mDocDetails.calculateTotals()
                val docNumber = QSaleDocsKt.getNextVansellingDocNumber()
                val receipt = SalesDocumentReceiptDto(
                    "",
                    docNumber,
                    Convert.getSqlDateTimeFromCalendar()
                )
                val productsQuery = TempOrderItemsDao.getVansellingDocProductsQuery(docSale.mDocHeader.price.id)
                val products: List<SalesDocumentItemsVansellingDto> =
                    tempOrderItemsDAO.getVansellingDocProducts(SimpleSQLiteQuery(productsQuery.trimIndent()))
                _generatedVansellingReceipt.postValue(
                    VansellingReceiptData(
                        receipt,
                        products,
                        VansellingPDFUtils.generateVansellingReceipt(context, receipt, products)
                    )
                )
            } else {
                _generatedVansellingReceipt.postValue(null)
            }

            withContext(Dispatchers.Main) {
                saving.set(false)
            }
        }
    }

    /**
     * Prints on IO. The result of printDoc decides which callback runs on Main, and either
     * callback may be null.
     */
    fun printVansellingDoc(
        context: Context,
        file: File,
        onFinishAction: (() -> Unit)? = null,
        onFailedAction: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val isPrinted = VansellingPDFUtils.printDoc(context, file)
            withContext(Dispatchers.Main) {
                if (isPrinted) onFinishAction?.invoke() else onFailedAction?.invoke()
            }
        }
    }

    /**
     * Each stage can end early and expects to be called again. A missing adapter reports an error.
     * On Android 12 and later, a missing permission triggers a request with code 1 and returns
     * without any callback. A disabled adapter opens the system enable screen. The permission
     * request needs the context to be an Activity; otherwise the cast throws and the catch reports
     * the failure through onError, as it does for any other exception. All callbacks run
     * synchronously on the caller's thread.
     */
    fun getPrinterDevices(
        context: Context,
        onSelectDevices: (List<BluetoothDevice>) -> Unit,
        onDefaultPrint: () -> Unit,
        onError: (String?) -> Unit
    ) {
        try {
            val adapter: BluetoothAdapter? =
                (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            if (adapter == null) {
                onError("No bluetooth adapter available")
                return
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        context as Activity,
                        arrayOf("android.permission.BLUETOOTH_CONNECT"),
                        1
                    )
                    return
                }
                if (ActivityCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        context as Activity,
                        arrayOf("android.permission.BLUETOOTH"),
                        1
                    )
                    return
                }
            }

            if (!adapter.isEnabled) {
                context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                return
            }

            // only devices that expose the serial port profile
            val printers = adapter.bondedDevices.filter { device ->
                device.uuids?.any { it.uuid.toString() == "00001101-0000-1000-8000-00805f9b34fb" } == true
            }

            // A bonded device with no known UUIDs is excluded. When no device is left,
            // onDefaultPrint runs.
            if (printers.isNotEmpty()) {
                onSelectDevices(printers)
            } else {
                onDefaultPrint()
            }
        } catch (e: Exception) {
            onError(e.message)
        }
    }

    /**
     * Prints on IO and posts the outcome together with receiptData, so the observer knows which
     * receipt it belongs to. On failure the exception message is carried. Products are passed
     * separately and need not equal receiptData.products.
     */
    fun printVansellingDocByThermal(
        device: BluetoothDevice,
        receiptData: VansellingReceiptData,
        products: List<SalesDocumentItemsVansellingDto>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                VansellingPDFUtils.printVansellingReceiptByThermal(device, receiptData.docData, products)
                _vansellingThermoPrintAction.postValue(
                    VansellingThermoPrintResult(receiptData, true, null)
                )
            } catch (e: Exception) {
                _vansellingThermoPrintAction.postValue(
                    VansellingThermoPrintResult(receiptData, false, e.message)
                )
            }
        }
    }


    /**
     * Output of generateVansellingReceipt. docFile is a var, so the generated file can be replaced
     * later.
     */
    class VansellingReceiptData(
        val docData: SalesDocumentReceiptDto,
        val products: List<SalesDocumentItemsVansellingDto>,
        var docFile: File?
    )

    /**
     * Posted by printVansellingDocByThermal. isComplete is true and errorMessage is null on
     * success.
     */
    class VansellingThermoPrintResult(
        val docData: VansellingReceiptData,
        val isComplete: Boolean,
        var errorMessage: String?
    )
}

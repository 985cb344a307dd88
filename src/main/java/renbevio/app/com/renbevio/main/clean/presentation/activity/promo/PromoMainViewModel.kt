package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoBudgetsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderPromoDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto

class PromoMainViewModel(
    private val promoActionDao: PromoActionDao,
    private val tempOrderPromoDao: TempOrderPromoDao,
    private val tempOrderItemsDao: TempOrderItemsDao,
    private val promoBudgetsDao: PromoBudgetsDao): ViewModel() {

    private var promoTabViewController: PromoTabViewController? = null
    private val _promoData = MutableLiveData<List<PromoActionDataView>>()
    val promoData: LiveData<List<PromoActionDataView>> = _promoData
    private val _activePromoAction = MutableLiveData<PromoActionDto>()
    val activePromoAction: LiveData<PromoActionDto> = _activePromoAction
    private val _activeGroup = MutableLiveData<PromoSelectController>()
    val activeGroup: LiveData<PromoSelectController> = _activeGroup
    private val _activeConditionIndex = MutableLiveData<Int>()
    val activeConditionIndex: LiveData<Int> = _activeConditionIndex

    private val _discountItemChanges = MutableLiveData<DiscountItemChanges>()
    val discountItemChanges: LiveData<DiscountItemChanges> = _discountItemChanges
    private val _totalSumProductsWithDiscount = MutableLiveData<Double>()
    val totalSumProductsWithDiscount: LiveData<Double> = _totalSumProductsWithDiscount
    private val _totalSumProductsWithoutDiscount = MutableLiveData<Double>()
    val totalSumProductsWithoutDiscount: LiveData<Double> = _totalSumProductsWithoutDiscount
    private val _totalSKUProducts = MutableLiveData<Double>()
    val totalSKUProducts: LiveData<Double> = _totalSKUProducts

    private val _errorMessage = SingleLiveEvent<PromoErrorTypes>()
    val errorMessage: LiveData<PromoErrorTypes> = _errorMessage
    private var form: String = "I"
    /**
     * Must stay consistent with form; setForm updates both together.
     */
    private var isFirstForm: Boolean = form == "I"

    private val logicManager = PromoGroupLogicManager(viewModelScope)

    private var promoFilter: PromoFilter = PromoFilter("", false)//загруженный фильтр по промоакциям
    private var searchInDiscountProductsText: String = ""//текст поиска в секции со скидоными товарами

    private var promoActionDtoList = listOf<PromoActionDto>()


    /**
     * Call before selectPromo, since selectPromo reads isFirstForm when it copies the promo flags.
     */
    fun setForm(form: String) {
        this.form = form
        this.isFirstForm = form == "I"
        logicManager.changeOrderForm(isFirstForm)
    }


    /**
     * Функция запускает поставщик данных
     *
     * @param promoId - id запускаемой промоакции
     */
    fun selectPromo(promoId: String) {
        // An unknown id, or a promo with no sorted groups, returns without changing the active
        // promo or the tab controller.
        val promoAction = promoActionDtoList.find {
            it.promoAction.id == promoId
        } ?: return
        if (promoAction.sortedPromoGroups.isEmpty()) {
            return
        }
        _activePromoAction.value = promoAction

        // Copies inPromoI or inPromoII into tmpInPromo for the current form. A later setForm does
        // not refresh these flags until selectPromo runs again.
        promoAction.getPromoGroups().forEach {
            it.promoGroupConditions.forEach {
                it.conditionProductsFiltered.forEach {
                    it.tmpInPromo = if (isFirstForm) it.inPromoI else it.inPromoII
                }
            }
        }

        //инициализируем контроллер табов
        promoTabViewController =
            PromoTabViewController(promoAction,
                { promoController: PromoSelectController ->
                    avtiveGroupIndex = promoController.selectedGroupIndex
                    // avtiveGroupIndex is set before activeGroup is published, so observers
                    // reading the index see the new group.
                    _activeGroup.value = promoController
                    _activeConditionIndex.value = promoController.selectedConditionIndex
                },
                { conditionPosition: Int ->
                    _activeConditionIndex.value = conditionPosition
                })

        // Picks the first available group in sorted order. The return leaves selectPromo itself,
        // not just this loop. If no group is available, no group is selected and avtiveGroupIndex
        // keeps its earlier value.
        promoAction.sortedPromoGroups.forEachIndexed { index, promoGroupDto ->
            if (promoGroupDto.isAvailable) {
                avtiveGroupIndex = index
                promoTabViewController?.changeSelectedGroup(index)
                return
            }
        }
    }

    fun updateCondition() {
        // Falls back to 0 when no promo has been selected yet.
        _activeConditionIndex.value = promoTabViewController?.activeController?.selectedConditionIndex ?: 0
    }

    fun getUpdatePromoGroupConditionListener(): UpdatePromoGroupConditionListener? {
        return updatePromoGroupConditionListener
    }

    fun setUpdatePromoGroupConditionListener(updatePromoGroupConditionListener: UpdatePromoGroupConditionListener?) {
        this.updatePromoGroupConditionListener = updatePromoGroupConditionListener
    }

    fun getUpdateBenefitGroupSelect(): UpdateBenefitGroupSelect? {
        return updateBenefitGroupSelect
    }

    fun setUpdateBenefitGroupSelect(updateBenefitGroupSelect: UpdateBenefitGroupSelect?) {
        this.updateBenefitGroupSelect = updateBenefitGroupSelect
    }

    fun selectGroupByIndex(index: Int) {
        promoTabViewController?.changeSelectedGroup(index)
    }

    fun selectConditionByIndex(index: Int) {
        promoTabViewController?.changeSelectedConditionByIndex(index)
    }

    var avtiveGroupIndex: Int = 0

    interface UpdatePromoGroupConditionListener{
        fun onConditionUpdate(answer: PromoGroupLogicManager.PromoConditionAnswer?, itemPosition: Int)
    }

    interface UpdateBenefitGroupSelect{
        fun onUpdate()
    }

    fun isFirstForm(): Boolean {
        return isFirstForm
    }

    private var updatePromoGroupConditionListener: UpdatePromoGroupConditionListener? = null
    private var updateBenefitGroupSelect: UpdateBenefitGroupSelect? = null

    fun isUsedGroupByIndex(selectGroupIndex: Int): Boolean {
        // Without a tab controller the id becomes an empty string and is looked up as is.
        val groupId = promoTabViewController?.getGroupIdByIndex(selectGroupIndex) ?: ""
        return loadUsedGroupIds().contains(groupId)
    }

}

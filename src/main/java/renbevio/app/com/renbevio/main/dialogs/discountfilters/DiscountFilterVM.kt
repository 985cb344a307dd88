/*
 * Keeps the dialog's working filter list and a flag saying whether every item is selected. Items
 * are changed in place and the same list is reposted to filtersData. The list comes either from
 * the DAO or from a copy of the caller's filters.
 */
package renbevio.app.com.renbevio.main.dialogs.discountfilters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountCustomTypesDao
import org.koin.java.KoinJavaComponent

class DiscountFilterVM: ViewModel() {

    private var filters: List<DiscountFilterView> = emptyList()

    private val _filtersData = MutableLiveData<List<DiscountFilterView>>()
    val filtersData: LiveData<List<DiscountFilterView>> = _filtersData

    private val _isSelectedAll = MutableLiveData<Boolean>()
    val isSelectedAll: LiveData<Boolean> = _isSelectedAll

    private val discountCustomTypesDao: DiscountCustomTypesDao by KoinJavaComponent.inject(DiscountCustomTypesDao::class.java)

    /**
     * For example, an id mapped to 3 gets " (3)". An id missing from the map, or a null map, gets
     * " (0)". A null name becomes empty, and every item starts unselected.
     */
    fun loadData(groupedDiscountPrograms:Map<String, Int>?) {
        val list = discountCustomTypesDao.getAll().map {
            DiscountFilterView(id = it.id,
                    name = it.name ?: "",
                    availableDiscountProgramAmount = " (${(groupedDiscountPrograms?.get(it.id) ?: 0)})",
                    isSelected = false)
        }

        filters = list
        _filtersData.value = filters
    }

    fun selectAll(){
        _isSelectedAll.value = true
        filters.forEach { it.isSelected = true }
        _filtersData.value = filters

    }

    fun deselectAll() {
        _isSelectedAll.value = false
        filters.forEach { it.isSelected = false }
        _filtersData.value = filters
    }

    /**
     * If select-all was on and this item is now unselected, the flag is cleared and nothing else
     * is checked.
     */
    fun onFilterChanged(isSelectedAll: Boolean, discountFilterView: DiscountFilterView) {

        if (isSelectedAll && !discountFilterView.isSelected){
            _isSelectedAll.value = false
            return
        }
        // find returns null only when no item is unselected, so the flag turns true once the last
        // item is checked, and also for an empty list.
        val hasNotSelected = filters.find { !it.isSelected } == null
        if (hasNotSelected) {
            _isSelectedAll.value = true
        }
    }

    /**
     * Returns the working list itself, including in-place changes.
     */
    val currentFilters: List<DiscountFilterView>
        get() = filters

    /**
     * New instances are built so that toggles made in the dialog leave the caller's objects
     * untouched until OK hands them back.
     */
    fun setFiltersData(filtersData: List<DiscountFilterView>){
        filters = filtersData.map {
            DiscountFilterView(it.id,
                it.name,
                it.availableDiscountProgramAmount,
                it.isSelected)
        }

        _filtersData.value = filters
        val isSelectedAll = filtersData.find { !it.isSelected } == null
        _isSelectedAll.value = isSelectedAll
    }
}

package renbevio.app.com.renbevio.main.activities.productfilters.fragments

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.activities.productfilters.ProductFiltersAdapter
import renbevio.app.com.renbevio.main.businessLayer.helpers.ProductForFilter
import renbevio.app.com.renbevio.main.dataLayer.Db
import renbevio.app.com.renbevio.main.enums.ProductFiltersTypes
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductsFilterFragment(
    private var filtersData: ArrayList<Level> = arrayListOf(),
    private var filterType: Int = ProductFiltersTypes.ORDER.id,
    private var priceHeaderId: String = "",
    private var warehouseId: String = ""
) : Fragment() {

    private lateinit var pbProgress: ProgressBar
    private lateinit var tvEmptyList: TextView

    private val adapter = ProductFiltersAdapter()

    private var buildJob: Job? = null

    /**
     * Result of formationFiltersSQL. It is empty when the tree is empty or nothing is checked.
     */
    var filtersSQL = ""

    companion object {

        // Ключи для фильтров.
        private val KEY_CATEGORY = "CATEGORY"
        private val KEY_SUBCATEGORY = "SUBCATEGORY"
        private val KEY_LINE = "LINE"
        private val KEY_MANUFACTURER = "MANUFACTURER"
        private val KEY_BRAND = "BRAND"
        private val KEY_SUBBRAND = "SUBBRAND"

        private val ARG_FILTER_TYPE = "FILTER_TYPE"
        private val ARG_PRICE_HEADER_ID = "PRICE_HEADER_ID"
        private val ARG_WAREHOUSE_ID = "WAREHOUSE_ID"

        private var WITHOUT_CATEGORY_LABEL = "Без категории"

        private var WITHOUT_SUBCATEGORY_LABEL = "Без под категории"

        private var WITHOUT_LINE_LABEL = "Без линейки"

        private var WITHOUT_MANUFACTURER_LABEL = "Без производителя"

        private var WITHOUT_BRAND_LABEL = "Без бренда"

        private var WITHOUT_SUBBRAND_LABEL = "Без саббренда"

        /**
         * Short constructor
         * @return new ProductsFilterFragment
         */
        @JvmStatic
        fun newInstance(
            filterData: ArrayList<Level>,
            filterType: Int,
            priceHeaderId: String,
            warehouseId: String
        ): ProductsFilterFragment {
            // Values are set on fields. The type and ids are also stored in arguments, so a
            // fragment recreated by the system keeps them; the tree is rebuilt from the database.
            val fragment = ProductsFilterFragment()
            fragment.filtersData = filterData
            fragment.filterType = filterType
            fragment.priceHeaderId = priceHeaderId
            fragment.warehouseId = warehouseId
            fragment.arguments = bundleOf(
                ARG_FILTER_TYPE to filterType,
                ARG_PRICE_HEADER_ID to priceHeaderId,
                ARG_WAREHOUSE_ID to warehouseId
            )
            return fragment
        }
    }

    /**
     * filtersCount is the number of checked nodes; filterNames holds their distinct names.
     */
    data class FiltersInfo(var filtersCount: Int = 0, val filterNames: HashSet<String> = hashSetOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filterType = it.getInt(ARG_FILTER_TYPE, filterType)
            priceHeaderId = it.getString(ARG_PRICE_HEADER_ID) ?: priceHeaderId
            warehouseId = it.getString(ARG_WAREHOUSE_ID) ?: warehouseId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_products_filter, null)
        val rvContent: RecyclerView = view.findViewById(R.id.rvContent)
        rvContent.layoutManager = LinearLayoutManager(inflater.context)
        rvContent.adapter = adapter
        pbProgress = view.findViewById(R.id.pbProgress)
        tvEmptyList = view.findViewById(R.id.tvEmptyList)

        // These labels are shared by all instances and are overwritten each time a view is
        // created. Levels built afterwards copy the text into id, name and columnName, and
        // addFilter compares ids against these same fields.
        WITHOUT_CATEGORY_LABEL = getString(R.string.without_category)
        WITHOUT_SUBCATEGORY_LABEL = getString(R.string.without_subcategory)
        WITHOUT_LINE_LABEL = getString(R.string.without_line)
        WITHOUT_MANUFACTURER_LABEL = getString(R.string.without_manufacturer)
        WITHOUT_BRAND_LABEL = getString(R.string.without_brand)
        WITHOUT_SUBBRAND_LABEL = getString(R.string.without_subbrand)

        return view
    }

    /**
     * Обеспечение данных для иерархии фильтров
     * Зависит от настроек в [LocalSettings] (ВКЛючены ли фильтры по категории, подкатегории...)
     * Дальше данные попадают в [Level.createLevel] и [placeFilterAtList] для формирования дерева фильтров по продуктам
     * @param productFilter объект [ProductForFilter] полученный из БД
     * @return Map пара [String, ProductForFilter], где key = KEY_CATEGORY, KEY_SUBCATEGORY, ...
     */
    private fun createFilterData(productFilter: ProductForFilter): MutableMap<String, ProductForFilter> {
        val productFilters = mutableMapOf<String, ProductForFilter>()

        // Version 3 turns on all six levels regardless of settings. createLevel repeats the same
        // test, and the two must agree, so that a missing key means "no value" and the "without"
        // level is built.
        val isVersion3 = LocalSettings.getTypeVersion() == 3

        // фильтры настраиваются пока только для order
        if (LocalSettings.isEnableOrderFilterCategories() || isVersion3) {
            productFilter.categoryId?.let {
                if (it.isNotEmpty()) {
                    // Every key maps to the same ProductForFilter; the key only marks that this
                    // field has a non-empty id. A null or empty id leaves the key out, and
                    // createLevel then builds the "without" level if that level is enabled.
                    productFilters.put(KEY_CATEGORY, productFilter)
                }
            }
        }
        if (LocalSettings.isEnableOrderFilterSubcategory() || isVersion3) {
            productFilter.subCategoryId?.let {
                if (it.isNotEmpty()) {
                    productFilters.put(KEY_SUBCATEGORY, productFilter)
                }
            }
        }
        if (LocalSettings.isEnableOrderFilterSubcategoryLine() || isVersion3) {
            productFilter.subCategoryLineId?.let {
                if (it.isNotEmpty()) {
                    productFilters.put(KEY_LINE, productFilter)
                }
            }
        }
        if (LocalSettings.isEnableOrderFilterManufacturer() || isVersion3) {
            productFilter.manufacturerId?.let {
                if (it.isNotEmpty()) {
                    productFilters.put(KEY_MANUFACTURER, productFilter)
                }
            }
        }
        if (LocalSettings.isEnableOrderFilterBrand() || isVersion3) {
            productFilter.brandId?.let {
                if (it.isNotEmpty()) {
                    productFilters.put(KEY_BRAND, productFilter)
                }
            }
        }
        if (LocalSettings.isEnableOrderFilterSubbrand() || isVersion3) {
            productFilter.subBrandId?.let {
                if (it.isNotEmpty()) {
                    productFilters.put(KEY_SUBBRAND, productFilter)
                }
            }
        }
        return productFilters
    }

    /**
     * Генерация древовидной структуры фильтров
     * 1) Получение информации о фильтрах на продуктах
     * 2) Расстановка данных по структуре
     * 3) Обновление списка в адаптере
     */
    fun generateFiltersTree() {
        pbProgress.visibility = View.VISIBLE
        // The tree is built on the IO dispatcher into a separate list and copied into filtersData
        // on Main, together with the adapter update and hiding the progress bar.
        buildJob?.cancel()
        buildJob = lifecycleScope.launch(Dispatchers.IO) {

            val newFilters = arrayListOf<Level>()
            val allProductFilters =
                loadProductFilters(filterType, priceHeaderId, warehouseId)
            allProductFilters.forEach { productFilter ->
                val productFilters = createFilterData(productFilter)

                Level().createLevel(productFilters)?.let { level ->
                    placeFilterAtList(level, newFilters)
                }
            }

            // Sorting runs after all products are placed, so the displayed order does not depend
            // on the row order of the query.
            sortLevels(newFilters)
            withContext(Dispatchers.Main) {
                filtersData.clear()
                filtersData.addAll(newFilters)
                adapter.updateFilters(filtersData)
                pbProgress.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tree passed in keeps its checked states and is shown as it is. Only an empty list
        // triggers a database build.
        if (filtersData.isEmpty()) {
            // данные о фильтрах переданы не были -> генерация структуры дерева фильтров
            generateFiltersTree()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                pbProgress.visibility = View.VISIBLE
                adapter.updateFilters(filtersData)
                pbProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Просчет количества выбранных фильтров
     * @param filters массив фильтров
     */
    fun countAndNamesFilters(
        filters: ArrayList<Level>,
        filtersInfo: FiltersInfo
    ): FiltersInfo {
        // Counts every checked node at any depth, adding into the filtersInfo passed in. Names go
        // into a set, so two checked nodes with the same name count as 2 but add one name.
        for (filter in filters) {
            if (filter.isChecked) {
                filtersInfo.filtersCount++
                val filterName = filter.name ?: "UnknownFilterName"
                filtersInfo.filterNames.add(filterName)
            }
            if (filter.list.isNotEmpty())
                countAndNamesFilters(filter.list, filtersInfo)
        }
        return filtersInfo
    }

    /**
     * Рекурсивно отсортировать по алфавиту все уровни в дереве фильтров
     * @param levels
     */
    private fun sortLevels(levels: ArrayList<Level>) {
        if (levels.size > 1) {
            // sortBy on nullable names puts null names first. "Without" labels sort among real
            // names by their text.
            levels.sortBy { it.name }
        }
        for (level in levels) {
            sortLevels(level.list)
        }
    }

    /**
     * Класс для представления разных уровней списка фильтров:
     * Level 0 : категория/без категории
     * ...
     * Level 5 : саббренд/без саббренда
     */
    class Level {
        var columnName = ""
            private set
        var isChecked = false// состояние: выбран/не выбран
        var id: String? = null// idзначения фильтра
            private set
        var name: String? = null// наименование фильтра
            private set
        var level = 0// позиция уровня в дереве
        var list = arrayListOf<Level>()// список дочерних уровней дерева (фильтров)
            private set
        var isVisibleChildren = false// флаг отображения (развернуто/свернуто списка дочерних фильтров)
        override fun toString(): String {
            return "id: $id   name: $name   children's: ${list.size}"
        }

        /**
         * Создание уровней:
         * Каждый следующий уровень добавляется дочерним к предыдущему.
         * Если фильтры с ключами KEY_CATEGORY, ... не были получены, тогда создается фильтр Без категории, ...
         * @param productFilters map с выбранными настройками фильтров (фильтруемые поля(категория, линейка, бренд,...) и их значения)
         * @return созданный элемент дерева фильтров [Level]
         */
        fun createLevel(productFilters: MutableMap<String, ProductForFilter>): Level? {
            var rootFilter: Level? = null
            var revisedFilter: Level? = null
            var newFilter: Level?

            val isVersion3 = LocalSettings.getTypeVersion() == 3

            // Если фильтры с ключом KEY_CATEGORY не были получены, тогда создается фильтр Без категории
            if (productFilters.containsKey(KEY_CATEGORY)) {
                // добавление категории в дерево фильтров
                revisedFilter = createCategoryLevel(productFilters)
                // rootFilter is the first level that gets built. With categories disabled, the
                // chain starts at the first enabled level below.
                rootFilter = rootFilter ?: revisedFilter
            } else if (LocalSettings.isEnableOrderFilterCategories() || isVersion3) {
                // добавление фильтра "Без категории"
                revisedFilter = createWithoutCategoryLevel()
                rootFilter = rootFilter ?: revisedFilter
            }

            // добавление подкатегории в дерево фильтров
            // если подкатегория не определена в productFilters, то добавляем фильтр "Без подкатегории"
            newFilter = if (productFilters.containsKey(KEY_SUBCATEGORY)) {
                createSubCategoryLevel(productFilters)
            } else if (LocalSettings.isEnableOrderFilterSubcategory() || isVersion3) {
                createWithoutSubCategoryLevel()
            } else {
                null
            }
            if (newFilter != null) {
                // revisedFilter is the tail of the chain, and each new level becomes its only
                // child, so one product produces one straight path.
                revisedFilter?.list?.add(newFilter)
                revisedFilter = newFilter
                rootFilter = rootFilter ?: newFilter
            }

            // добавление линейки в дерево фильтров
            // если фильтры по линейке не определены в productFilters, то добавляем фильтр "Без линейки"
            newFilter = if (productFilters.containsKey(KEY_LINE)) {
                createLineLevel(productFilters)
            } else if (LocalSettings.isEnableOrderFilterSubcategoryLine() || isVersion3) {
                createWithoutLineLevel()
            } else {
                null
            }
            if (newFilter != null) {
                revisedFilter?.list?.add(newFilter)
                revisedFilter = newFilter
                rootFilter = rootFilter ?: newFilter
            }

            // добавление производителя в дерево фильтров
            newFilter = if (productFilters.containsKey(KEY_MANUFACTURER)) {
                createManufacturerLevel(productFilters)
            } else if (LocalSettings.isEnableOrderFilterManufacturer() || isVersion3) {
                createWithoutManufacturer()
            } else {
                null
            }
            if (newFilter != null) {
                revisedFilter?.list?.add(newFilter)
                revisedFilter = newFilter
                rootFilter = rootFilter ?: newFilter
            }

            // добавление бренда в дерево фильтров
            newFilter = if (productFilters.containsKey(KEY_BRAND)) {
                createBrandLevel(productFilters)
            } else if (LocalSettings.isEnableOrderFilterBrand() || isVersion3) {
                createWithoutBrand()
            } else {
                null
            }
            if (newFilter != null) {
                revisedFilter?.list?.add(newFilter)
                revisedFilter = newFilter
                rootFilter = rootFilter ?: newFilter
            }

            // добавление саббренда в дерево фильтров
            newFilter = if (productFilters.containsKey(KEY_SUBBRAND)) {
                createSubBrandLevel(productFilters)
            } else if (LocalSettings.isEnableOrderFilterSubbrand() || isVersion3) {
                createWithoutSubBrand()
            } else {
                null
            }
            // Subbrand is the last level, so the tail is not advanced.
            if (newFilter != null) {
                revisedFilter?.list?.add(newFilter)
                rootFilter = rootFilter ?: newFilter
            }

            // Null only when every level is disabled and the version is not 3. The product then
            // adds nothing to the tree.
            return rootFilter
        }

        /**
         * Создать фильтр категория
         * @param productFilters map параметров фильтров
         * @return новый уровень фильтра
         */
        private fun createCategoryLevel(productFilters: MutableMap<String, ProductForFilter>): Level {
            val filter = if (productFilters.containsKey(KEY_CATEGORY)) {
                Level().apply {
                    id = productFilters[KEY_CATEGORY]!!.categoryId
                    name = productFilters[KEY_CATEGORY]!!.categoryName
                    level = 0
                    columnName = "CategoryId"
                }
            } else {
                createWithoutCategoryLevel()
            }
            return filter
        }

        private fun createWithoutCategoryLevel(): Level {
            return Level().apply {
                id = WITHOUT_CATEGORY_LABEL
                name = WITHOUT_CATEGORY_LABEL
                level = 0
                columnName = WITHOUT_CATEGORY_LABEL
            }
        }

        /**
         * Создать фильтр подкатегория
         * @param productFilters map параметров фильтров
         * @return новый уровень фильтра
         */
        private fun createSubCategoryLevel(productFilters: MutableMap<String, ProductForFilter>): Level {
            val filter = if (productFilters.containsKey(KEY_SUBCATEGORY)) {
                Level().apply {
                    id = productFilters[KEY_SUBCATEGORY]!!.subCategoryId
                    name = productFilters[KEY_SUBCATEGORY]!!.subCategoryName
                    level = 1
                    columnName = "SubCategoryId"
                }
            } else {
                createWithoutSubCategoryLevel()
            }
            return filter
        }

        private fun createWithoutSubCategoryLevel(): Level {
            return Level().apply {
                id = WITHOUT_SUBCATEGORY_LABEL
                name = WITHOUT_SUBCATEGORY_LABEL
                level = 1
                columnName = WITHOUT_SUBCATEGORY_LABEL
            }
        }

        /**
         * Создать фильтр линейка
         * @param productFilters map параметров фильтров
         * @return новый уровень фильтра
         */
        private fun createLineLevel(productFilters: MutableMap<String, ProductForFilter>): Level {
            val filter = if (productFilters.containsKey(KEY_LINE)) {
                Level().apply {
                    id = productFilters[KEY_LINE]!!.subCategoryLineId
                    name = productFilters[KEY_LINE]!!.lineName
                    level = 2
                    columnName = "SubCategoryLineId"
                }
            } else {
                createWithoutSubCategoryLevel()
            }
            return filter
        }

        private fun createWithoutLineLevel(): Level {
            return Level().apply {
                id = WITHOUT_LINE_LABEL
                name = WITHOUT_LINE_LABEL
                level = 2
                columnName = WITHOUT_LINE_LABEL
            }
        }

        /**
         * Создать фильтр производитель
         * @param productFilters map параметров фильтров
         * @return новый уровень фильтра
         */
        private fun createManufacturerLevel(productFilters: MutableMap<String, ProductForFilter>): Level {
            val filter = if (productFilters.containsKey(KEY_MANUFACTURER)) {
                Level().apply {
                    id = productFilters[KEY_MANUFACTURER]!!.manufacturerId
                    name = productFilters[KEY_MANUFACTURER]!!.manufacturerName
                    level = 3
                    columnName = "ManufacturerId"
                }
            } else {
                createWithoutManufacturer()
            }
            return filter
        }

        private fun createWithoutManufacturer(): Level {
            val filter = Level().apply {
                id = WITHOUT_MANUFACTURER_LABEL
                name = WITHOUT_MANUFACTURER_LABEL
                level = 3
                columnName = WITHOUT_MANUFACTURER_LABEL
            }
            this.list.add(filter)
            return filter
        }

        /**
         * Создать фильтр бренд
         * @param productFilters map параметров фильтров
         * @return новый уровень фильтра
         */
        private fun createBrandLevel(productFilters: MutableMap<String, ProductForFilter>): Level {
            val filter = if (productFilters.containsKey(KEY_BRAND)) {
                Level().apply {
                    id = productFilters[KEY_BRAND]!!.brandId
                    name = productFilters[KEY_BRAND]!!.brandName
                    level = 4
                    columnName = "BrandId"
                }
            } else {
                createWithoutBrand()
            }
            return filter
        }

        private fun createWithoutBrand(): Level {
            return Level().apply {
                id = WITHOUT_BRAND_LABEL
                name = WITHOUT_BRAND_LABEL
                level = 4
                columnName = WITHOUT_BRAND_LABEL
            }
        }

        /**
         * Создать фильтр саббренд
         * @param productFilters map параметров фильтров
         * @return новый уровень фильтра
         */
        private fun createSubBrandLevel(productFilters: MutableMap<String, ProductForFilter>): Level {
            val filter = if (productFilters.containsKey(KEY_SUBBRAND)) {
                Level().apply {
                    id = productFilters[KEY_SUBBRAND]!!.subBrandId
                    name = productFilters[KEY_SUBBRAND]!!.subBrandName
                    level = 5
                    columnName = "SubBrandId"
                }
            } else {
                createWithoutSubBrand()
            }
            return filter
        }

        private fun createWithoutSubBrand(): Level {
            return Level().apply {
                id = WITHOUT_SUBBRAND_LABEL
                name = WITHOUT_SUBBRAND_LABEL
                level = 5
                columnName = WITHOUT_SUBBRAND_LABEL
            }
        }
    }

    /**
     * Формирование sql запроса с учетом выбранных фильтров
     */
    fun formationFiltersSQL() {
        if (filtersData.isEmpty()) {
            filtersSQL = ""
            return
        }

        val sbFiltersSQL = StringBuilder()
        // Example: category A is unchecked and its subcategories B and C are both checked. The
        // result is "CategoryId = 'A' AND ( SubCategoryId = 'B' OR SubCategoryId = 'C' )". With
        // only B checked and B the only child, it is "CategoryId = 'A' AND SubCategoryId = 'B'".
        for (filter in filtersData) {
            val sbFilters = StringBuilder()
            // OR goes between top-level branches only when something was already written and this
            // branch has a checked node. Branches with nothing checked add nothing, so a tree with
            // no checked node yields an empty filtersSQL.
            if (sbFiltersSQL.isNotEmpty() && (hasCheckedChildrens(filter) || filter.isChecked)) {
                sbFiltersSQL.append("\n OR ")
            }
            extractSelectedFilters(filter, sbFilters, false)
            sbFiltersSQL.append(sbFilters)
        }
        filtersSQL = sbFiltersSQL.toString()
    }

    /**
     * Рекурсивное формирование блоков спрашиваемых фильтров
     * @param level
     * @param sbRootFilters
     */
    private fun extractSelectedFilters(
        level: Level,
        sbRootFilters: StringBuilder,
        hasCurrentLevelFilter: Boolean
    ): Boolean {
        val sbFilters = StringBuilder()
        val isChecked = level.isChecked
        var isChildrensChecked = false// были ли выбраны дочерние фильтры

        // добавление текущего фильтра в sql
        if (isChecked) {
            // если на этом уровне уже был фильтр, то добавляем OR
            if (hasCurrentLevelFilter) {
                sbFilters.append("\nOR ")
            }
            addFilter(level, sbFilters)
        }

        // рекурсивный обход дочерних уровней
        val sbChildLevels = StringBuilder()
        for (item in level.list) {
            // isChildrensChecked is passed as hasCurrentLevelFilter, so every selected sibling
            // after the first is preceded by OR.
            val isSelectedChildren = extractSelectedFilters(item, sbChildLevels, isChildrensChecked)
            // если на текущем уровне хоть один из фильтров был выбран, то возвращаемое значение становится true,
            // чтобы на уровне выше знать, нужно ли вставлять OR
            if (item.isChecked || isSelectedChildren) {
                isChildrensChecked = true
            }
        }

        // если выбраны только дочерние фильтры, то перед ними добавляется условие текущего уровня
        if (isChildrensChecked && !isChecked) {
            // если на этом уровне уже был фильтр, то добавляем OR
            if (hasCurrentLevelFilter) {
                sbFilters.append("\nOR ")
            }

            // A parent that is not checked but has checked descendants still writes its own
            // condition, so that the children's conditions are joined to it with AND.
            addFilter(level, sbFilters)
        }
        sbFilters.append(sbChildLevels)

        // добавление закрывающей скобки
        if (level.isChecked && level.list.size > 1 && hasCheckedChildrens(level) ||
                    level.list.size > 1 && isChildrensChecked && !isChecked
        ) {
            // This closing bracket must stay in step with the opening one in addFilter. Both are
            // written only when the level has checked descendants and more than one child.
            sbFilters.append("\n) ")
        }
        sbRootFilters.append(sbFilters)
        return isChildrensChecked
    }

    /**
     * Подготовка фильтра с его значением для вставки в sql запрос
     * @param level
     * @param sbFilters
     */
    private fun addFilter(level: Level, sbFilters: StringBuilder) {
        val sbBetweenLevelFilter = StringBuilder()
        // "Without" levels carry the label text as their id. They are recognised here by id and
        // become IS NULL on their column. Any other id becomes an equality test on columnName.
        // This depends on the label fields holding the same text they held when the tree was
        // built.
        when (level.id) {
            // проверка является ли фильтр спец фильтром
            WITHOUT_CATEGORY_LABEL ->
                sbBetweenLevelFilter.append("CategoryId IS NULL")// Без категории
            WITHOUT_SUBCATEGORY_LABEL ->
                sbBetweenLevelFilter.append("SubCategoryId IS NULL")// Без подкатегории
            WITHOUT_LINE_LABEL ->
                sbBetweenLevelFilter.append("SubCategoryLineId IS NULL")// Без линейки
            WITHOUT_MANUFACTURER_LABEL ->
                sbBetweenLevelFilter.append("ManufacturerId IS NULL")// Без производителя
            WITHOUT_BRAND_LABEL ->
                sbBetweenLevelFilter.append("BrandId IS NULL")// Без бренда
            WITHOUT_SUBBRAND_LABEL ->
                sbBetweenLevelFilter.append("SubBrandId IS NULL")// Без саббренда
            else -> {
                sbFilters.append(level.columnName)
                // кавычки в значении экранируются для sql литерала
                sbFilters.append(" = '").append(level.id?.replace("'", "''")).append("' ")
            }
        }

        sbFilters.append(sbBetweenLevelFilter)
        // если у текущего фильтра есть дочерние, то добавляем AND
        if (hasCheckedChildrens(level)) {
            sbFilters.append("\nAND ")
            // With a single child no bracket is needed, giving "A AND B".
            if (level.list.size > 1)
                sbFilters.append("(\n")
        }
    }

    /**
     * Рекурсивно проверить, выбраны ли дочерние фильтры
     * @param level
     * @return true-если были выбраные дочрние фильтры
     */
    private fun hasCheckedChildrens(level: Level): Boolean {
        for (item in level.list) {
            if (item.isChecked) return true
            if (hasCheckedChildrens(item)) return true
        }
        return false
    }

    /**
     * Рекурсивно размещаем уровни [Level] в дереве фильтров.
     * @param productFilter уровень [Level] с данными о продукте.
     * @param filters древовидная структура фильтров.
     */
    private fun placeFilterAtList(
        productFilter: Level,
        filters: ArrayList<Level>
    ) {
        // A chain from createLevel has at most one child per node, so only its first child is ever
        // followed.
        val haveChildren = productFilter.list.isNotEmpty()
        if (haveChildren) {
            // Проверка на совпадение значений фильтров
            for (filter in filters) {
                // Matching is by name. On a match the rest of the chain is merged into that node's
                // children, and this node itself is not added.
                if (filter.name.equals(productFilter.name)) {
                    productFilter.list.firstOrNull()?.let {
                        placeFilterAtList(it, filter.list)
                    }
                    return
                }
            }
        }

        // A leaf whose id already exists at this level is dropped; otherwise the node is attached
        // with its whole remaining chain. Example: tree A→B, chain A→B→C. A and B match by name,
        // and C is added under B unless an id equal to C's is already there.
        val existingFilter = filters.firstOrNull { it.id.equals(productFilter.id) }
        if (existingFilter == null) {
            filters.add(productFilter)
        }
    }

    /**
     * Получение всех продуктов с заполенными полями (категория, линейка, ...).
     * Сам запрос зависит от типа фильтра.
     * @param filterType тип фильтра [ProductFiltersTypes.id].
     * @return список объектов [ProductForFilter] с заполняемыми полями.
     */
    private fun loadProductFilters(
        filterType: Int,
        priceHeaderId: String,
        warehouseId: String
    ): List<ProductForFilter> {
        val productFilters = mutableListOf<ProductForFilter>()
        // LEFT JOINs keep products whose ids don't resolve, with null names. DISTINCT returns one
        // row per combination of the twelve columns.
        var cursor: Cursor? = null
        // The inner join chooses the product set. ORDER uses the order cart items,
        // PRODUCTS_PREVIEW uses items of priceHeaderId, and PRODUCTS_REMAINS uses remains of
        // warehouseId. Any other type has no join and reads all products. Ids are escaped by
        // doubling quotes for the SQL literal.
        try {
            // Получить все продукты с заданными полями.
            // запрос зависит от фильтруемого экрана (order, products_preview, products_remains):
            // корзина заказа - только продукты из корзины; products_preview - продукты прайс-листа;
            // products_remains - продукты с остатками на складе
            var sql = """
        SELECT DISTINCT 
        cof.Name AS CategoryName, p.CategoryId, 
        sc.name AS SubCategoryName, p.SubCategoryId, 
        scl.name AS LineName, p.SubCategoryLineId, 
        m.Name AS ManufacturerName, p.ManufacturerId, 
        b.Name AS BrandName, p.BrandId, 
        sb.Name AS SubBrandName, p.SubBrandId 
        FROM Products p 
        ${
                if (filterType != ProductFiltersTypes.ORDER.id) {
                    if (filterType != ProductFiltersTypes.PRODUCTS_PREVIEW.id) {
                        if (filterType != ProductFiltersTypes.PRODUCTS_REMAINS.id)
                            ""
                        else
                            " JOIN Remains r ON r.WarehouseExtID = '${warehouseId.replace("'", "''")}' AND p.ProductId = r.ProductId "
                    } else
                        " JOIN PriceItems pi ON pi.PriceHeaderId = '${priceHeaderId.replace("'", "''")}' AND p.ProductId = pi.ProductId "
                } else
                    " JOIN TempOrderItems toi ON p.ProductId = toi.ProductExtId "
            } 
        LEFT JOIN CategoriesOfProducts cof ON p.categoryId = cof.id 
        LEFT JOIN SubCategories sc         ON p.subCategoryId = sc.id 
        LEFT JOIN SubCategoryLines scl     ON p.subCategoryLineId = scl.id 
        LEFT JOIN Manufacturers m          ON p.ManufacturerId = m.Id 
        LEFT JOIN Brands b                 ON p.BrandId = b.Id 
        LEFT JOIN SubBrands sb             ON p.SubBrandId = sb.Id 
        """.trimIndent()
            cursor = Db.getInstance().selectSQL(sql)
            // An empty result leaves the list empty, and the tree then stays empty.
            if (cursor?.moveToFirst() == true) {
                // Column indices are looked up once, before iterating rows.
                val categoryNameIndex = cursor.getColumnIndex("CategoryName")
                val categoryIdIndex = cursor.getColumnIndex("CategoryId")
                val subCategoryNameIndex = cursor.getColumnIndex("SubCategoryName")
                val subCategoryIdIndex = cursor.getColumnIndex("SubCategoryId")
                val lineNameIndex = cursor.getColumnIndex("LineName")
                val lineIdIndex = cursor.getColumnIndex("SubCategoryLineId")
                val manufacturerNameIndex = cursor.getColumnIndex("ManufacturerName")
                val manufacturerIdIndex = cursor.getColumnIndex("ManufacturerId")
                val brandNameIndex = cursor.getColumnIndex("BrandName")
                val brandIdIndex = cursor.getColumnIndex("BrandId")
                val subBrandNameIndex = cursor.getColumnIndex("SubBrandName")
                val subBrandIdIndex = cursor.getColumnIndex("SubBrandId")

                do {
                    val productFilter = ProductForFilter(
                        manufacturerName = cursor.getString(manufacturerNameIndex),
                        manufacturerId = cursor.getString(manufacturerIdIndex),
                        brandName = cursor.getString(brandNameIndex),
                        brandId = cursor.getString(brandIdIndex),
                        subBrandName = cursor.getString(subBrandNameIndex),
                        subBrandId = cursor.getString(subBrandIdIndex),
                        categoryName = cursor.getString(categoryNameIndex),
                        categoryId = cursor.getString(categoryIdIndex),
                        subCategoryName = cursor.getString(subCategoryNameIndex),
                        subCategoryId = cursor.getString(subCategoryIdIndex),
                        lineName = cursor.getString(lineNameIndex),
                        subCategoryLineId = cursor.getString(lineIdIndex)
                    )
                    productFilters.add(productFilter)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // On a failure, the rows read so far are still returned, and the cursor is closed in
            // finally.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return productFilters
    }

    fun refreshWarehouse(warehouseId: String) {
        if (this.warehouseId != warehouseId) {
            this.warehouseId = warehouseId
            arguments?.putString(ARG_WAREHOUSE_ID, warehouseId)
            // generateFiltersTree replaces the existing filtersData, and the previous
            // warehouse's tree is cleared first. An unchanged id does nothing.
            filtersData.clear()
            generateFiltersTree()
        }
    }
}

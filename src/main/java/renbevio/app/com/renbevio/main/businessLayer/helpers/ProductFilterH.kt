/*
 * Builds distinct brand and sub-brand lists from ProductForFilter rows and reports whether some
 * rows lack a brand, manufacturer or sub-brand. Both lists keep the order in which items are first
 * seen.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

object ProductFilterH {

    fun existProductsWithoutBrand(list: List<ProductForFilter>): Boolean {
        for (item in list) {
            // Returns true on the first row missing either id. An empty list gives false.
            if (item.brandId == null || item.manufacturerId == null) {
                return true
            }
        }
        return false
    }

    fun getBrands(list: List<ProductForFilter>): List<IdName> {
        //фильтруем список
        val brands: ArrayList<IdName> = ArrayList()

        list.filter { it.brandId != null }.forEach {
            // A null brandName becomes the text "null", because toString on a null String? returns
            // that.
            brands.add(IdName(it.brandId.toString(), it.brandName.toString()))
        }
        // Deduplicates on the (id, name) pair, so one id seen with two different names still gives
        // two entries.
        val set = HashSet<Pair<String, String>>()
        val newList = ArrayList<IdName>()
        for (i in brands) {
            if (set.add(Pair(i.id, i.name))) newList.add(i)
        }

        return  newList
    }

    fun getSubBrands(list: List<ProductForFilter>, brandId: String): List<IdName> {
        //фильтруем список
        val subBrands: ArrayList<IdName> = ArrayList()

        list.filter {
            // Keeps only rows of the given brand that have a sub-brand. A null brandId never
            // matches.
            it.subBrandId != null && brandId ==it.brandId }.forEach {
            subBrands.add(IdName(it.subBrandId.toString(), it.subBrandName.toString()))
        }

        val set = HashSet<Pair<String, String>>()
        val newList = ArrayList<IdName>()
        for (i in subBrands) {
            if (set.add(Pair(i.id, i.name))) newList.add(i)
        }
        return  newList

    }

    fun existBrandsWithoutSubBrands(list: List<ProductForFilter>, brandId: String): Boolean {
        for (item in list) {
            if (item.subBrandId == null && brandId == item.brandId) {
                return true
            }
        }
        return false
    }
}

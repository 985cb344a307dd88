/*
 * Collects the distinct product groups found in ProductForFilterByAssortList rows, in the order
 * they are first seen.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

object ProductForFilterByAssortListH {

    fun getAssortListItem(list: List<ProductForFilterByAssortList>): List<IdName> {
        //фильтруем список
        val assortItems: ArrayList<IdName> = ArrayList()
        list.filter { it.productGroupsId != null }.forEach {
            // A null group name becomes the text "null".
            assortItems.add(IdName(it.productGroupsId.toString(), it.productGroupsName.toString()))
        }
        // Deduplicates on (id, name). For example, ids 7, 7, 8 with equal names give two items.
        val set = HashSet<Pair<String, String>>()
        val newList = ArrayList<IdName>()
        for (i in assortItems) {
            if (set.add(Pair(i.id, i.name))) newList.add(i)
        }
        return  newList
    }
}

/*
 * Lists the kinds of item a discount can be linked to. Each has a numeric id, an English name and
 * a Russian description, and getById maps a numeric id back to its constant.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_

enum class DiscountLinkType (val id: Int, val _name: String, val description: String) {
    LINK_TYPE_PRODUCT           (1, "Product",      "Товар"),
    LINK_TYPE_BRAND             (2, "Brand",        "Бренд"),
    LINK_TYPE_SUB_BRAND         (3, "SubBrand",     "Саб-бренд"),
    LINK_TYPE_CATEGORY          (4, "Category",     "Категория товара"),
    LINK_TYPE_GROUP             (5, "Group",        "Группа товара"),
    LINK_TYPE_MANUFACTURER      (6, "Manufacturer", "Производитель");

    companion object {
        /**
         * Searches all six constants in order. An id with no match, such as 7, throws a plain
         * Exception instead of returning null.
         */
        fun getById(pId: Int):DiscountLinkType {
            for (e in values()) {
                if(e.id == pId) return e
            }
            throw Exception("Unsupported DiscountLinkType")
        }
    }
}

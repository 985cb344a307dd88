package renbevio.app.com.renbevio.main.clean.data.local.dto

import org.jsoup.helper.StringUtil

/**
 * Data-class equality uses all five fields, but ordering uses only date, so compareTo can return 0
 * for unequal items.
 */
data class SoldProductsDto(
    var date: String?,
    var form: String?,
    var order: String?,
    var remnant: String?,
    var sales: String?
) : Comparable<SoldProductsDto> {

    // Items with a blank date on either side are treated as equal
    override fun compareTo(item: SoldProductsDto): Int {
        // A null date counts as blank here.
        return if (!StringUtil.isBlank(date) && !StringUtil.isBlank(item.date))
            // Plain string comparison, character by character; both dates are non-blank on this
            // branch.
            date!!.compareTo(item.date!!)
        else
            0
    }
}

/*
 * Declares local comment pattern storage that, unlike its neighbours, both takes and returns
 * domain objects, and none of its methods suspend.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain

interface OrderCommentPatternsRepository {
    fun insertList(list: List<OrderCommentPatternDomain>)
    fun clearTable()
    fun getAll(): List<OrderCommentPatternDomain>
}

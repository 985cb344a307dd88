package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * An order comment pattern.
 */
data class OrderCommentPatternDomain(
    val id: String,
    val name: String,
    var isChecked: Boolean = false
)

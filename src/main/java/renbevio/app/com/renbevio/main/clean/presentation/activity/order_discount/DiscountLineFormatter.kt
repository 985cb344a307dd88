package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

// Prefixes a line with " - " for list output
object DiscountLineFormatter : (String) -> CharSequence {
    /**
     * Lets the object be passed as a transform, e.g. "abc" becomes " - abc".
     */
    override fun invoke(line: String): CharSequence {
        return " - $line"
    }
}

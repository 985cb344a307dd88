/*
 * Wraps an optional finish action as a no-argument function; invoking it runs the action only when
 * one was given.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket

class PrintVansellingDocCallback(
    private val onFinish: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onFinish()
    }

    fun onFinish() {
        onFinish?.invoke()
    }
}

package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import android.widget.Toast

import renbevio.app.com.renbevio.main.services.RenbevioContext

/**
 * Takes its context from RenbevioContext, so callers pass only a string resource id.
 */
internal class ToastMessage(private val stringId: Int) {
    operator suspend fun invoke() {
        val toast = Toast.makeText(
            RenbevioContext.getInstance().context,
            RenbevioContext.getInstance().context.getString(stringId),
            Toast.LENGTH_SHORT
        )
        toast.show()
    }
}
